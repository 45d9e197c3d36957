/*
 * Holds a YouTube developer key and a video code as constants.
 */
package meltavan.app.AsyncTask;

public class Youtube_Config {

    public static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";

    public static final String YOUTUBE_VIDEO_CODE = "HezqXyq-ljk";
}
