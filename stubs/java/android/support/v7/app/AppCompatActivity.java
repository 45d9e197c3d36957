/* Stand-in for the appcompat AppCompatActivity: a FragmentActivity with no extra behaviour. */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
