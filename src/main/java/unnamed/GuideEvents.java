package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The older guide (UserGuideView) reports its steps as UserGuideEvent.
 */
public class GuideEvents {

    public static void post(int type) {
        EventBus.getDefault().post(new UserGuideEvent(type));
    }
}
