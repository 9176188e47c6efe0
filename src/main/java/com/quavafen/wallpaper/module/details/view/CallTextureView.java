/*
 * TextureView whose centerCrop sets a transform matrix so the displayed video fills the view at
 * its own aspect ratio, cropping the overflow evenly on both sides.
 */
package com.quavafen.wallpaper.module.details.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

public class CallTextureView extends TextureView {
    private static final String TAG = CallTextureView.class.getSimpleName();

    // 居中裁切
    public void centerCrop(int videoWidth, int videoHeight) {
        int dispWidth = getWidth();
        int dispHeight = getHeight();

        Matrix matrix = new Matrix();
        // 屏幕尺寸和视频尺寸比例
        double screenRatio = dispWidth * 1.0f / videoWidth;
        double heightRatio = dispHeight * 1.0f / videoHeight;
        // 取更大的比例
        double max = Math.max(screenRatio, heightRatio);
        // The view stretches frames to its own size, so the matrix undoes that stretch relative to
        // the larger ratio. Example: a 1080x1920 view and a 1920x1080 video give ratios 0.5625 and
        // about 1.778, so x scales by about 3.16 and y by 1, pivoting on the centre. Both sizes
        // must be measured and non-zero.
        matrix.setScale((float) (max / screenRatio), (float)(max / heightRatio),
                dispWidth / 2, dispHeight / 2);
        setTransform(matrix);
    }

    public CallTextureView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public CallTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
