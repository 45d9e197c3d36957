/*
 * Activity that shows a help page from the backend in a WebView with JavaScript on. The inner
 * client loads every tapped link in the same WebView. The options menu is created empty and
 * handles no items.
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

public class How_to_Play extends AppCompatActivity {

    private WebView best_vs_best;
    private static int Logout_Time_Out=50;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.how_to_play_best_vs_best);

         best_vs_best = findViewById(R.id.how_to_play_best_vs_best);
        WebSettings webSettings = best_vs_best.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Without a custom client, links would be handed to an external browser;
        // MyCustomWebViewClients keeps them inside this WebView.
        best_vs_best.setWebViewClient(new MyCustomWebViewClients());
        best_vs_best.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        best_vs_best.loadUrl("https://app-backend.example/How%20to%20Play/");





    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves every menu item unhandled.
        return false;
    }
    private class MyCustomWebViewClients extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // redirect to another URL
            view.loadUrl(url);
            // Returning true tells the WebView the load was handled, since view.loadUrl has
            // already started it.
            return true;
        }
    }

}
