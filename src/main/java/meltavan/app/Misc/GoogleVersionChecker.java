package meltavan.app.Misc;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import meltavan.app.AsyncTask.Myclass;

/**
 * Reads the app's current version from its Google Play listing; null where the page can't be had
 * or shows no version.
 */
public class GoogleVersionChecker extends Myclass {

    private static final String PLAY_URL = "https://play.google.com/store/apps/details?id=meltavan.app&hl=en";
    /**
     * Group 1 is the text up to the next '<', trimmed. For example, "> 1.4 <" gives "1.4". Only
     * the first match is used.
     */
    private static final Pattern VERSION = Pattern.compile("itemprop=\"softwareVersion\">\\s*([^<]+?)\\s*<");

    @Override
    protected String doInBackground(String... urls) {
        // The execute argument is ignored and the fixed listing address is always fetched.
        String page = super.doInBackground(PLAY_URL);
        if (page == null) {
            return null;
        }
        Matcher matcher = VERSION.matcher(page);
        return matcher.find() ? matcher.group(1) : null;
    }
}
