/*
 * Shows a full-screen YouTube player with a sign-in button that leads to ActivityLogin. onCreate
 * starts player initialization with this activity as the listener. On success the configured video
 * loads without controls. A recoverable failure shows the library's dialog, and its result brings
 * onActivityResult to initialize again.
 */
package meltavan.app.Misc;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import meltavan.app.AsyncTask.Youtube_Config;
import meltavan.app.R;

public class Activity_Youtube extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Request code that ties the recovery dialog's result back to onActivityResult.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    private YouTubePlayerView youTubeView;
    private Button signInButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or Android throws, so this
        // order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.youtube_activity);

        youTubeView = findViewById(R.id.youtube_view);
        signInButton = findViewById(R.id.google_sign_in1);
        youTubeView.initialize(Youtube_Config.DEVELOPER_KEY, this);

        signInButton.setOnClickListener(view -> {
            if (view == signInButton) {
                Intent intent = new Intent(Activity_Youtube.this, ActivityLogin.class);
                startActivity(intent);
                Activity_Youtube.this.finish();
            }
        });


    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {

        // Recoverable errors get the library's own fix-it dialog; others show a toast built from
        // the error_player format string.
        if(errorReason.isUserRecoverableError())
        {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        }
        else
        {
            String errorMessage=String.format(getString(R.string.error_player), errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean b) {

        // b is the restored flag; a restored player already holds its video, so loading only on a
        // fresh start avoids restarting playback.
        if(!b)
        {
            player.loadVideo(Youtube_Config.YOUTUBE_VIDEO_CODE);
            // CHROMELESS hides all playback controls.
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Other request codes are ignored; after the recovery dialog returns, initialization is
        // retried whatever the resultCode.
        if (requestCode == RECOVERY_DIALOG_REQUEST)
        {
            getYouTubePlayerProvider().initialize(Youtube_Config.DEVELOPER_KEY, this);
        }
    }

    /**
     * YouTubePlayerView is itself a Provider, so the view found by id serves directly.
     */
    private YouTubePlayer.Provider getYouTubePlayerProvider() {
        return findViewById(R.id.youtube_view);
    }
}
