package unnamed;

import com.tools.base.utils.AnalyticsTracker;

/**
 * App-level events ("进入应用首页" ...) with their state.
 */
public class StatisticsHelper {

    public static void appStatistic(String event, boolean state) {
        AnalyticsTracker.trackFirstProcess(event, state);
    }
}
