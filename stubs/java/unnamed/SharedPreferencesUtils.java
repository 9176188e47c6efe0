/*
 * Stand-in for the mini-app runtime's preferences helper, whose package was lost
 * (unnamed.SharedPreferencesUtils): the private preferences file of the given name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesUtils {
    private SharedPreferencesUtils() {
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
