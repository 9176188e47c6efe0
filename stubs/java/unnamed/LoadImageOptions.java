/*
 * Stand-in for the mini-app runtime's image-load options, whose package was lost
 * (unnamed.LoadImageOptions): the image source (url, file, resource or uri) and how to show it, with
 * the listener that hears the result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public class LoadImageOptions {
    public String url;
    public File file;
    public int resId;
    public Uri uri;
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
    public Listener listener;

    public interface Listener {
        void onSuccess();

        void onFail(Throwable throwable);
    }
}
