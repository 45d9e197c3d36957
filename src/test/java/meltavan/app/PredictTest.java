package meltavan.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import meltavan.app.Cricket.cricket_predect;
import meltavan.app.Cricket.cricket_predect_2;
import meltavan.app.MatchSummary.activity_price_list2;
import meltavan.app.MatchSummary.activity_price_list3;

public class PredictTest extends AppTest {

    private static View priceRow(Activity prices, int index) {
        return ((ViewGroup) ((ViewGroup) prices.findViewById(R.id.recyclerViewPrice)).getChildAt(0)).getChildAt(index);
    }

    private static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Activity prices(Class<? extends Activity> screen) {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("uniqueid", 7).putExtra("categories_id", 3)
                .putExtra("categoriesid", 3).putExtra("pid", 11).putExtra("team", "India");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void priceListShowsTheTable() {
        Activity prices = prices(activity_price_list3.class);
        assertEquals(4, ((ViewGroup) ((ViewGroup) prices.findViewById(R.id.recyclerViewPrice)).getChildAt(0)).getChildCount());
        View row = priceRow(prices, 1);
        assertEquals("25", cell(row, R.id.total_winning1));
        assertEquals("450", cell(row, R.id.winning1));
        assertEquals("45", cell(row, R.id.entry1));
    }

    @Test
    public void tappingAPriceOpensThePredictionWithItsExtras() {
        Activity prices = prices(activity_price_list3.class);
        priceRow(prices, 1).performClick();
        Intent next = shadowOf(prices).getNextStartedActivity();
        assertEquals(cricket_predect.class.getName(), next.getComponent().getClassName());

        cricket_predect predict = Robolectric.buildActivity(cricket_predect.class, next).setup().get();
        assertEquals("India", text(predict, R.id.predict_team));
        assertEquals("Amount: 45", text(predict, R.id.predict_amount));
    }

    @Test
    public void predictionReachesTheServerAndShowsAsUnpaid() throws Exception {
        signIn(2, "ravi@example.com");
        Activity prices = prices(activity_price_list3.class);
        priceRow(prices, 0).performClick();
        cricket_predect predict = Robolectric.buildActivity(cricket_predect.class,
                shadowOf(prices).getNextStartedActivity()).setup().get();
        predict.findViewById(R.id.predict_button).performClick();
        assertEquals("Your prediction has been placed", dialogText());
        clickDialogOk();

        Intent home = shadowOf(predict).getNextStartedActivity();
        assertEquals(Bottom_Navigation_Activity.class.getName(), home.getComponent().getClassName());
        Bottom_Navigation_Activity list = Robolectric.buildActivity(Bottom_Navigation_Activity.class, home).setup().get();
        waitFor(() -> HomeTest.rows(list).size() == 1);
        assertEquals("India 18 PAYMENT NOT DONE", HomeTest.rows(list).get(0));
    }

    @Test
    public void playerAgainstPlayerOpensTheSecondPrediction() {
        Activity prices = prices(activity_price_list2.class);
        priceRow(prices, 0).performClick();
        Intent next = shadowOf(prices).getNextStartedActivity();
        assertEquals(cricket_predect_2.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("categoriesid", 0));

        cricket_predect_2 predict = Robolectric.buildActivity(cricket_predect_2.class, next).setup().get();
        assertEquals("Player 11", text(predict, R.id.predict_team));
    }
}
