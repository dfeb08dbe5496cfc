// Stand-in for Play Core's logger.
package playcore;

import android.util.Log;

public class PlayLogger {
    public String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String message, Object... args) {
        return tag + " : " + String.format(message, args);
    }

    public void info(String message, Object... args) {
        Log.i("PlayCore", format(tag, message, args));
    }
}
