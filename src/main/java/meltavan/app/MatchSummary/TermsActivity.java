/*
 * Activity that shows the terms layout and closes itself when the terms button is tapped,
 * returning to whichever screen launched it.
 */
package meltavan.app.MatchSummary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import meltavan.app.R;

public class TermsActivity extends AppCompatActivity
{

    private Button   terms;
    private static int Logout_Time_Out=50;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_condition);


        terms = findViewById(R.id.terms);
        terms.setOnClickListener(view -> {
            if(view==terms){
                finish();

            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the options menu, though nothing is inflated into it.
        return true;
    }




}
