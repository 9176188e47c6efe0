/*
 * Stand-in for the rom-match library's logger, whose package was lost (unnamed.Logger): logcat.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
