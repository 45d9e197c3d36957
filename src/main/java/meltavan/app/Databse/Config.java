/*
 * Holds app-wide constants: the server endpoints the screens post to, notification IDs and
 * broadcast and preference names for push messages, and fixed parameters for a payment gateway.
 * Every member is static, so callers read them directly with no instance; for example,
 * ActivityLogin posts its credentials to URL_LOGIN.
 */
package meltavan.app.Databse;

public class Config {

    /* All APIs to be used to access data from Server */
    public static String URL_KABADDI_BAT = "https://www.app-backend.example/Api_controller/kabaddiwallet";
    public static String URL_WALLET = "https://www.app-backend.example/Api_controller/userwallet";
    public static String URL_ADD_BAT = "https://www.app-backend.example/Api_controller/addcricketbat";
    public static String URL_CRICKET_BAT = "https://www.app-backend.example/Api_controller/cricketbats";
    public static String URL_LOGIN = "https://www.app-backend.example/Api_controller/login";
    public static String URL_SIGNUP = "https://www.app-backend.example/Api_controller/registration";
    public static String URL_WITHDRAW_REQUEST = "https://www.app-backend.example/Api_controller/withdrawrequest";

    /**
     * Server endpoint for adding money to the wallet; unlike the URL fields above, it is final.
     */
    public static final String UpdateWallet = "https://www.app-backend.example/Api_controller/addwalletmoney";

    public static final int NOTIFICATION_ID = 100;
    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SHARED_PREF = "ah_firebase";


    /*---------------- Paytm keys for paytm gate way ----------------*/

    public static final String INDUSTRY_TYPE_ID = "Retail109";
    public static final String CHANNEL_ID = "WAP";

    public static final String M_ID = "YOUR_PAYTM_MERCHANT_ID";
    public static final String WEBSITE = "APPPROD";
    /**
     * The query ends at ORDER_ID=, so the full callback address is this prefix followed by an
     * order ID.
     */
    public static final String CALLBACK_URL = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";


}
