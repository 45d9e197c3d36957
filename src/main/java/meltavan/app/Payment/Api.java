/*
 * Declares a Retrofit service with one call: it posts eight form-encoded payment fields to
 * generateChecksum.php and returns a Call that, once executed, yields a Checksum.
 */
package meltavan.app.Payment;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {

    /**
     * The relative path resolves against this base URL, and Retrofit requires a base URL to end
     * with a slash.
     */
    public static final String BASURL = "https://www.app-host.example/Paytm/";

    @FormUrlEncoded
    @POST("generateChecksum.php")
    Call<Checksum> getChecksum(
            @Field("MID") String mId,
            @Field("ORDER_ID") String orderId,
            @Field("CUST_ID") String custId,
            @Field("CHANNEL_ID") String channelId,
            @Field("TXN_AMOUNT") String txnAmount,
            @Field("WEBSITE") String website,
            @Field("CALLBACK_URL") String callbackURL,
            @Field("INDUSTRY_TYPE_ID") String industryID
    );
}
