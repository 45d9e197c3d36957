/*
 * Activity that shows two values from its launch intent: the "text" string extra in one TextView
 * and the "unique" int extra in another.
 */
package meltavan.app.Kabaddi;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import meltavan.app.R;

public class kabaddi_token extends AppCompatActivity {

    private TextView kabaddiToken,textView;

    String tok="https://rest.cricketapi.com/rest/v2/kabaddi/match/pkl_2017_g4/?access_token=";
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_layout);
        kabaddiToken=findViewById(R.id.textView1);
        textView=findViewById(R.id.textView);
        String name = getIntent().getStringExtra("text");
        // Defaults to 0 when the intent carries no "unique" extra.
        int score = getIntent().getIntExtra("unique",0);
        // String.valueOf turns a missing "text" extra into the word null instead of throwing.
        kabaddiToken.setText(String.valueOf(name));
        textView.setText(String.valueOf(score));


    }

}
