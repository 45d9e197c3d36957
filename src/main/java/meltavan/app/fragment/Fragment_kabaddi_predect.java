/*
 * Shows the current user's kabaddi entries with the same layout, adapter and model as the cricket
 * screen. onCreateView sets up the RecyclerView and a Volley queue, then loadData posts the user
 * id to the kabaddi URL and rebuilds the shared list from the "getpost" array, reading each
 * entry's amount from wallet_amount. The loading flag, set by loadData and cleared by either reply
 * listener, stops onScrollChange from starting a second request while one is waiting. Parse
 * failures pass without any message, while network errors show a toast.
 */
package meltavan.app.fragment;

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
import meltavan.app.Databse.Config;
import meltavan.app.Databse.SharedPrefManager;
import meltavan.app.Model.Cricket_Match_POJO;
import meltavan.app.Model.userLoginPOJO;
import meltavan.app.R;

public class Fragment_kabaddi_predect extends Fragment implements View.OnScrollChangeListener {


    View view;
    // the widgets of the UI
    private RecyclerView recyclerViewCricket;
    /**
     * Holds only the first adapter; each successful reply installs a new one, and this field keeps
     * the old one.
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
     * Looked up once at construction, so every load from this instance sends the same user_id.
     */
    userLoginPOJO user = SharedPrefManager.getInstance(getActivity()).getUser();
    String user_id = String.valueOf(user.getId());
    CricketPredectDataAdapter cricketPredectDataAdapter;
    private TextView errorMsg;
    private Button errorOK;

    public Fragment_kabaddi_predect() {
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
        recyclerViewCricket.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewCricket.setLayoutManager(layoutManager);


        progressBarCricket = view.findViewById(R.id.progressBarCricketBet);
        //initializing the productlist
        cricketMatchPojoList = new ArrayList<>();
        // Reaching the last row fires loadData again unless a load is waiting; each reply
        // replaces the rows.
        recyclerViewCricket.setOnScrollChangeListener(this);
        // This adapter and each later one share this list object, so the clear and refill in
        // loadData reach whichever adapter is shown.
        adapter = new CricketPredectDataAdapter(cricketMatchPojoList, getActivity());
        recyclerViewCricket.setAdapter(adapter);

        requestQueue = Volley.newRequestQueue(getActivity());
        loadData();
        // The reply arrives later on the main thread, so the bar is shown before onResponse can
        // hide it.
        progressBarCricket.setVisibility(View.VISIBLE);

        return view;
    }

    /**
     * Queues a POST of user_id. On a "success" reply it refills the list in reverse order and sets
     * a new adapter. Any JSONException is caught and ignored, so the rows stay as the parse left
     * them.
     */
    private void loadData() {
        // Set before queuing; both listeners clear it, which lets scrolling trigger loads again.
        loading = true;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.URL_KABADDI_BAT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hidden on any reply, and on a network error below.
                        loading = false;
                        progressBarCricket.setVisibility(View.GONE);

                            try {

                                JSONObject jsonObject = new JSONObject(response);

                                //got success response
                                if (jsonObject.getString("responseMessage").equals("success")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("getpost");
                                    // Runs only after "getpost" is found as an array, so a reply
                                    // without it keeps the old rows.
                                    cricketMatchPojoList.clear();
                                    // Adds entries from last to first; with 4 entries it reads
                                    // indexes 3, 2, 1, 0.
                                    for (int i = jsonArray.length(); i > 0; i--) {

                                        final JSONObject obj = jsonArray.getJSONObject(i - 1);
                                        // The result is unused, but a missing or non-numeric
                                        // userid throws here and ends the loop, leaving the
                                        // entries already added and no new adapter.
                                        obj.getInt("userid");

                                        Cricket_Match_POJO cricket_match_pojoedit = new Cricket_Match_POJO();
                                        cricket_match_pojoedit.setMatchid(obj.getString("wteamname"));
                                        // The amount comes from wallet_amount here, where the
                                        // cricket screen reads amount.
                                        cricket_match_pojoedit.setWteamname(obj.getString("wallet_amount"));
                                        // The first matching test wins: payment_status 0 gives
                                        // PAYMENT NOT DONE, else resultstatus 0 gives PENDING,
                                        // else total_win above 0 gives WINNER, otherwise LOSS. For
                                        // example, 1, 1, 3 gives WINNER.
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

                                    cricketPredectDataAdapter = new CricketPredectDataAdapter(cricketMatchPojoList, getActivity());
                                    recyclerViewCricket.setAdapter(cricketPredectDataAdapter);

                                }
                            } catch (JSONException e) {

                            }


                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers timeouts, lost connections and HTTP error statuses; the existing rows
                // stay.
                loading = false;
                progressBarCricket.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Check your Connection", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", user_id);
                return params;
            }
        };

        requestQueue.add(stringRequest);
    }

    @Override
    public void onDestroyView() {
        // Stops this view's queue; a recreated view gets its own queue from onCreateView.
        requestQueue.stop();
        super.onDestroyView();
    }

    // To find the last position and call the loadData() at the last position automatically.
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        // With no rows this returns false, so no reload starts from scrolling.
        if (recyclerView.getAdapter().getItemCount() != 0) {
            // The cast relies on the LinearLayoutManager set in onCreateView. With 8 rows, the
            // result is true only when position 7 is fully on screen.
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                return true;
        }
        return false;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Every scroll event is checked, but while a request waits the loading flag stops the
        // check before the layout manager is queried.
        if (!loading && isLastItemDisplaying(recyclerViewCricket)) {
            loadData();
        }

    }


}
