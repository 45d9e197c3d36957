/*
 * Password reset screen that performs no reset itself: on creation it shows a custom alert telling
 * the user to contact support. The alert's OK button opens ActivityLogin and finishes this
 * activity. The login-again link, handled by the activity-level onClick, opens ActivityLogin and
 * leaves this one on the back stack.
 */
package meltavan.app.Misc;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import meltavan.app.R;

public class ActivityForgot extends AppCompatActivity
                            implements View.OnClickListener {

    private EditText forgotemailaddress;
    private Button forgotemaillink;
    private TextView loginAgain;
    private Button errorOK;
    private TextView errorMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        loginAgain = findViewById(R.id.login_again);
        loginAgain.setOnClickListener(this);

        forgotemailaddress = findViewById(R.id.forgot_email);
        forgotemaillink = findViewById(R.id.forgot_link_button);

        // The content root serves only as the parent for layout parameters; attachToRoot is false,
        // so the dialog view is not added to the screen.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        //Then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(this).inflate(R.layout.alert_layout, viewGroup, false);
        errorMsg = dialogView.findViewById(R.id.error);
        errorOK = dialogView.findViewById(R.id.buttonOk);

        //setting the view of the builder to our custom view that we already inflated
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        errorMsg.setText("You need to contact support for Changing your passowrd! Go to www.app-backend.example");
        builder1.setView(dialogView);
        AlertDialog alertDialog = builder1.create();
        // show() runs inside onCreate, so the alert appears every time this activity is created,
        // including after a rotation.
        alertDialog.show();
        errorOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike loginAgainIntent, this path calls finish(), so Back from the login screen
                // does not return here.
                if(view == errorOK){
                    Intent intent = new Intent(ActivityForgot.this, ActivityLogin.class);
                    startActivity(intent);
                    finish();
                }
            }
        });


    }

    /**
     * This runs only for views that have this activity set as their listener: loginAgain.
     */
    @Override
    public void onClick(View view) {
        if (view == loginAgain){
            loginAgainIntent();
        }
    }

    private void loginAgainIntent(){
        Intent intent = new Intent(ActivityForgot.this, ActivityLogin.class);
        startActivity(intent);
    }

}
