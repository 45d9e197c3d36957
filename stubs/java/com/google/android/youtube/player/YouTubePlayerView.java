/* Stand-in for the YouTube player library's YouTubePlayerView: instead of playing, it shows the
 * id of the video it was told to load in a TextView (its first child). */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private TextView videoText;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always succeeds, ignoring developerKey; the library can fail here.
     */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (videoText == null) {
            videoText = new TextView(getContext());
            addView(videoText, 0);
        }
        listener.onInitializationSuccess(this, new TextPlayer(), false);
    }

    /** A player that "loads" a video by showing its id. */
    private final class TextPlayer implements YouTubePlayer {

        @Override
        public void loadVideo(String videoId) {
            videoText.setText(videoId);
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            // The id is shown the same way in every style.
        }
    }
}
