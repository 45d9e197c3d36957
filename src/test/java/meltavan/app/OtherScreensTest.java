/*
 * Checks the live score screen, the kabaddi token screen, the intro video screen and the analytics
 * start-up, mostly against the local test server. The live score tests cover the first fetch, the
 * repeated refresh and its end on destroy, a server that is down or slow, and a feed with no
 * bowler.
 */
package meltavan.app;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import meltavan.app.AsyncTask.AnalyticsTrackers;
import meltavan.app.AsyncTask.Live_Score_Card;
import meltavan.app.Kabaddi.kabaddi_token;
import meltavan.app.Misc.ActivityLogin;
import meltavan.app.Misc.Activity_Youtube;

public class OtherScreensTest extends AppTest {

    private static ActivityController<Live_Score_Card> liveScore() {
        // Starts the screen with the match id and the name that textView2 shows.
        Intent intent = new Intent().putExtra("id", "1").putExtra("name", "IND v AUS");
        return Robolectric.buildActivity(Live_Score_Card.class, intent).setup();
    }

    @Test
    public void liveScoreShowsTheFeedAndRefreshesItUntilClosed() throws Exception {
        ActivityController<Live_Score_Card> controller = liveScore();
        Activity score = controller.get();
        waitFor(() -> !text(score, R.id.textView8).isEmpty());
        assertEquals("IND v AUS", text(score, R.id.textView2));
        // textView8 gets the whole feed line, and the other three views get the comma-separated
        // parts after the first: "Kohli 45*" goes to textView3, "Rohit 30" to textView5 and "Starc
        // 2/25" to textView4.
        assertEquals("IND 120/2 (15.3),Kohli 45*,Rohit 30,Starc 2/25", text(score, R.id.textView8));
        assertEquals("Kohli 45*", text(score, R.id.textView3));
        assertEquals("Rohit 30", text(score, R.id.textView5));
        assertEquals("Starc 2/25", text(score, R.id.textView4));

        ((TextView) score.findViewById(R.id.textView8)).setText("");
        // Clearing the text and advancing the clock by 5 s shows that the feed is fetched again on
        // a timer, not only at start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> !text(score, R.id.textView8).isEmpty());
        assertEquals("IND 120/2 (15.3),Kohli 45*,Rohit 30,Starc 2/25", text(score, R.id.textView8));

        // After destroy, the title is blanked and 10 s pass. It must stay blank, so nothing from
        // the screen writes it again.
        controller.pause().stop().destroy();
        ((TextView) score.findViewById(R.id.textView2)).setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("", text(score, R.id.textView2));
    }

    @Test
    public void liveScoreWaitsForTheFeedWithoutHoldingTheScreenAndSaysWhenItIsDown() throws Exception {
        // With no server listening, the fetch fails and the screen reports it in a toast.
        server.stop(0);
        liveScore();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Check your Connection", ShadowToast.getTextOfLatestToast());

        // Replaces the backend with one that answers any path after 2 s, sending a livematches=
        // body that the screen parses.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                return;
            }
            byte[] body = "livematches=[{\"de\":\"IND 8/0,Kohli 5,Rohit 3,Starc 0/8\"}]".getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Activity score = liveScore().get();
        // Still empty right after setup, so onCreate returned without waiting for the 2 s reply.
        assertEquals("", text(score, R.id.textView8));
        waitFor(() -> !text(score, R.id.textView8).isEmpty());
        assertEquals("Kohli 5", text(score, R.id.textView3));
    }

    @Test
    public void liveScoreWithoutABowlerHidesIt() throws Exception {
        // This data file's feed has no bowler part, so textView4, Player1 and Player2 must be
        // hidden.
        restartBackend("src/test/resources/live_without_bowler.txt");
        Activity score = liveScore().get();
        waitFor(() -> !text(score, R.id.textView8).isEmpty());
        assertEquals("Rohit 60", text(score, R.id.textView5));
        assertEquals(View.INVISIBLE, score.findViewById(R.id.textView4).getVisibility());
        assertEquals(View.INVISIBLE, score.findViewById(R.id.Player1).getVisibility());
        assertEquals(View.INVISIBLE, score.findViewById(R.id.Player2).getVisibility());
    }

    @Test
    public void kabaddiTokenShowsItsExtras() {
        Activity token = Robolectric.buildActivity(kabaddi_token.class,
                new Intent().putExtra("text", "PKL final").putExtra("unique", 42)).setup().get();
        assertEquals("PKL final", text(token, R.id.textView1));
        // The int extra unique is shown as its decimal text.
        assertEquals("42", text(token, R.id.textView));
    }

    @Test
    public void introVideoLoadsAndItsButtonOpensLogin() {
        Activity video = Robolectric.buildActivity(Activity_Youtube.class).setup().get();
        ViewGroup player = video.findViewById(R.id.youtube_view);
        // The first child of youtube_view shows the id of the video the screen loads.
        assertEquals("HezqXyq-ljk", ((TextView) player.getChildAt(0)).getText().toString());
        video.findViewById(R.id.google_sign_in1).performClick();
        assertEquals(ActivityLogin.class.getName(), nextStarted(video));
        // The button opens login and finishes this screen, so back does not return to the video.
        assertTrue(video.isFinishing());
    }

    @Test
    public void applicationStartLeavesAnAppTracker() throws Exception {
        // mTrackers is private, so it is read through reflection. MyApplication.onCreate has
        // already run, because Robolectric builds the Application before each test.
        Field trackers = AnalyticsTrackers.class.getDeclaredField("mTrackers");
        trackers.setAccessible(true);
        assertTrue(((Map<?, ?>) trackers.get(AnalyticsTrackers.getInstance())).containsKey(AnalyticsTrackers.Target.APP));
    }
}
