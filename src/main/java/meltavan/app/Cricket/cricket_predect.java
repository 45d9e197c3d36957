/*
 * Reads the match, price row, category, amount and player chosen on earlier screens from the
 * intent extras and shows the team and amount. On a tap it posts them, with the signed-in user's
 * id, to URL_ADD_BAT through Volley. Whatever the server answers, and a failed call too, ends in
 * one dialog whose OK returns to a new home screen.
 */
package meltavan.app.Cricket;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import meltavan.app.Bottom_Navigation_Activity;
import meltavan.app.Databse.Config;
import meltavan.app.Databse.SharedPrefManager;
import meltavan.app.R;

/**
 * Places the user's prediction for the chosen team and price row, started with the extras that
 * the price adapters forward.
 */
public class cricket_predect extends AppCompatActivity {

    /**
     * Package-visible so cricket_predect_2 can put its own pick here after onCreate. getParams
     * reads the field when the request is sent, so that later value is the one posted.
     */
    String team;
    /**
     * Each int defaults to 0 when its extra is missing, and 0 is then posted as is.
     */
    int uniqueId, priceId, categoriesId, winAmount, playerId;
    private Button predict, errorOK;
    private TextView errorMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cricket_predect);

        Intent intent = getIntent();
        team = intent.getStringExtra("team1");
        uniqueId = intent.getIntExtra("uniqueid", 0);
        priceId = intent.getIntExtra("price_id", 0);
        categoriesId = intent.getIntExtra("categoriesid", 0);
        winAmount = intent.getIntExtra("winAmount", 0);
        playerId = intent.getIntExtra("pid", 0);

        ((TextView) findViewById(R.id.predict_team)).setText(team);
        ((TextView) findViewById(R.id.predict_amount)).setText("Amount: " + winAmount);
        predict = findViewById(R.id.predict_button);
        predict.setOnClickListener(view -> addBat());
    }

    private void addBat() {
        // Read when the button is tapped, so a user must be stored through SharedPrefManager
        // before then.
        final String userId = String.valueOf(SharedPrefManager.getInstance(this).getUser().getId());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.URL_ADD_BAT,
                response -> {
                    try {
                        // Only the reply's responseMessage is shown. A body that isn't JSON or
                        // lacks that key lands in the catch and shows the same text as a network
                        // error.
                        showMessage(new JSONObject(response).getString("responseMessage"));
                    } catch (JSONException e) {
                        showMessage("Check your Connection");
                    }
                }, error -> showMessage("Check your Connection")) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("uniqueid", String.valueOf(uniqueId));
                params.put("price_id", String.valueOf(priceId));
                params.put("categories_id", String.valueOf(categoriesId));
                params.put("wteamname", team);
                params.put("amount", String.valueOf(winAmount));
                params.put("pid", String.valueOf(playerId));
                return params;
            }
        };
        // A new queue is made for each tap, so each tap sends one more request.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    private void showMessage(String message) {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.alert_layout, viewGroup, false);
        errorMsg = dialogView.findViewById(R.id.error);
        errorOK = dialogView.findViewById(R.id.buttonOk);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        errorMsg.setText(message);
        builder.setView(dialogView);
        builder.create().show();
        // The listener is set after show, but the button belongs to the dialog's view, so it still
        // takes the click. OK opens a fresh home screen, whose cricket tab loads the entries
        // again, and finishes this screen.
        errorOK.setOnClickListener(view -> {
            startActivity(new Intent(this, Bottom_Navigation_Activity.class));
            finish();
        });
    }
}
