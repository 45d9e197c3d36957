package meltavan.app.MatchSummary;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import meltavan.app.Adapter.price_player_vs_player;
import meltavan.app.Model.priceListPOJO;
import meltavan.app.R;

/**
 * Price table of the player-against-player flow; started with the extras uniqueid, categoriesid
 * and pid, which its adapter forwards.
 */
public class activity_price_list2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTable(this, new price_player_vs_player(priceList(this), this));
    }

    /**
     * Shows the price table on the screen through that screen's adapter.
     */
    static void showTable(Activity screen, RecyclerView.Adapter<?> adapter) {
        // All three price screens share this layout and differ only in the adapter.
        screen.setContentView(R.layout.activity_price_list);
        RecyclerView recyclerView = screen.findViewById(R.id.recyclerViewPrice);
        recyclerView.setLayoutManager(new LinearLayoutManager(screen));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The price table of res/values/arrays.xml; a row's price id is its number, from 1.
     */
    static List<priceListPOJO> priceList(Context context) {
        Resources res = context.getResources();
        int[] entry = res.getIntArray(R.array.entry_price);
        int[] winnings = res.getIntArray(R.array.winnings);
        int[] total = res.getIntArray(R.array.total_winnings);
        List<priceListPOJO> list = new ArrayList<>();
        for (int i = 0; i < entry.length; i++) {
            // The price id is the row number from 1, so the third row gets id 3. That id is what
            // the adapters forward as price_id.
            list.add(new priceListPOJO(i + 1, entry[i], winnings[i], total[i]));
        }
        return list;
    }
}
