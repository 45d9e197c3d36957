/*
 * Persists the signed-in user's id, first name, email and contact in one private SharedPreferences
 * file and reads them back. A single lazily created instance holds the Context it was first given.
 * userLogin or userRegister write the fields, isLoggedIn and getUser read them, and logout wipes
 * them and opens the login screen.
 */
package meltavan.app.Databse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import meltavan.app.Misc.ActivityLogin;
import meltavan.app.Model.registerUserPOJO;
import meltavan.app.Model.userLoginPOJO;

public class SharedPrefManager {

    private static final String SHARED_PREF_NAME = "walkmoneysharedprefences";
    private static final String KEY_ID = "keyid";
    private static final String KEY_USERNAME = "keyfirstname";
    private static final String KEY_EMAIL = "keyemail";
    private static final String KEY_MOBILEE = "keycontact";

    /**
     * Static, so it keeps the Context passed on the first getInstance call; contexts passed by
     * later callers are ignored.
     */
    private static Context mCtx;
    private static SharedPrefManager mInstance;

    private SharedPrefManager(Context context) {
        mCtx = context;
    }

    /**
     * synchronized so two threads cannot both see mInstance as null and build two managers.
     */
    public static synchronized SharedPrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }

    public void userLogin(userLoginPOJO userLoginPOJO) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_ID, userLoginPOJO.getId());
        editor.putString(KEY_USERNAME, userLoginPOJO.getFirstname());
        editor.putString(KEY_EMAIL, userLoginPOJO.getEmail());
        editor.putString(KEY_MOBILEE, userLoginPOJO.getContact());
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following isLoggedIn call already sees them.
        editor.apply();
    }

    /**
     * Stores name, email and contact but no id, so getUser afterwards reports id -1 unless an
     * earlier login saved one.
     */
    public void userRegister(registerUserPOJO registerUserPOJO){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_USERNAME, registerUserPOJO.getFirstname());
        editor.putString(KEY_EMAIL, registerUserPOJO.getEmail());
        editor.putString(KEY_MOBILEE, registerUserPOJO.getContact());
        editor.apply();
    }


    public boolean isLoggedIn() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // The presence of the email alone decides login state, so a stored registration counts as
        // logged in too.
        return sharedPreferences.getString(KEY_EMAIL, null) != null;
    }

    public userLoginPOJO getUser() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return new userLoginPOJO(
                sharedPreferences.getInt(KEY_ID, -1),
                sharedPreferences.getString(KEY_USERNAME, null),
                sharedPreferences.getString(KEY_EMAIL, null),
                sharedPreferences.getString(KEY_MOBILEE, null)
        );
    }

    public void logout() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
        mCtx.startActivity(new Intent(mCtx, ActivityLogin.class));
    }

}
