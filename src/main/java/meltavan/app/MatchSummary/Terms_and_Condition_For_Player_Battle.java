/*
 * Activity that loads the policy page from the backend into a WebView with JavaScript enabled,
 * keeping link taps inside the same WebView through its private client. It reuses
 * activity_terms_condition and looks up the WebView by R.id.player_terms_condition.
 */
package meltavan.app.MatchSummary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import meltavan.app.R;

public class Terms_and_Condition_For_Player_Battle extends AppCompatActivity {

    private WebView terms_conditon;
    private static int Logout_Time_Out=50;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_terms_condition);

        terms_conditon = findViewById(R.id.player_terms_condition);
        WebSettings webSettings = terms_conditon.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Setting a client stops the WebView from handing links off to another app.
        terms_conditon.setWebViewClient(new MyCustomWebViewClients());
        terms_conditon.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        terms_conditon.loadUrl("https://app-backend.example/policy");

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
    private class MyCustomWebViewClients extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // redirect to another URL
            view.loadUrl(url);
            // True marks the URL as handled here; the view.loadUrl call above has already started
            // loading it inside this WebView.
            return true;
        }
    }

}
