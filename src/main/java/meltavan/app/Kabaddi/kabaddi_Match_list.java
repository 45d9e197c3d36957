/*
 * Fragment that inflates its layout and at once pops a custom alert saying no matches are running.
 * The dialog is built fresh each time the view is created. Its OK button sends the user to
 * Bottom_Navigation_Activity, and the fragment's own view is returned unchanged.
 */
package meltavan.app.Kabaddi;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import meltavan.app.Bottom_Navigation_Activity;
import meltavan.app.R;

public class kabaddi_Match_list extends Fragment {

    private Button errorOK;
    private TextView errorMsg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.activity_kabaddi_token, container, false);

        ViewGroup viewGroup = view.findViewById(android.R.id.content);
        //Then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.alert_layout, viewGroup, false);
        // The message and button are looked up inside the dialog layout rather than the fragment
        // view, because they belong to alert_layout.
        errorMsg = dialogView.findViewById(R.id.error);
        errorOK = dialogView.findViewById(R.id.buttonOk);

        //setting the view of the builder to our custom view that we already inflated
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
        errorMsg.setText("No Matches are going On");
        builder1.setView(dialogView);
        AlertDialog alertDialog = builder1.create();
        alertDialog.show();
        errorOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only errorOK has this listener, so the check holds on every click.
                if(view == errorOK){
                    Intent intent = new Intent(getContext(),Bottom_Navigation_Activity.class);
                    startActivity(intent);
                }
            }
        });

        return view;
    }
}
