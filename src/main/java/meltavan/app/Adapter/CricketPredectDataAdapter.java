/*
 * Turns each Cricket_Match_POJO of the list into one row of cricket_bet_list with three text
 * fields: team, amount and status. Each row slides in as it is bound. The list is kept as passed
 * and is read on every bind and count, so the caller decides what the rows show.
 */
package meltavan.app.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import meltavan.app.Animations.AnimUtil;
import meltavan.app.Model.Cricket_Match_POJO;
import meltavan.app.R;

/**
 * Binds the user's entries: team, amount and the one status label the entry has.
 */
public class CricketPredectDataAdapter extends RecyclerView.Adapter<CricketPredectDataAdapter.ViewHolder> {

    private List<Cricket_Match_POJO> listItems;
    private Context context;

    public CricketPredectDataAdapter(List<Cricket_Match_POJO> listItems, Context context) {
        this.listItems = listItems;
        this.context = context;
    }

    @Override
    public CricketPredectDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cricket_bet_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Cricket_Match_POJO match = listItems.get(position);
        // The fragments store the team through setMatchid and the amount through setWteamname.
        holder.team.setText(match.getMatchid());
        holder.amount.setText(match.getWteamname());
        // Only one status is shown, and it is picked in this order: userid, then total_win, then
        // total_lose. An entry with userid "PAYMENT NOT DONE" shows that even if total_win is also
        // set.
        if (match.getUserid() != null) {
            holder.status.setText(match.getUserid());
        } else if (match.getTotal_win() != null) {
            holder.status.setText(match.getTotal_win());
        } else {
            holder.status.setText(match.getTotal_lose());
        }
        // Runs on every bind, so recycled rows slide again. HomeTest expects translationY 50 right
        // after binding and 0 a second later.
        AnimUtil.animate(holder, true);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView team, amount, status;

        public ViewHolder(View itemView) {
            super(itemView);
            team = itemView.findViewById(R.id.bet_team);
            amount = itemView.findViewById(R.id.bet_amount);
            status = itemView.findViewById(R.id.bet_status);
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }
}
