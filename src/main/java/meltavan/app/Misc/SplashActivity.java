/*
 * Shows the splash layout and starts a GoogleVersionChecker task. After a 2000 ms pause on a
 * background thread, it opens ActivityLogin and finishes itself.
 */
package meltavan.app.Misc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import meltavan.app.R;

public class SplashActivity extends Activity {

    private static int SPLASH_TIME_OUT = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new GoogleVersionChecker().execute();

        // Sleeping on a separate thread keeps the UI thread free to draw the splash; an interrupt
        // throws before navigation, so it is skipped and only the trace is printed.
        Thread thread = new Thread(() -> {

                try{
                    Thread.sleep(2000);
                    Intent intent = new Intent(SplashActivity.this, ActivityLogin.class);
                    startActivity(intent);
                    SplashActivity.this.finish();
                }catch (Exception e){
                    e.printStackTrace();
            }
        });
        thread.start();
    }
}
