package unnamed;

import com.tools.base.utils.AnalyticsTracker;

/**
 * Records the steps of the first-run funnel ("app启动页", "开屏展示", "开始新手流程" ...) with their
 * state.
 */
public class PreferenceStore {

    public static void putBoolean(String step, boolean state) {
        AnalyticsTracker.trackFirstProcess(step, state);
    }
}
