/*
 * Stand-in for the pull-back SDK's activity starter (cn.pelvolix.search.utils.StartActivityUtils),
 * which starts an activity from any context, the background included.
 */
package cn.pelvolix.search.utils;

import android.content.Context;
import android.content.Intent;

public class StartActivityUtils {

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
