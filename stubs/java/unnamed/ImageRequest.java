/*
 * Stand-in for the host's image request, whose package was lost (unnamed.ImageRequest): one image
 * source and how to show it, with the listener that takes the result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public class ImageRequest {
    public final String url;
    public final File file;
    public final int resId;
    public final Uri uri;
    public int width;
    public int height;
    public ImageView.ScaleType scaleType;
    public Bitmap.Config bitmapConfig;
    public float cornerRadius;
    public float borderWidth;
    public int borderColor;
    public int placeholderResId;
    public int errorResId;
    public Drawable placeholderDrawable;
    public Drawable errorDrawable;
    public boolean isCircle;
    public Object tag;
    public LoadImageOptions.Listener listener;

    private ImageRequest(String url, File file, int resId, Uri uri) {
        this.url = url;
        this.file = file;
        this.resId = resId;
        this.uri = uri;
    }

    public ImageRequest(String url) {
        this(url, null, 0, null);
    }

    public ImageRequest(File file) {
        this(null, file, 0, null);
    }

    public ImageRequest(int resId) {
        this(null, null, resId, null);
    }

    public ImageRequest(Uri uri) {
        this(null, null, 0, uri);
    }
}
