/*
 * Shows priceListPOJO price rows for activity_price_list4, with the same layout and flow as the
 * third price adapter. Each row's three TextViews get the item's entry price, total winnings and
 * winnings. Binding pulls the match, category and player ids and the team from the host activity's
 * Intent. A tap sends all of them, plus this row's price id and winnings, to cricket_predect. The
 * list reference passed in is kept, so later changes to it show through getItemCount.
 */
package meltavan.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import meltavan.app.Cricket.cricket_predect;
import meltavan.app.MatchSummary.activity_price_list4;
import meltavan.app.Model.priceListPOJO;
import meltavan.app.R;

public class price_list_adapter4 extends RecyclerView.Adapter<price_list_adapter4.ViewHolder> {

    private List<priceListPOJO> listItems;
    private Context context;

    public price_list_adapter4(List<priceListPOJO> listItems, Context context) {
        this.listItems = listItems;
        this.context = context;
    }

    @Override
    public price_list_adapter4.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.price_list, parent, false);
        return new price_list_adapter4.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        priceListPOJO listPOJO = listItems.get(position);
        // Kept as finals because the click listener captures them when the row is bound, not when
        // it is tapped.
        final int price_id = listPOJO.getPrice_id();
        final int win_Amount = listPOJO.getWinnings();

        holder.totalWinning.setText(Integer.toString(listPOJO.getEntry_price()));
        holder.winning.setText(Integer.toString(listPOJO.getTotal_winnings()));
        holder.entryPrice.setText(Integer.toString(listPOJO.getWinnings()));

        // Read again on every bind. An absent id yields 0, and an absent team yields the string
        // "null" through String.valueOf.
        final int unique_Id = ((activity_price_list4) context).getIntent().getIntExtra("uniqueid", 0);
        final int categories_Id = ((activity_price_list4) context).getIntent().getIntExtra("categories_id", 0);
        final int player_Id = ((activity_price_list4) context).getIntent().getIntExtra("pid", 0);
        final String team = String.valueOf(((activity_price_list4) context).getIntent().getStringExtra("team"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, cricket_predect.class);
                intent.putExtra("team1", team);
                intent.putExtra("uniqueid", unique_Id);
                intent.putExtra("price_id", price_id);
                // The id read as "categories_id" leaves under the key "categoriesid", and "team"
                // leaves as "team1".
                intent.putExtra("categoriesid", categories_Id);
                intent.putExtra("winAmount", win_Amount);
                intent.putExtra("pid", player_Id);
                context.startActivity(intent);
            }
        });
    }

    //used to build item cells
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView totalWinning, winning, entryPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            // Because ViewHolder is an inner class, this replaces the adapter's context field.
            // Later casts and startActivity use the inflated row's context.
            context = itemView.getContext();

            totalWinning = itemView.findViewById(R.id.total_winning1);
            winning = itemView.findViewById(R.id.winning1);
            entryPrice = itemView.findViewById(R.id.entry1);
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or sizing the RecyclerView fails.
        return listItems.size();
    }

}
