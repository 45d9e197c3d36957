/*
 * Collects a new user's name, email, phone and password, checks them on the device, then posts
 * them to the sign-up URL on a background task and reacts to the JSON reply. The sign-up button's
 * click handler copies trimmed text into the m-prefixed String fields. Those fields are the only
 * way the values reach the background task, so they must be filled before registerUser runs. A
 * reply code of 200 or 401 opens a dialog whose OK button leads to ActivityLogin, and the
 * already-account link goes there directly. Back is blocked, so these paths are the exits this
 * class provides.
 */
package meltavan.app.Misc;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import meltavan.app.Databse.Config;
import meltavan.app.Databse.RequestHandlerLogin;
import meltavan.app.Databse.SharedPrefManager;
import meltavan.app.Model.registerUserPOJO;
import meltavan.app.R;

public class Activity_Signup extends AppCompatActivity {

    private EditText firstName, lastName, registerEmail, registerPhone, registerPassword, registerCPassword;
    /**
     * Trimmed snapshots of the inputs, taken when the button is clicked; doInBackground reads
     * these rather than the views, so typing after the click does not change a request already in
     * flight.
     */
    private String mFirstName, mLastName, mRegisterEmail, mRegisterPhone, mRegisterPassword, mRegisterCPassword;
    /**
     * The OK listener compares against errorOK, and each new reply dialog overwrites this field
     * with its own button.
     */
    private Button signUp, errorOK;
    TextView alreadyAccount, errorMsg;
    /**
     * Created anew in onPreExecute and dismissed in onPostExecute, so it covers the screen for the
     * length of one request.
     */
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        firstName = findViewById(R.id.mFirstName);
        lastName = findViewById(R.id.mLastName);
        registerEmail = findViewById(R.id.mEmail);
        registerPhone = findViewById(R.id.mPhoneNumber);
        registerPassword = findViewById(R.id.mPassword);
        registerCPassword = findViewById(R.id.mConfirmPassword);
        signUp = findViewById(R.id.mSignup);
        alreadyAccount = findViewById(R.id.already_account);

        signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == signUp) {
                    // Trimming makes input of only spaces count as empty in the checks below, and
                    // the server receives the trimmed values, including the password.
                    mFirstName = firstName.getText().toString().trim();
                    mLastName = lastName.getText().toString().trim();
                    mRegisterEmail = registerEmail.getText().toString().trim();
                    mRegisterPhone = registerPhone.getText().toString().trim();
                    mRegisterPassword = registerPassword.getText().toString().trim();
                    mRegisterCPassword = registerCPassword.getText().toString().trim();

                    // Checks run top to bottom, and the first failure sets an error on that field,
                    // focuses it and returns, so the user sees one message at a time and no
                    // request is sent.
                    if (TextUtils.isEmpty(mFirstName)) {
                        firstName.setError("Please enter your First Name");
                        firstName.requestFocus();
                        return;
                    }

                    if (TextUtils.isEmpty(mLastName)) {
                        lastName.setError("Please enter your Last Name");
                        lastName.requestFocus();
                        return;
                    }

                    if (!Patterns.EMAIL_ADDRESS.matcher(mRegisterEmail).matches()) {
                        registerEmail.setError("Please enter your email");
                        registerEmail.requestFocus();
                        return;
                    }
                    // The phone is only tested for being non-empty; its format is not checked
                    // here.
                    if (TextUtils.isEmpty(mRegisterPhone)) {
                        registerPhone.setError("Please enter Phone");
                        registerPhone.requestFocus();
                        return;
                    }
                    // Password and confirmation are each only checked for presence, and both
                    // values are sent as separate parameters.
                    if (TextUtils.isEmpty(mRegisterPassword)) {
                        registerPassword.setError("Please enter password");
                        registerPassword.requestFocus();
                        return;
                    }

                    if (TextUtils.isEmpty(mRegisterCPassword)) {
                        registerCPassword.setError("Please enter confirm ppassword");
                        registerCPassword.requestFocus();
                        return;
                    }

                    // Reached only when every check above has passed.
                    registerUser();
                }
            }
        });

        alreadyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alreadyAccount == view) {
                    // Opens the login screen and finishes this activity so it does not stay on the
                    // back stack.
                    Intent intent = new Intent(Activity_Signup.this, ActivityLogin.class);
                    startActivity(intent);
                    Activity_Signup.this.finish();
                }
            }
        });
    }

    /**
     * Defines and runs a one-shot AsyncTask; a new instance is made on each call because an
     * AsyncTask can be executed only once.
     */
    private void registerUser() {
        class RegisterUser extends AsyncTask<Void, Void, String> {

            @Override
            protected String doInBackground(Void... voids) {
                RequestHandlerLogin requestHandler = new RequestHandlerLogin();

                // Parameter names sent to Config.URL_SIGNUP; each value is the snapshot taken in
                // the click handler.
                HashMap<String, String> params = new HashMap<>();
                params.put("firstname", mFirstName);
                params.put("lastname", mLastName);
                params.put("email", mRegisterEmail);
                params.put("contact", mRegisterPhone);
                params.put("password", mRegisterPassword);
                params.put("confirm_password", mRegisterCPassword);

                // Runs off the UI thread; the string sendPostRequest returns is handed to
                // onPostExecute on the UI thread.
                return requestHandler.sendPostRequest(Config.URL_SIGNUP, params);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pDialog = new ProgressDialog(Activity_Signup.this);
                // Not cancelable, so the user cannot close it with back or an outside tap while
                // the request runs.
                pDialog.setCancelable(false);
                pDialog.setMessage("Please wait..");
                pDialog.show();

            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Dismissed before parsing, so the spinner goes away even when the reply cannot be
                // parsed.
                pDialog.dismiss();

                try {
                    // Any exception from here on, such as a reply that is not JSON or lacks
                    // responseCode or responseMessage, goes to the catch, which only prints the
                    // stack trace, so the user sees nothing further.
                    JSONObject obj = new JSONObject(s);
                    String responseCode = obj.getString("responseCode");
                    String responseMessage = obj.getString("responseMessage");

                    // Codes are compared as strings; codes other than "200" and "401" show no
                    // dialog.
                    if (responseCode.equals("200")) {
                        // Inflating against the content root with attachToRoot false gives the
                        // layout proper parameters without adding it to the screen; the dialog
                        // builder then hosts it.
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(Activity_Signup.this).inflate(R.layout.alert_layout, viewGroup, false);
                        errorMsg = dialogView.findViewById(R.id.error);
                        errorOK = dialogView.findViewById(R.id.buttonOk);
                        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Signup.this);
                        errorMsg.setText("Registration Success! Rs 50 has been credated to your account");
                        builder.setView(dialogView);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        // The listener is attached after show(); tapping OK opens the login screen
                        // and finishes this activity.
                        errorOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view == errorOK) {
                                    Intent intent = new Intent(Activity_Signup.this, ActivityLogin.class);
                                    startActivity(intent);
                                    Activity_Signup.this.finish();
                                }
                            }
                        });
                    } else {
                        // For 401 the server's own responseMessage text is shown, and OK likewise
                        // leads to the login screen.
                        if (responseCode.equals("401")) {
                            ViewGroup viewGroup = findViewById(android.R.id.content);
                            View dialogView = LayoutInflater.from(Activity_Signup.this).inflate(R.layout.alert_layout, viewGroup, false);
                            errorMsg = dialogView.findViewById(R.id.error);
                            errorOK = dialogView.findViewById(R.id.buttonOk);
                            AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Signup.this);
                            errorMsg.setText(responseMessage);
                            builder.setView(dialogView);
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                            errorOK.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (view == errorOK) {
                                        Intent intent = new Intent(Activity_Signup.this, ActivityLogin.class);
                                        startActivity(intent);
                                        Activity_Signup.this.finish();
                                    }
                                }
                            });
                        }
                    }

                    // Reads responseMessage again, now as an array; for each element a
                    // registerUserPOJO is built from six fields and stored through
                    // SharedPrefManager, and ActivityLogin is started once per element.
                    JSONArray jsonArray = obj.getJSONArray("responseMessage");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        registerUserPOJO user = new registerUserPOJO(
                                jsonObject.getString("firstname"),
                                jsonObject.getString("lastname"),
                                jsonObject.getString("email"),
                                jsonObject.getString("contact"),
                                jsonObject.getString("password"),
                                jsonObject.getString("confirm_password")
                        );
                        SharedPrefManager.getInstance(getApplicationContext()).userRegister(user);

                        Intent intent = new Intent(Activity_Signup.this, ActivityLogin.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        RegisterUser register = new RegisterUser();
        register.execute();
    }

    /**
     * Does not call super, so back never closes this screen; a short toast is shown instead.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(getApplicationContext(), "Back press disabled!", Toast.LENGTH_SHORT).show();

    }
}
