/*
 * Custom horizontal progress bar. It draws a rounded track, then a rounded fill whose right edge
 * scales with progress / maxProgress, then slanted translucent stripes that show only over the
 * fill, inside an offscreen layer. Sizes and colours come from XML attributes read in init. Width
 * comes from the parent's measure spec, and height is fixed to viewHeight. setProgress stores the
 * value and schedules a redraw. roundBitmap, stretchBitmap and shrinkBitmap are separate bitmap
 * helpers that each return a new bitmap.
 */
package com.quavafen.wallpaper.module.launch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.quavafen.wallpaper.R;

public class WiFiProgressBar extends View {

    //底部背景
    private int trackColor = Color.WHITE;
    //头部背景
    private int ringColor = Color.WHITE;
    //波纹
    private int waveColor = 0xffd1f4de;
    //进度条
    private int progressColor = Color.WHITE;

    private int lineColor = 0x50ffffff;

    /**
     * Set only in onMeasure, and onDraw uses it for every horizontal extent, so it is 0 until the
     * first measure.
     */
    private int viewWidth;
    // 默认高度
    private float viewHeight = 100;

    /**
     * Height of the track, centred vertically within viewHeight. After readAttributes, the sizes
     * are in whole pixels.
     */
    private float barHeight = 40;
    private float indicatorSize = 30;

    // 进度条最大值
    private float maxProgress = 100;

    /**
     * Kept as a float, but getProgress truncates it to int, and drawing goes through getProgress.
     */
    private float progress;

    private Paint trackPaint;
    private Paint progressPaint;
    private Paint bitmapPaint;
    private Paint stripePaint;

    public WiFiProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    public WiFiProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * XML attributes and paints are set up in init; this is the constructor layout inflation uses.
     */
    public WiFiProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        readAttributes(attrs);
        trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        trackPaint.setAntiAlias(true);

        // The fill colour is set in code here rather than taken from an attribute.
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#FFCA2B"));
        progressPaint.setStrokeWidth(2f);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);

        stripePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        stripePaint.setColor(Color.parseColor("#6AFFFFFF"));
        stripePaint.setStrokeWidth(15f);
        // SRC_ATOP keeps stripe pixels only where the layer already has pixels, which is the fill.
        // Outside the fill, the stripes vanish.
        stripePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    public WiFiProgressBar(Context context) {
        super(context);
        init(null);
    }


    private Bitmap roundBitmap(Bitmap bmp, float rx) {
        // A rounded rectangle is drawn first as a mask, then the source is drawn with SRC_IN. Only
        // source pixels inside the rounded shape survive, in a new ARGB_8888 bitmap of the same
        // size.
        Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 防止锯齿
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
        RectF rectF = new RectF(rect);

        // 相当于清屏
        canvas.drawARGB(0, 0, 0, 0);
        // 先画了一个带圆角的矩形
        canvas.drawRoundRect(rectF, rx, rx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 再把原来的bitmap画到现在的bitmap！！！注意这个理解
        canvas.drawBitmap(bmp, rect, rect, paint);

        return bitmap;
    }

    private void readAttributes(AttributeSet attributeSet) {
        // A null AttributeSet, as from the one-argument constructor, is accepted and every read
        // falls back to the field's current value.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.WiFiProgressBar);
        // Values are read by raw index into R.styleable.WiFiProgressBar, so each index must match
        // the generated attribute order.
        trackColor = typedArray.getColor(6, trackColor);
        ringColor = typedArray.getColor(3, ringColor);
        waveColor = typedArray.getColor(1, waveColor);
        progressColor = typedArray.getColor(9, progressColor);
        lineColor = typedArray.getColor(8, lineColor);

        // getDimension returns pixels; the (int) cast drops the fraction before the value is
        // stored back as a float.
        viewHeight = (int) typedArray.getDimension(2, viewHeight);
        barHeight = (int) typedArray.getDimension(4, barHeight);
        indicatorSize = (int) typedArray.getDimension(0, indicatorSize);

        progress = typedArray.getInteger(7, (int) progress);
        maxProgress = typedArray.getInteger(5, (int) maxProgress);

        typedArray.recycle();
    }

    public int getProgress() {
        return (int) progress;
    }

    public Bitmap stretchBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        float scalex = 2.0f;
        float scaley = 1.1f;
        matrix.postScale(scalex, scaley);
        // The bitmap is scaled 2x in width and 1.1x in height with filtering, so 100x50 becomes
        // about 200x55.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        // Only the upper bound is checked; a value equal to maxProgress is allowed.
        if (progress > maxProgress) {
            throw new RuntimeException("progress mast less than  mMaxProgress");
        }
        this.progress = progress;
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate();
    }

    public Bitmap shrinkBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        float scalex = 0.85f;
        float scaley = 0.85f;
        matrix.postScale(scalex, scaley);
        // The bitmap is scaled to 85% in both directions, so 200x100 becomes 170x85.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example with viewHeight 100, barHeight 40, indicatorSize 30 and viewWidth 500: center
        // 50, barPadding 30, progressLeft 55. The track spans x 50..450 and y 30..70, with a
        // corner radius of 20.
        float center = viewHeight / 2;
        float barPadding = (viewHeight - barHeight) / 2;
        float progressLeft = center + ((barHeight - indicatorSize) / 2);


        // 画进度背景
        RectF progressRect = new RectF(center, barPadding, viewWidth - center, barPadding + barHeight);
        canvas.drawRoundRect(progressRect, barHeight / 2, barHeight / 2, trackPaint);

        // The layer starts transparent and holds only the fill and stripes, so SRC_ATOP composites
        // against the fill, not the track.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // 画进度
        float percentProgress = indicatorSize + progressLeft
                + (viewWidth - progressLeft * 2 - indicatorSize) * getProgress() / maxProgress;

        progressRect = new RectF(center + 2, barPadding + 2, percentProgress,
                barPadding + barHeight - 2);
        canvas.drawRoundRect(progressRect, barHeight / 2, barHeight / 2, progressPaint);
        // 画进度线

        float stripeWidth = 30f;
        // The stripes cover progress / maxProgress of the full view width, one every 30 px. At 50%
        // of width 500 that is 250, giving 9 lines at offsets 0..240. Each line runs from (55 +
        // offset, -10) down-left to (55 + offset - 60, height + 10), past the view's edges.
        for (float percentProgressLine = 0, totalPercent =
             getProgress() / maxProgress * getWidth(); percentProgressLine < totalPercent;
             percentProgressLine += stripeWidth) {
            float percentProgressLineLeft = progressLeft + percentProgressLine;
            float percentProgressLineTop = -10;
            float percentProgressLineRight = percentProgressLineLeft - stripeWidth * 2;
            float percentProgressLineBottom = getHeight() + 10;
            canvas.drawLine(percentProgressLineLeft, percentProgressLineTop,
                    percentProgressLineRight, percentProgressLineBottom, stripePaint);
        }
        // Draws the finished fill and stripes onto the canvas above the track.
        canvas.restoreToCount(saveCount);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //父容器传过来的宽度的值
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The parent's size is taken whatever the spec mode, and height is always viewHeight, so
        // wrap_content width fills the offered space.
        viewWidth = widthSize;
        setMeasuredDimension(widthSize, (int) viewHeight);
    }

}
