/*
 * Declares an activity that adds nothing to AppCompatActivity.
 */
package meltavan.app.Payment;

import android.support.v7.app.AppCompatActivity;

public class bet_Amount extends AppCompatActivity {

}
