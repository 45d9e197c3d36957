/*
 * On creation, this activity copies four string extras from its launching intent into
 * package-visible static fields and sets no content view.
 */
package meltavan.app.Payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.TextView;

import java.util.Objects;

public class PaymentGateway2 extends AppCompatActivity{



    static String getFirstName;
    static String getNumber;
    static String getEmailAddress;
    static String getRechargeAmt;
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before any content view is set, or Android throws.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);

        //Getting Intent
        Intent intent = getIntent();
        // Throws if the intent has no extras at all; a missing key gives null, and each launch
        // overwrites the shared static values.
        getFirstName = Objects.requireNonNull(intent.getExtras()).getString("FIRST_NAME");
        getNumber = intent.getExtras().getString("PHONE_NUMBER");
        getEmailAddress = intent.getExtras().getString("EMAIL_ADDRESS");
        getRechargeAmt = intent.getExtras().getString("AMOUNT");

    }

}
