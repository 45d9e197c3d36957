/*
 * Login screen that checks the typed email and password, posts them in a background task to the
 * login endpoint and reacts to the JSON reply. A "401" responseCode shows the server's message in
 * a custom alert. Any other code is read as an array of user records, each saved through
 * SharedPrefManager before Bottom_Navigation_Activity opens. A reply that cannot be parsed shows a
 * connection alert. Users already stored as logged in are forwarded straight to the main screen,
 * and Back is blocked.
 */
package meltavan.app.Misc;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import meltavan.app.Bottom_Navigation_Activity;
import meltavan.app.Databse.Config;
import meltavan.app.Databse.RequestHandlerLogin;
import meltavan.app.Databse.SharedPrefManager;
import meltavan.app.MatchSummary.Terms_and_Condition_For_Player_Battle;
import meltavan.app.Model.userLoginPOJO;
import meltavan.app.R;

public class ActivityLogin extends AppCompatActivity
        implements
        View.OnClickListener {

    private Button loginButton;
    private ProgressDialog pDialog;
    private TextView notHaveAcoount,forgotPassword,terms;
    private EditText loginEmail, loginPassword;
    String useremail, userpassword;
    private SignInButton signInButton;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code that tags the sign-in intent so onActivityResult can tell its result apart.
     */
    private static final int RC_SIGN_IN = 9001;
    private Button errorOK;
    private TextView errorMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Stored login state skips this screen; finish() only schedules the close, so the rest of
        // onCreate still runs and wires up the views.
        if(SharedPrefManager.getInstance(this).isLoggedIn()){
            finish();
            startActivity(new Intent(this,Bottom_Navigation_Activity.class));
        }

        loginButton = findViewById(R.id.signin);
        notHaveAcoount = findViewById(R.id.notHaveAccount);
        loginEmail = findViewById(R.id.login_email);
        loginPassword = findViewById(R.id.login_password);
        forgotPassword = findViewById(R.id.forgotPassword);
        terms = findViewById(R.id.terms_condition);

        // Email is checked before password, so when both are empty only the email field shows an
        // error and takes focus.
        loginButton.setOnClickListener(view -> {
            if (view == loginButton) {
                // Kept in fields so doInBackground can read them when it builds the POST body.
                useremail = loginEmail.getText().toString();
                userpassword = loginPassword.getText().toString();
                if (TextUtils.isEmpty(useremail)) {
                    loginEmail.setError("Please enter your email");
                    loginEmail.requestFocus();

                } else if (TextUtils.isEmpty(userpassword)) {
                    loginPassword.setError("Please enter your password");
                    loginPassword.requestFocus();

                } else {
                    userLogin();
                }

            }


        });

        notHaveAcoount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == notHaveAcoount) {
                    Intent intent = new Intent(ActivityLogin.this, Activity_Signup.class);
                    startActivity(intent);
                    // finish() removes login from the back stack, so it is not left beneath the
                    // sign-up screen.
                    finish();
                }
            }
        });

        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == forgotPassword) {
                    Intent intent = new Intent(ActivityLogin.this, ActivityForgot.class);
                    startActivity(intent);
                }
            }
        });

        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(view==terms){
                    Intent intent = new Intent(ActivityLogin.this, Terms_and_Condition_For_Player_Battle.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Runs the login request as an AsyncTask. onPreExecute shows a blocking progress dialog on the
     * UI thread, doInBackground performs the POST off that thread, and onPostExecute dismisses the
     * dialog and parses the reply string.
     */
    private void userLogin() {

        class UserLogin extends AsyncTask<Void, Void, String> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pDialog = new ProgressDialog(ActivityLogin.this);
                pDialog.setTitle("Login");
                pDialog.setMessage("Please wait...");
                pDialog.setIndeterminate(false);
                // Non-cancelable, so the user cannot dismiss the wait while the request is in
                // flight.
                pDialog.setCancelable(false);
                pDialog.show();

            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // The guarded dismiss avoids acting on a dialog that is no longer showing.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    JSONObject obj = new JSONObject(s);

                     // Both fields are read with getString, so a reply missing either one goes to
                     // the JSONException branch; responseMessage is read as text here and as an
                     // array below.
                     String responseCode = obj.getString("responseCode");
                     String responseMessage = obj.getString("responseMessage");

                     // The code is compared as a string, so a reply of "401" takes this branch and
                     // anything else, such as "200", is treated as success.
                     if (responseCode.equals("401")){

                         ViewGroup viewGroup = findViewById(android.R.id.content);
                         //Then we will inflate the custom alert dialog xml that we created
                         View dialogView = LayoutInflater.from(ActivityLogin.this).inflate(R.layout.alert_layout, viewGroup, false);
                         errorMsg = dialogView.findViewById(R.id.error);
                         errorOK = dialogView.findViewById(R.id.buttonOk);

                         //setting the view of the builder to our custom view that we already inflated
                         AlertDialog.Builder builder1 = new AlertDialog.Builder(ActivityLogin.this);
                         errorMsg.setText(responseMessage);
                         builder1.setView(dialogView);
                         AlertDialog alertDialog = builder1.create();
                         alertDialog.show();
                         errorOK.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View view) {
                                 if(view == errorOK){
                                     // OK relaunches ActivityLogin and finishes this instance,
                                     // giving a fresh, empty form.
                                     Intent intent = new Intent(ActivityLogin.this,ActivityLogin.class);
                                     startActivity(intent);
                                     finish();
                                 }
                             }
                         });


                     }

                     else {
                         // On success, responseMessage must be an array of objects with userid,
                         // ufirstname, uemail and ucontact; a missing key or a wrong type throws
                         // into the catch below.
                         JSONArray dataArray = obj.getJSONArray("responseMessage");

                         // Each entry overwrites the stored user, so with several records the last
                         // one stays saved; an empty array saves nothing and leaves this screen
                         // open.
                         for (int i = 0; i < dataArray.length(); i++) {
                             JSONObject dataobj = dataArray.getJSONObject(i);

                             userLoginPOJO userLoginPOJO = new userLoginPOJO(

                                     dataobj.getInt("userid"),
                                     dataobj.getString("ufirstname"),
                                     dataobj.getString("uemail"),
                                     dataobj.getString("ucontact")

                             );
                             SharedPrefManager.getInstance(ActivityLogin.this).userLogin(userLoginPOJO);
                             // finish() keeps this screen off the back stack once the user is in.
                             finish();
                             Intent intent = new Intent(ActivityLogin.this, Bottom_Navigation_Activity.class);

                             startActivity(intent);
                         }
                     }


                } catch (JSONException e) {
                    // Any reply that is not the expected JSON shape, such as an empty or HTML
                    // body, lands here and is reported as a connection problem.
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    //Then we will inflate the custom alert dialog xml that we created
                    View dialogView = LayoutInflater.from(ActivityLogin.this).inflate(R.layout.alert_layout, viewGroup, false);
                    errorMsg = dialogView.findViewById(R.id.error);
                    errorOK = dialogView.findViewById(R.id.buttonOk);

                    //setting the view of the builder to our custom view that we already inflated
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(ActivityLogin.this);
                    errorMsg.setText("Check your Connection");
                    builder1.setView(dialogView);
                    AlertDialog alertDialog = builder1.create();
                    alertDialog.show();
                    errorOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(view == errorOK){
                                Intent intent = new Intent(ActivityLogin.this,ActivityLogin.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }

            }

            /**
             * Runs on a worker thread; the returned string is handed unchanged to onPostExecute.
             */
            @Override
            protected String doInBackground(Void... voids) {

                        RequestHandlerLogin requestHandlerLogin = new RequestHandlerLogin();

                        HashMap<String, String> body = new HashMap<>();
                        // The posted form keys are username, which holds the email, and
                        // userpassword.
                        body.put("username", useremail);
                        body.put("userpassword", userpassword);

                        return requestHandlerLogin.sendPostRequest(Config.URL_LOGIN, body);
                    }



        }
        UserLogin userlogin = new UserLogin();
        // A new task object is built on each call because an AsyncTask instance can execute only
        // once.
        userlogin.execute();

    }

    @Override
    public void onClick(View view) {

    }





    /**
     * Disconnects any earlier client, builds one that requests the account's email, and launches
     * the Google sign-in screen tagged with RC_SIGN_IN.
     */
    private void googleSignIn() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Processing waits 3000 ms on the main thread's handler before checking the request code.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (requestCode == RC_SIGN_IN) {
                    Auth.GoogleSignInApi.getSignInResultFromIntent(data).isSuccess();
                }
            }
        }, 3000);



    }

    /**
     * Overrides Back entirely: the super call is left out, so Back only shows a toast and never
     * leaves this screen.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(getApplicationContext(), "Back press disabled!", Toast.LENGTH_SHORT).show();

    }
}
