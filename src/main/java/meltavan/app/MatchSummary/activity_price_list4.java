package meltavan.app.MatchSummary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import meltavan.app.Adapter.price_list_adapter4;

/**
 * Price table started with the extras uniqueid, categories_id, pid and team, which its adapter
 * forwards to cricket_predect.
 */
public class activity_price_list4 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The table and layout are the same as activity_price_list2, so a given row has the same
        // price id in every flow.
        activity_price_list2.showTable(this, new price_list_adapter4(activity_price_list2.priceList(this), this));
    }
}
