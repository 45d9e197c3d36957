/*
 * Drives the home screen against the local test server: the cricket and kabaddi entry tabs, the
 * reload at the list's end, the row animation, the no-entries and no-matches dialogs, and the
 * menu. Rows are read as text from the views, so the checks cover what the adapters bind.
 */
package meltavan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import meltavan.app.Adapter.CricketPredectDataAdapter;
import meltavan.app.Databse.SharedPrefManager;
import meltavan.app.MatchSummary.How_to_Play;
import meltavan.app.MatchSummary.TermsActivity;
import meltavan.app.Misc.ActivityLogin;
import meltavan.app.Misc.help_Us_To_Improve;
import meltavan.app.Model.Cricket_Match_POJO;
import meltavan.app.fragment.Fragment_kabaddi_predect;

public class HomeTest extends AppTest {

    /** Each row of the shown entry list as "team amount status". */
    static List<String> rows(Bottom_Navigation_Activity home) {
        // Takes the first child of recyclerViewbet as the view holding one child per row, and
        // reads the rows in that child's order.
        ViewGroup list = (ViewGroup) ((ViewGroup) home.findViewById(R.id.recyclerViewbet)).getChildAt(0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.bet_team)).getText() + " "
                    + ((TextView) row.findViewById(R.id.bet_amount)).getText() + " "
                    + ((TextView) row.findViewById(R.id.bet_status)).getText());
        }
        return rows;
    }

    static Bottom_Navigation_Activity home(int rowsExpected) throws InterruptedException {
        Bottom_Navigation_Activity home = Robolectric.buildActivity(Bottom_Navigation_Activity.class).setup().get();
        // waitFor stops after 10 s without failing, so a list that never fills shows up as a
        // failing assert on the rows.
        waitFor(() -> rows(home).size() >= rowsExpected);
        return home;
    }

    @Test
    public void cricketEntriesShowNewestFirstWithTheirStatus() throws Exception {
        signIn(1, "asha@example.com");
        Bottom_Navigation_Activity home = home(4);
        // Newest first: the entry with amount 400 leads and 100 comes last, and each row shows the
        // one status label the adapter picks.
        assertEquals(List.of("Pakistan 400 LOSS", "England 300 WINNER", "Australia 200 PENDING",
                "India 100 PAYMENT NOT DONE"), rows(home));
        assertEquals(View.GONE, home.findViewById(R.id.progressBarCricketBet).getVisibility());
    }

    static long networkThreads() {
        // Counts live Volley NetworkDispatcher threads. A default Volley queue starts four, which
        // is the +4 checked below.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void scrollingToTheLastEntryReloadsOnceWithoutRepeatingRows() throws Exception {
        // This data file gives user 1 fifteen entries, from Team 1 with 10 up to Team 15 with 150.
        restartBackend("src/test/resources/many_entries.txt");
        signIn(1, "asha@example.com");
        long threadsBefore = networkThreads();
        Bottom_Navigation_Activity home = home(15);
        RecyclerView list = home.findViewById(R.id.recyclerViewbet);
        // The reload shows as a new adapter object on the list, so the old one is kept to compare
        // by identity.
        Object shown = list.getAdapter();
        // A one-element array lets the anonymous listener count while the variable stays
        // effectively final.
        int[] rowsAdded = {0};
        ((ViewGroup) list.getChildAt(0)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                rowsAdded[0]++;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // Reaches the end twice before the reply is handled.
        list.scrollTo(0, list.getChildAt(0).getHeight());
        list.scrollTo(0, 0);
        list.scrollTo(0, list.getChildAt(0).getHeight());
        waitFor(() -> list.getAdapter() != shown);
        assertNotSame(shown, list.getAdapter());
        // Waits one more second so that a second, late reload would have time to add rows before
        // the count is checked.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        // Fifteen additions mean exactly one full refill; two reloads would add 30.
        assertEquals(15, rowsAdded[0]);
        List<String> expected = new ArrayList<>();
        // Built from 15 down to 1; for example, i = 15 gives "Team 15 150 PAYMENT NOT DONE".
        for (int i = 15; i > 0; i--) {
            expected.add("Team " + i + " " + i * 10 + " PAYMENT NOT DONE");
        }
        assertEquals(expected, rows(home));

        // Leaving the list stops its queue's threads; only the kabaddi list's remain.
        home.findViewById(R.id.navigation_kabaddi).performClick();
        // Waits both for the kabaddi fragment to be current and for the thread count to settle,
        // since a stopped queue's threads end a little later.
        waitFor(() -> home.getFragmentManager().findFragmentById(R.id.frame_container) instanceof Fragment_kabaddi_predect
                && networkThreads() == threadsBefore + 4);
        assertEquals(threadsBefore + 4, networkThreads());
    }

    @Test
    public void boundRowSlidesDownIntoPlace() {
        // Binds one entry straight through the adapter, with no activity, to check the slide the
        // adapter starts.
        Cricket_Match_POJO entry = new Cricket_Match_POJO();
        entry.setMatchid("India");
        entry.setWteamname("100");
        entry.setUserid("PAYMENT NOT DONE");
        Context context = RuntimeEnvironment.getApplication();
        CricketPredectDataAdapter adapter = new CricketPredectDataAdapter(List.of(entry), context);
        CricketPredectDataAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(50f, holder.itemView.getTranslationY(), 0.01f);
        // Advancing the main looper by one second runs the animation to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, holder.itemView.getTranslationY(), 0.01f);
        assertEquals(0f, holder.itemView.getTranslationX(), 0.01f);
    }

    @Test
    public void kabaddiEntriesReadTheWalletAmount() throws Exception {
        signIn(1, "asha@example.com");
        Bottom_Navigation_Activity home = home(4);
        home.findViewById(R.id.navigation_kabaddi).performClick();
        // The cricket rows stay on screen until the kabaddi reply arrives, so the wait is for the
        // first row to become a kabaddi team.
        waitFor(() -> !rows(home).isEmpty() && rows(home).get(0).startsWith("Jaipur"));
        assertEquals(List.of("Jaipur Pink Panthers 450 LOSS", "U Mumba 350 WINNER", "Bengal Warriors 250 PENDING",
                "Patna Pirates 150 PAYMENT NOT DONE"), rows(home));
    }

    @Test
    public void userWithoutEntriesIsToldAndSentHome() throws Exception {
        // User 2 has no entries in the default data file.
        signIn(2, "ravi@example.com");
        Bottom_Navigation_Activity home = Robolectric.buildActivity(Bottom_Navigation_Activity.class).setup().get();
        assertEquals("You have not play any Match Press OK TO EXIT", dialogText());
        clickDialogOk();
        assertEquals(Bottom_Navigation_Activity.class.getName(), nextStarted(home));
    }

    @Test
    public void kabaddiMatchesTabSaysNoneAreOnAndOkGoesHome() throws Exception {
        signIn(1, "asha@example.com");
        Bottom_Navigation_Activity home = home(4);
        home.findViewById(R.id.navigation_matches).performClick();
        assertEquals("No Matches are going On", dialogText());
        clickDialogOk();
        assertEquals(Bottom_Navigation_Activity.class.getName(), nextStarted(home));
    }

    @Test
    public void menuOpensTheInformationPages() throws Exception {
        signIn(1, "asha@example.com");
        Bottom_Navigation_Activity home = home(4);
        // Each check runs right after its click against the next started activity, which removes
        // it from the queue, so the three checks don't see each other's intents.
        shadowOf(home).clickMenuItem(R.id.menu_how_to_play);
        assertEquals(How_to_Play.class.getName(), nextStarted(home));
        shadowOf(home).clickMenuItem(R.id.menu_terms);
        assertEquals(TermsActivity.class.getName(), nextStarted(home));
        shadowOf(home).clickMenuItem(R.id.menu_help);
        assertEquals(help_Us_To_Improve.class.getName(), nextStarted(home));
    }

    @Test
    public void logoutFromTheMenuClearsTheUserAndOpensLogin() throws Exception {
        signIn(1, "asha@example.com");
        Bottom_Navigation_Activity home = home(4);
        shadowOf(home).clickMenuItem(R.id.menu_logout);
        assertFalse(SharedPrefManager.getInstance(home).isLoggedIn());
        assertEquals(ActivityLogin.class.getName(), nextStarted(home));
    }
}
