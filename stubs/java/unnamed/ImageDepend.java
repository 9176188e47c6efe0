/*
 * Stand-in for the host's image depend, whose package was lost (unnamed.ImageDepend).
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public interface ImageDepend {
    void loadImage(Context context, ImageRequest request);

    boolean startImagePreviewActivity(Activity activity, List<String> imageSrcList, int initialPos);
}
