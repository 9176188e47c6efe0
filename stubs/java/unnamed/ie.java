/*
 * Stand-in for the mini-game SDK's image request, whose package was lost (unnamed.ie, as the app's
 * provider names it): the host asks the provider to load the image at getUrl() into getTarget().
 */
package unnamed;

import android.widget.ImageView;

public class ie {
    private final String url;
    private final ImageView target;

    public ie(String url, ImageView target) {
        this.url = url;
        this.target = target;
    }

    public String getUrl() {
        return url;
    }

    public ImageView getTarget() {
        return target;
    }
}
