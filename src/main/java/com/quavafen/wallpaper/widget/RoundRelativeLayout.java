/*
 * A RelativeLayout that clips its children to a rounded rectangle, with radii from the RoundLayout
 * styleable fixed at construction. The clipping happens in dispatchDraw, so the view's own
 * background is drawn first and is not clipped. Two offscreen layers, the path layer and an SRC_IN
 * content layer, do the masking.
 */
package com.quavafen.wallpaper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.quavafen.wallpaper.R;

public class RoundRelativeLayout extends RelativeLayout {

    private final Paint maskPaint = new Paint();
    private final Paint backgroundPaint = new Paint();
    float defaultRadius;
    float topLeftRadius;
    float topRightRadius;
    float bottomRightRadius;
    float bottomLeftRadius;
    private Path clipPath;
    private RectF rect;
    private float[] radii;
    private int color;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The indices are positions in the RoundLayout styleable array. Corners fall back to the
        // default radius, which is 0 when the attribute is not set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);

        // 用默认的 defaultRadius 属性
        defaultRadius = typedArray.getDimension(3, 0);
        // 依次是 左上 -> 右上 -> 右下 -> 左下
        topLeftRadius = typedArray.getDimension(4, defaultRadius);
        topRightRadius = typedArray.getDimension(5, defaultRadius);
        bottomRightRadius = typedArray.getDimension(1, defaultRadius);
        bottomLeftRadius = typedArray.getDimension(2, defaultRadius);
        // Only the alpha of this color affects the clipping, because SRC_IN keeps the children's
        // colors. It falls back to opaque white.
        color = typedArray.getColor(0, Color.WHITE);

        typedArray.recycle();

        clipPath = new Path();
        rect = new RectF();
        radii = new float[]{
                topLeftRadius, topLeftRadius,            // 左上圆角半径
                topRightRadius, topRightRadius,          // 右上圆角半径
                bottomRightRadius, bottomRightRadius,    // 右下圆角半径
                bottomLeftRadius, bottomLeftRadius       // 左下角圆角半径
        };

        // 设置 Paint 对象

        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(color);
    }


    // dispatchDraw
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // dispatchDraw runs even when the view draws nothing itself, so no setWillNotDraw call is
        // needed. The two restore calls balance the two saveLayer calls.
        canvas.saveLayer(rect, backgroundPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawPath(clipPath, backgroundPaint);
        canvas.saveLayer(rect, maskPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawARGB(0, 0, 0, 0);
        super.dispatchDraw(canvas);
        canvas.restore();
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        rect.set(0.f, 0.f, w, h);
        // There is no setter for the radii, so each resize rebuilds the path with the same corners
        // and the new bounds.
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
    }

}
