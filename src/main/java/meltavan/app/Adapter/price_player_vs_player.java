/*
 * Lists priceListPOJO price rows inside activity_price_list2 and opens cricket_predect_2 on a tap.
 * It inflates price_list rows, binds three numeric fields from each item as text, and reads the
 * host activity's Intent for ids. It reads the category id under "categoriesid" and forwards it
 * under the same key. It carries no team. Each row's listener sends the ids together with its own
 * price id and winnings.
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

import meltavan.app.Cricket.cricket_predect_2;
import meltavan.app.MatchSummary.activity_price_list2;
import meltavan.app.Model.priceListPOJO;
import meltavan.app.R;

public class price_player_vs_player extends RecyclerView.Adapter<price_player_vs_player.ViewHolder> {

    private List<priceListPOJO> listItems;
    private Context context;

    public price_player_vs_player(List<priceListPOJO> listItems, Context context) {
        this.listItems = listItems;
        this.context = context;
    }

    @Override
    public price_player_vs_player.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.price_list, parent, false);
        return new price_player_vs_player.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        priceListPOJO listPOJO = listItems.get(position);
        // Captured as finals so each row's listener keeps the values from the item it was bound
        // to.
        final int price_id = listPOJO.getPrice_id();
        final int win_Amount = listPOJO.getWinnings();

        holder.totalWinning.setText(Integer.toString(listPOJO.getEntry_price()));
        holder.winning.setText(Integer.toString(listPOJO.getTotal_winnings()));
        holder.entryPrice.setText(Integer.toString(listPOJO.getWinnings()));

        // Missing extras fall back to 0. The cast requires the current context to be an
        // activity_price_list2.
        final int unique_Id = ((activity_price_list2) context).getIntent().getIntExtra("uniqueid", 0);
        final int categories_Id = ((activity_price_list2) context).getIntent().getIntExtra("categoriesid", 0);
        final int player_Id = ((activity_price_list2) context).getIntent().getIntExtra("pid", 0);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, cricket_predect_2.class);
                intent.putExtra("uniqueid", unique_Id);
                intent.putExtra("price_id", price_id);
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
            // Replaces the adapter's shared context with the row's context, which onBindViewHolder
            // then casts and uses to start the activity.
            context = itemView.getContext();

            totalWinning = itemView.findViewById(R.id.total_winning1);
            winning = itemView.findViewById(R.id.winning1);
            entryPrice = itemView.findViewById(R.id.entry1);
        }
    }

    @Override
    public int getItemCount() {
        // Size of the list given to the constructor, read live on each call.
        return listItems.size();

    }

}
