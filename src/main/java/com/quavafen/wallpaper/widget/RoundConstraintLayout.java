/*
 * A ConstraintLayout that clips everything it draws, its own background included, to a rounded
 * rectangle. Corner radii come from the RoundImageView styleable, and each corner falls back to
 * the default radius. onSizeChanged rebuilds the clip path from the current size and, when
 * setCircle or setRadius/setRadii were called, from those values instead. draw paints the path
 * into one offscreen layer and the content into a second layer using SRC_IN, so only content that
 * lies over the path survives.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavafen.wallpaper.R;

import org.jetbrains.annotations.NotNull;

public class RoundConstraintLayout extends ConstraintLayout {

    private final Paint maskPaint = new Paint();
    private final Paint backgroundPaint = new Paint();
    private int topLeft;
    private int bottomLeft;
    private int topRight;
    private int bottomRight;
    private boolean uniform = false;
    private boolean circle = false;
    float defaultRadius;
    float topLeftRadius;
    float topRightRadius;
    float bottomRightRadius;
    float bottomLeftRadius;
    private Path clipPath;
    private RectF rect;
    private float[] radii;

    public RoundConstraintLayout(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The indices are positions in the RoundImageView styleable array. The default radius of 0
        // leaves the corners square when no attribute is set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);

        // 用默认的 defaultRadius 属性
        defaultRadius = typedArray.getDimension(2, 0);
        // 依次是 左上 -> 右上 -> 右下 -> 左下
        topLeftRadius = typedArray.getDimension(3, defaultRadius);
        topRightRadius = typedArray.getDimension(4, defaultRadius);
        bottomRightRadius = typedArray.getDimension(0, defaultRadius);
        bottomLeftRadius = typedArray.getDimension(1, defaultRadius);


        typedArray.recycle();

        clipPath = new Path();
        rect = new RectF();
        // addRoundRect expects eight floats: x/y pairs going clockwise from the top-left corner.
        // Giving both values of a pair the same number makes that corner circular.
        radii = new float[]{
                topLeftRadius, topLeftRadius,            // 左上圆角半径
                topRightRadius, topRightRadius,          // 右上圆角半径
                bottomRightRadius, bottomRightRadius,    // 右下圆角半径
                bottomLeftRadius, bottomLeftRadius       // 左下角圆角半径
        };

        // 设置 Paint 对象

        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        // With SRC_IN, the inner layer keeps its content only where the layer below it, which
        // holds the path, has alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        // Only this paint's alpha affects the result. SRC_IN keeps the content's colors and takes
        // coverage from the path.
        backgroundPaint.setColor(Color.BLACK);

        // These corner values are used only once setRadii has set uniform. Until then the radii
        // from the attributes apply.
        bottomRight = 0;
        topRight = 0;
        bottomLeft = 0;
        topLeft = 0;
        // draw() does the clipping, so it must run even without a background.
        setWillNotDraw(false);
    }


    @Override
    public void draw(Canvas canvas) {
        // The first layer receives the rounded path and the second receives the children. The
        // first restore merges the children with SRC_IN, and the second writes the clipped result
        // to the screen. Before the first onSizeChanged, rect is empty and nothing is drawn.
        canvas.saveLayer(rect, backgroundPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawPath(clipPath, backgroundPaint);
        canvas.saveLayer(rect, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
        canvas.restore();
    }

    /**
     * Read only in onSizeChanged, so it must be set before the view is sized.
     */
    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public void setRadius(int radius) {
        this.uniform = true;
        this.setRadii(radius, radius, radius, radius);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        rect.set(0.f, 0.f, w, h);
        if (circle) {
            // The radius uses the width only, with integer division. For example, w = 201 gives a
            // radius of 100.
            float radius = w / 2;
            radii = new float[]{
                    radius, radius,
                    radius, radius,
                    radius, radius,
                    radius, radius
            };
        } else {
            // When neither circle nor uniform is set, the radii built from the attributes in the
            // constructor stay in place.
            if (uniform) {
                radii = new float[]{
                        topLeft, topLeft,
                        topRight, topRight,
                        bottomRight, bottomRight,
                        bottomLeft, bottomLeft
                };
            }
        }
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
    }


    /**
     * The parameter order is tl, bl, tr, br, which differs from the clockwise order of the array.
     * The values are only stored, and they take effect at the next onSizeChanged.
     */
    public void setRadii(int tl, int bl, int tr, int br) {
        this.uniform = true;
        this.bottomLeft = bl;
        this.topLeft = tl;
        this.topRight = tr;
        this.bottomRight = br;
    }

}
