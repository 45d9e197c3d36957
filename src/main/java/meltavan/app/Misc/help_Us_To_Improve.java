/*
 * Displays the static help_us_to_improve layout and does nothing else.
 */
package meltavan.app.Misc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import meltavan.app.R;

public class help_Us_To_Improve extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_us_to_improve);
    }
}
