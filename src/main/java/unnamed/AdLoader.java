package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.adcore.ad.listener.b;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.o;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * Builds the ad worker of an ad position; the caller starts the load (q0) and shows the ad (G0)
 * once its listener hears that it loaded.
 */
public class AdLoader {

    /**
     * For an ad drawn into a view of the page: the worker draws it into the container, which the
     * caller finds again through the worker's params.
     */
    public static o create(Activity activity, FrameLayout container, String position, b listener) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        return new o(activity, new SceneAdRequest(position), params, listener);
    }

    /**
     * For an ad that shows over the page (interstitial, full-screen or reward video).
     */
    public static o loadAd(Activity activity, String position, IAdListener listener) {
        return new o(activity, new SceneAdRequest(position), new AdWorkerParams(), listener);
    }
}
