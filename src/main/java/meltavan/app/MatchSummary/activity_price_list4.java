package meltavan.app.MatchSummary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import meltavan.app.Adapter.price_list_adapter4;
import meltavan.app.R;

/**
 * Price table started with the extras uniqueid, categories_id, pid and team, which its adapter
 * forwards to cricket_predect.
 */
public class activity_price_list4 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_list);
        RecyclerView recyclerView = findViewById(R.id.recyclerViewPrice);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new price_list_adapter4(activity_price_list2.priceList(this), this));
    }
}
