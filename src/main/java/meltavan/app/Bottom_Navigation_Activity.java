/*
 * Hosts one fragment at a time in frame_container, chosen by three bottom-bar buttons that each
 * build a new fragment. The options menu opens the guide, terms and help screens or logs out. On a
 * fresh start the cricket entries are shown first.
 */
package meltavan.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import meltavan.app.Databse.SharedPrefManager;
import meltavan.app.Kabaddi.kabaddi_Match_list;
import meltavan.app.MatchSummary.How_to_Play;
import meltavan.app.MatchSummary.TermsActivity;
import meltavan.app.Misc.help_Us_To_Improve;
import meltavan.app.fragment.Fragment_cricket_predect;
import meltavan.app.fragment.Fragment_kabaddi_predect;

/**
 * Home screen: the user's cricket entries, kabaddi entries and kabaddi matches as tabs over a
 * bottom bar.
 */
public class Bottom_Navigation_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragments read the user through the shared instance while they are constructed.
        SharedPrefManager.getInstance(this);
        setContentView(R.layout.activity_bottom_navigation);

        // A new fragment on every click means the tab's list is fetched again even when that tab
        // is already shown.
        findViewById(R.id.navigation_cricket).setOnClickListener(view -> loadFragment(new Fragment_cricket_predect()));
        findViewById(R.id.navigation_kabaddi).setOnClickListener(view -> loadFragment(new Fragment_kabaddi_predect()));
        findViewById(R.id.navigation_matches).setOnClickListener(view -> loadFragment(new kabaddi_Match_list()));

        // After recreation the fragment manager restores the fragment that was shown, so loading
        // cricket again would replace the tab the user had chosen.
        if (savedInstanceState == null) {
            loadFragment(new Fragment_cricket_predect());
        }
    }

    private void loadFragment(Fragment fragment) {
        // replace leaves at most one fragment in the container. With no back stack entry, the back
        // key leaves the activity rather than going to the previous tab.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, fragment)
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_how_to_play:
                startActivity(new Intent(this, How_to_Play.class));
                return true;
            case R.id.menu_terms:
                startActivity(new Intent(this, TermsActivity.class));
                return true;
            case R.id.menu_help:
                startActivity(new Intent(this, help_Us_To_Improve.class));
                return true;
            case R.id.menu_logout:
                // Only logout is called here; HomeTest expects it to clear the stored user and
                // start ActivityLogin.
                SharedPrefManager.getInstance(this).logout();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
