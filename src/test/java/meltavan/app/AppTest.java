package meltavan.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import meltavan.app.AsyncTask.AnalyticsTrackers;
import meltavan.app.Databse.Config;
import meltavan.app.Databse.SharedPrefManager;
import meltavan.app.Misc.ActivityLogin;
import meltavan.app.Model.userLoginPOJO;

/**
 * Runs each test against a fresh stand-in server (stubs/backend) on 127.0.0.1:80 and resets the
 * app's singletons afterwards, since Robolectric makes a new Application for every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected HttpServer server;

    @Before
    public void startBackend() throws Exception {
        // Backend sits in the default package, which named packages cannot import, so it is loaded
        // by name.
        server = (HttpServer) Class.forName("Backend").getMethod("start", int.class).invoke(null, 80);
        // This runs after every start, so each test's Config points at the local server.
        pointConfigAt("http://127.0.0.1");
    }

    @After
    public void reset() throws Exception {
        server.stop(0);
        // Clearing the property lets the next test's server use its default data.
        System.clearProperty("backend.data");
        // Robolectric makes a new Application per test, so the static singletons are nulled. A
        // stale instance would keep the previous test's context and user.
        setStatic(SharedPrefManager.class, "mInstance");
        setStatic(SharedPrefManager.class, "mCtx");
        setStatic(AnalyticsTrackers.class, "sInstance");
    }

    /** Serves another data file from now on. */
    protected void restartBackend(String dataFile) throws Exception {
        server.stop(0);
        // The old server is stopped first so that port 80 is free when the new one starts.
        System.setProperty("backend.data", dataFile);
        startBackend();
    }

    /** Points each URL_ field of Config at base followed by that endpoint's path. */
    public static void pointConfigAt(String base) throws IllegalAccessException {
        for (Field field : Config.class.getFields()) {
            if (field.getName().startsWith("URL_")) {
                String url = (String) field.get(null);
                field.set(null, base + url.substring(url.indexOf("/Api_controller/")));
            }
        }
    }

    private static void setStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until done holds, for up to 10 s. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 tries of 50 ms make 10 s. A timeout returns quietly, and the next assertion reports
        // it.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling the main looper delivers work posted from network threads, such as Volley
            // replies.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Stores a user of the data file as the login screen does after a successful login. */
    protected static void signIn(int id, String email) {
        // Building the login screen hands SharedPrefManager an application context before the user
        // is stored.
        Activity login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        SharedPrefManager.getInstance(login).userLogin(new userLoginPOJO(id, "User", email, "9000000000"));
    }

    protected static String dialogText() throws InterruptedException {
        // The wait holds until the shown dialog is the alert layout, which has the error view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.error) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.error)).getText().toString();
    }

    protected static void clickDialogOk() {
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
    }

    protected static String nextStarted(Activity activity) {
        // Each call takes one started intent off the queue. A second call sees the next start, not
        // the same one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
