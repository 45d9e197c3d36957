package meltavan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import meltavan.app.Databse.Config;
import meltavan.app.Databse.SharedPrefManager;
import meltavan.app.MatchSummary.How_to_Play;
import meltavan.app.MatchSummary.TermsActivity;
import meltavan.app.MatchSummary.Terms_and_Condition_For_Player_Battle;
import meltavan.app.Misc.ActivityForgot;
import meltavan.app.Misc.ActivityLogin;
import meltavan.app.Misc.Activity_Signup;
import meltavan.app.Misc.SplashActivity;
import meltavan.app.Misc.help_Us_To_Improve;

public class SignInTest extends AppTest {

    private static EditText field(Activity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    private static ActivityLogin logIn(String email, String password) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        field(login, R.id.login_email).setText(email);
        field(login, R.id.login_password).setText(password);
        login.findViewById(R.id.signin).performClick();
        return login;
    }

    @Test
    public void splashHandsOverToLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        assertEquals(ActivityLogin.class.getName(), nextStarted(splash));
    }

    @Test
    public void loginRefusesEmptyEmailThenEmptyPassword() {
        ActivityLogin login = logIn("", "");
        assertEquals("Please enter your email", field(login, R.id.login_email).getError().toString());
        assertNull(field(login, R.id.login_password).getError());

        field(login, R.id.login_email).setText("asha@example.com");
        login.findViewById(R.id.signin).performClick();
        assertEquals("Please enter your password", field(login, R.id.login_password).getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginShowsTheServersRefusal() throws Exception {
        logIn("asha@example.com", "wrong");
        assertEquals("Invalid email or password", dialogText());
        assertFalse(SharedPrefManager.getInstance(null).isLoggedIn());
    }

    @Test
    public void loginStoresTheUserAndOpensHome() throws Exception {
        ActivityLogin login = logIn("asha@example.com", "secret1");
        waitFor(login::isFinishing);
        assertEquals(Bottom_Navigation_Activity.class.getName(), nextStarted(login));
        assertEquals(1, SharedPrefManager.getInstance(login).getUser().getId());
        assertEquals("asha@example.com", SharedPrefManager.getInstance(login).getUser().getEmail());
    }

    @Test
    public void loginWithoutServerAsksToCheckTheConnection() throws Exception {
        Config.URL_LOGIN = "http://127.0.0.1:9/Api_controller/login";
        logIn("asha@example.com", "secret1");
        assertEquals("Check your Connection", dialogText());
    }

    @Test
    public void storedUserSkipsLogin() {
        signIn(1, "asha@example.com");
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        assertTrue(login.isFinishing());
        assertEquals(Bottom_Navigation_Activity.class.getName(), nextStarted(login));
    }

    private static Activity_Signup signUp(String first, String email) {
        Activity_Signup signup = Robolectric.buildActivity(Activity_Signup.class).setup().get();
        field(signup, R.id.mFirstName).setText(first);
        field(signup, R.id.mLastName).setText("Das");
        field(signup, R.id.mEmail).setText(email);
        field(signup, R.id.mPhoneNumber).setText("9000000005");
        field(signup, R.id.mPassword).setText("pass5");
        field(signup, R.id.mConfirmPassword).setText("pass5");
        signup.findViewById(R.id.mSignup).performClick();
        return signup;
    }

    @Test
    public void signUpChecksItsFieldsInOrder() {
        Activity_Signup signup = signUp("", "not an email");
        assertEquals("Please enter your First Name", field(signup, R.id.mFirstName).getError().toString());
        assertNull(field(signup, R.id.mEmail).getError());

        field(signup, R.id.mFirstName).setText("Mina");
        signup.findViewById(R.id.mSignup).performClick();
        assertEquals("Please enter your email", field(signup, R.id.mEmail).getError().toString());
    }

    @Test
    public void signUpSucceedsAndReturnsToLogin() throws Exception {
        Activity_Signup signup = signUp("Mina", "mina@example.com");
        assertEquals("Registration Success! Rs 50 has been credated to your account", dialogText());
        clickDialogOk();
        assertEquals(ActivityLogin.class.getName(), nextStarted(signup));
    }

    @Test
    public void signUpShowsTheServersRefusal() throws Exception {
        Activity_Signup signup = signUp("Asha", "asha@example.com");
        assertEquals("Email already registered", dialogText());
        clickDialogOk();
        assertEquals(ActivityLogin.class.getName(), nextStarted(signup));
    }

    @Test
    public void forgotPasswordLeadsBackToLogin() throws Exception {
        ActivityForgot forgot = Robolectric.buildActivity(ActivityForgot.class).setup().get();
        assertTrue(dialogText().startsWith("You need to contact support"));
        forgot.findViewById(R.id.login_again).performClick();
        assertEquals(ActivityLogin.class.getName(), nextStarted(forgot));
        clickDialogOk();
        assertEquals(ActivityLogin.class.getName(), nextStarted(forgot));
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void termsAndHelpPagesShowTheirContent() {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        terms.findViewById(R.id.terms).performClick();
        assertTrue(terms.isFinishing());

        Activity policy = Robolectric.buildActivity(Terms_and_Condition_For_Player_Battle.class).setup().get();
        assertEquals("https://app-backend.example/policy",
                shadowOf((android.webkit.WebView) policy.findViewById(R.id.player_terms_condition)).getLastLoadedUrl());
        Activity howTo = Robolectric.buildActivity(How_to_Play.class).setup().get();
        assertEquals("https://app-backend.example/How%20to%20Play/",
                shadowOf((android.webkit.WebView) howTo.findViewById(R.id.how_to_play_best_vs_best)).getLastLoadedUrl());
        Robolectric.buildActivity(help_Us_To_Improve.class).setup();
    }
}
