package meltavan.app.Payment;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.Robolectric;

import meltavan.app.AppTest;
import meltavan.app.Databse.Config;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PaymentTest extends AppTest {

    @Test
    public void paymentDetailsKeepThePayer() {
        Intent intent = new Intent().putExtra("FIRST_NAME", "Asha").putExtra("PHONE_NUMBER", "9000000001")
                .putExtra("EMAIL_ADDRESS", "asha@example.com").putExtra("AMOUNT", "100");
        Robolectric.buildActivity(PaymentGateway2.class, intent).setup();
        assertEquals("Asha", PaymentGateway2.getFirstName);
        assertEquals("9000000001", PaymentGateway2.getNumber);
        assertEquals("asha@example.com", PaymentGateway2.getEmailAddress);
        assertEquals("100", PaymentGateway2.getRechargeAmt);
    }

    @Test
    public void checksumServiceSendsTheFormAndReadsTheReply() throws Exception {
        StringBuilder form = new StringBuilder();
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/Paytm/generateChecksum.php", exchange -> {
            form.append(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            byte[] reply = "{\"CHECKSUMHASH\":\"c0ffee\",\"ORDER_ID\":\"ORD1\",\"payt_STATUS\":\"1\"}".getBytes(UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        gateway.start();
        try {
            Api api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + gateway.getAddress().getPort() + "/Paytm/")
                    .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
            Checksum checksum = api.getChecksum(Config.M_ID, "ORD1", "CUST1", Config.CHANNEL_ID, "100",
                    Config.WEBSITE, Config.CALLBACK_URL + "ORD1", Config.INDUSTRY_TYPE_ID).execute().body();
            assertEquals("c0ffee", checksum.getChecksumHash());
            assertEquals("ORD1", checksum.getOrderId());
            assertEquals("1", checksum.getPaytStatus());
            assertTrue(form.toString().startsWith("MID=YOUR_PAYTM_MERCHANT_ID&ORDER_ID=ORD1&CUST_ID=CUST1&CHANNEL_ID=WAP&TXN_AMOUNT=100"));
        } finally {
            gateway.stop(0);
        }
    }
}
