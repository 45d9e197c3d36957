/*
 * Shows the current user's cricket entries in a list. onCreateView builds the RecyclerView and a
 * Volley queue, then loadData posts the user id and rebuilds the rows from the JSON reply. The
 * parser walks the "getpost" array from its end, turns each entry into a Cricket_Match_POJO with a
 * status label, and installs a fresh adapter over the same list. The loading flag ties loadData to
 * onScrollChange, so scrolling to a fully shown last row starts another load only when none is
 * waiting. A reply that fails to parse opens a dialog whose OK button starts
 * Bottom_Navigation_Activity, and a network error shows a toast.
 */
package meltavan.app.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import meltavan.app.Adapter.CricketPredectDataAdapter;
import meltavan.app.Bottom_Navigation_Activity;
import meltavan.app.Databse.Config;
import meltavan.app.Databse.SharedPrefManager;
import meltavan.app.Model.Cricket_Match_POJO;
import meltavan.app.Model.userLoginPOJO;
import meltavan.app.R;

public class Fragment_cricket_predect extends Fragment implements View.OnScrollChangeListener {


    View view;
    // the widgets of the UI
    private RecyclerView recyclerViewCricket;
    /**
     * Holds only the first adapter; each successful reply sets a new one on the RecyclerView, and
     * this field keeps pointing at the old one.
     */
    private RecyclerView.Adapter adapter;
    private ProgressBar progressBarCricket;

    // the main data of this fragment
    private List<Cricket_Match_POJO> cricketMatchPojoList;


    private RecyclerView.LayoutManager layoutManager;
    private int requestCount = 1;
    // One queue for this fragment's view, stopped when the view is destroyed.
    private RequestQueue requestQueue;
    // True while a load waits for its reply, so scrolling sends no second request meanwhile.
    private boolean loading;

    /**
     * Read once when the instance is constructed, so every load from this instance sends the same
     * user_id.
     */
    userLoginPOJO user = SharedPrefManager.getInstance(getActivity()).getUser();
    String user_id = String.valueOf(user.getId());
    CricketPredectDataAdapter cricketPredectDataAdapter;
    private TextView errorMsg;
    private Button errorOK;
    String status;

    public Fragment_cricket_predect() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_cricket_bet, container, false);


        //getting the recyclerview from xml
        recyclerViewCricket = view.findViewById(R.id.recyclerViewbet);
        // Lets RecyclerView skip re-measuring itself when the adapter's contents change.
        recyclerViewCricket.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewCricket.setLayoutManager(layoutManager);


        progressBarCricket = view.findViewById(R.id.progressBarCricketBet);
        //initializing the productlist
        cricketMatchPojoList = new ArrayList<>();
        // Scroll events call loadData again whenever the last row is fully shown and no load is
        // waiting; each reply replaces the rows.
        recyclerViewCricket.setOnScrollChangeListener(this);
        // This adapter and every later one wrap the same list object, so the clear and refill in
        // loadData reach whichever adapter is shown.
        adapter = new CricketPredectDataAdapter(cricketMatchPojoList, getActivity());
        recyclerViewCricket.setAdapter(adapter);

        // Must exist before loadData runs, since loadData adds its request to this queue;
        // onDestroyView stops it.
        requestQueue = Volley.newRequestQueue(getActivity());
        loadData();
        // Volley delivers replies later on the main thread, so the bar is already visible before
        // onResponse can hide it.
        progressBarCricket.setVisibility(View.VISIBLE);

        return view;
    }

    /**
     * Posts user_id and, on a "success" reply, refills the shared list with every entry and swaps
     * in a new adapter.
     */
    private void loadData() {
        // Set before queuing; both reply listeners clear it, which lets scrolling trigger loads
        // again.
        loading = true;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.URL_CRICKET_BAT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hidden on any reply, parsed or not, and on a network error below.
                        loading = false;
                        progressBarCricket.setVisibility(View.GONE);

                            try {

                                JSONObject jsonObject = new JSONObject(response);

                                //got success response
                                if (jsonObject.getString("responseMessage").equals("success")) {
                                    // Any responseMessage other than "success" leaves the rows as
                                    // they are; a missing key throws and goes to the dialog below.
                                    JSONArray jsonArray = jsonObject.getJSONArray("getpost");
                                    // Runs only after "getpost" is found as an array, so a reply
                                    // without it keeps the old rows.
                                    cricketMatchPojoList.clear();
                                    // Counts down, so the rows appear in reverse: for entries [a,
                                    // b, c], i runs 3, 2, 1 and adds c, b, a.
                                    for (int i = jsonArray.length(); i > 0; i--) {

                                        final JSONObject obj = jsonArray.getJSONObject(i - 1);
                                        // The value is discarded, but a missing or non-numeric
                                        // userid throws here and ends the loop with only the
                                        // entries already added.
                                        obj.getInt("userid");

                                        Cricket_Match_POJO cricket_match_pojoedit = new Cricket_Match_POJO();
                                        // wteamname is stored through setMatchid, and amount
                                        // through setWteamname.
                                        cricket_match_pojoedit.setMatchid(obj.getString("wteamname"));
                                        cricket_match_pojoedit.setWteamname(obj.getString("amount"));
                                        // Only the first matching test sets a label:
                                        // payment_status 0 gives PAYMENT NOT DONE, else
                                        // resultstatus 0 gives PENDING, else total_win above 0
                                        // gives WINNER, otherwise LOSS. For example, 1, 1, 0 gives
                                        // LOSS. Each label goes to a different setter.
                                        if ((Integer.parseInt(obj.getString("payment_status"))) == 0) {
                                            cricket_match_pojoedit.setUserid("PAYMENT NOT DONE");

                                        } else if ((Integer.parseInt(obj.getString("resultstatus"))) == 0) {
                                            cricket_match_pojoedit.setTotal_win("PENDING");

                                        } else if ((Integer.parseInt(obj.getString("total_win"))) > 0) {
                                            cricket_match_pojoedit.setTotal_lose("WINNER");
                                        } else {
                                            cricket_match_pojoedit.setTotal_lose("LOSS");
                                        }

                                        cricketMatchPojoList.add(cricket_match_pojoedit);
                                    }

                                    // Setting a new adapter over the same list makes the
                                    // RecyclerView rebind every row, with no change notifications
                                    // needed.
                                    cricketPredectDataAdapter = new CricketPredectDataAdapter(cricketMatchPojoList, getActivity());
                                    recyclerViewCricket.setAdapter(cricketPredectDataAdapter);

                                }
                            } catch (JSONException e) {
                                //Display Msg
                                ViewGroup viewGroup = view.findViewById(android.R.id.content);

                                // Reached on text that is not JSON or on a missing or mistyped
                                // key; the dialog tells the user they have played no match.
                                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.alert_layout, viewGroup, false);
                                errorMsg = dialogView.findViewById(R.id.error);
                                errorOK = dialogView.findViewById(R.id.buttonOk);

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                errorMsg.setText("You have not play any Match Press OK TO EXIT");
                                builder.setView(dialogView);
                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();

                                errorOK.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (v == errorOK) {
                                            // Starts the bottom-navigation screen as a new
                                            // activity on top of the current one.
                                            Intent exit = new Intent(getActivity(), Bottom_Navigation_Activity.class);
                                            startActivity(exit);
                                        }
                                    }
                                });


                            }


                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers timeouts, lost connections and HTTP error statuses; the current rows stay
                // on screen.
                loading = false;
                progressBarCricket.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Check your Connection", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as the form body of the POST.
                Map<String, String> params = new HashMap<>();
                params.put("user_id", user_id);
                return params;
            }
        };

        requestQueue.add(stringRequest);
    }

    @Override
    public void onDestroyView() {
        // Stops the queue's dispatchers when the view goes; a rebuilt view gets a fresh queue from
        // onCreateView.
        requestQueue.stop();
        super.onDestroyView();
    }

    // To find the last position and call the loadData() at the last position automatically.
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        // With no rows this returns false, so scrolling cannot trigger a load.
        if (recyclerView.getAdapter().getItemCount() != 0) {
            // The cast relies on the LinearLayoutManager installed in onCreateView. With 6 rows,
            // the result is true only when position 5 is completely on screen; a partly cut last
            // row reports a lower position.
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                return true;
        }
        return false;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // loading is checked first, so while a request waits the layout manager is not queried at
        // all.
        if (!loading && isLastItemDisplaying(recyclerViewCricket)) {
            loadData();
        }

    }


}
