package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.adcore.ad.listener.b;
import com.obraren.sceneadsdk.adcore.core.o;

/**
 * The ad workers of the detail page's ad positions, built as AdLoader builds them.
 */
public class AdFactory {

    public static o create(Activity activity, String position, b listener) {
        return AdLoader.loadAd(activity, position, listener);
    }

    public static o createWithContainer(Activity activity, FrameLayout container, String position, b listener) {
        return AdLoader.create(activity, container, position, listener);
    }
}
