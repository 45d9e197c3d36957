package meltavan.app.AsyncTask;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import meltavan.app.R;

/**
 * Shows live match text and refreshes it by fetching and parsing the feed again every 5 seconds.
 */
public class Live_Score_Card extends AppCompatActivity{

   TextView player1,player2,bolwer,play1,play2,title,scorecard;
    String id,name;
    CountDownTimer t;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scorecard_helper);

        Bundle extra = getIntent().getExtras();
        // Throws if the screen is started without extras.
        id = Objects.requireNonNull(extra).getString("id");  // get the id of match
        name = extra.getString("name");   // name of match

        title = findViewById(R.id.textView2);
        player1 = findViewById(R.id.textView3);
        bolwer = findViewById(R.id.textView4);
        player2 = findViewById(R.id.textView5);
        play2 = findViewById(R.id.Player2);
        scorecard = findViewById(R.id.textView8);
        play1 = findViewById(R.id.Player1);
        doing();


        // 10 s total with 5 s ticks; onFinish restarts it, so doing() runs roughly every 5 s
        // until the screen is destroyed.
        t = new CountDownTimer(10000,5000) {
            @Override
            public void onTick(long millisUntilFinished) {
                doing(); //refreshes the score every 5 seconds
            }
            @Override
            public void onFinish() {
                this.start(); //restart so the refresh keeps looping
            }
        };
        t.start();


    }

    @Override
    protected void onDestroy() {
        t.cancel();
        super.onDestroy();
    }



    public void  doing(){

        title.setText(name);
        Myclass myclass = new Myclass() {
            // Runs on the UI thread once the download ends; on failure result is null.
            @Override
            protected void onPostExecute(String result) {
                if (result == null) {
                    Toast.makeText(Live_Score_Card.this, "Check your Connection", Toast.LENGTH_LONG).show();
                    return;
                }
                JSONArray jsonarray = null;

                try {
                    // Drops everything before the first "[" so the rest parses as a JSON array.
                    String jsonarrayInfo= result.substring(result.indexOf("["));
                    jsonarray = new JSONArray(jsonarrayInfo);
                    // looping through All array and store
                    for(int i = 0; i < jsonarray.length(); i++){
                        JSONObject obj = jsonarray.getJSONObject(i);
                        scorecard.setText(obj.optString("de"));
                        String words[]=obj.optString("de").split(",");

                        // "de" holds the score, then two batsmen and a bowler; a batsman that is
                        // missing leaves his view empty.
                        player1.setText(words.length > 1 ? words[1] : "");
                        player2.setText(words.length > 2 ? words[2] : "");

                        // With only three parts there is no bowler entry, so the bowler and player
                        // label views are hidden.
                        if(words.length<4){
                            bolwer.setVisibility(View.INVISIBLE);
                            play2.setVisibility(View.INVISIBLE);
                            play1.setVisibility(View.INVISIBLE);
                        } else {
                            bolwer.setText(words[3]);
                        }

                    }



                } catch (JSONException e) {
                    Toast.makeText(Live_Score_Card.this,e.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
        };
        myclass.execute("http://synd.cricbuzz.com/j2me/1.0/livematches.xml");
    }
}
