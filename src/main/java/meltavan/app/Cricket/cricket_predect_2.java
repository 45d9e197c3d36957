package meltavan.app.Cricket;

import android.os.Bundle;
import android.widget.TextView;

import meltavan.app.R;

/**
 * The prediction of the player-against-player flow, whose adapter passes no team: the pick is the
 * player, pid.
 */
public class cricket_predect_2 extends cricket_predect {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // playerId is already read by super.onCreate. For example, pid 7 gives "Player 7", which
        // addBat then sends.
        team = "Player " + playerId;
        ((TextView) findViewById(R.id.predict_team)).setText(team);
    }
}
