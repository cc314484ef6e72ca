/*
 * Glide bitmap transformation that redraws an image with its two left corners rounded and the
 * other corners square. transform paints the source through a shader onto a bitmap sized like the
 * source, not like outWidth and outHeight, and drawRoundCornerRect picks the shape from the corner
 * type.
 */
package com.velratro.tmc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundCornerTransformation extends BitmapTransformation {

    //圆角半径
    private int mRadius;
    //圆角类型
    private RoundCornerType roundCornerType = RoundCornerType.LEFT;


    public RoundCornerTransformation(Context context, int radius, RoundCornerType type){
        super(context);
        this.mRadius = radius;
        this.roundCornerType = type;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int sourceWidth = toTransform.getWidth();
        int sourceHeight = toTransform.getHeight();

        // A pooled bitmap is reused when the pool returns one of that size, otherwise a new one is
        // made; alpha is enabled so the cut corners stay transparent.
        Bitmap bitmap = pool.get(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
        }
        bitmap.setHasAlpha(true);
        // Because source and target share one size, the shader maps each pixel to the same spot,
        // and pixels are drawn only where the shapes below are filled.
        BitmapShader bitmapShader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);
        drawRoundCornerRect(canvas, paint, sourceWidth, sourceHeight);
        return bitmap;
    }

    /**
     * 根据枚举类型画出不同圆角
     * @param canvas
     * @param paint
     * @param width
     * @param height
     */
    private void drawRoundCornerRect(Canvas canvas, Paint paint, int width, int height) {
        switch (roundCornerType) {
            case LEFT:
                drawLeftRoundCorner(canvas, paint, width, height);
                break;
            default:
                break;
        }
    }

    /**
     * 左下角、左上角为圆角
     * @param canvas
     * @param paint
     * @param width
     * @param height
     */
    private void drawLeftRoundCorner(Canvas canvas, Paint paint, int width, int height) {
        // The rounded rectangle is 2r wide and rounds both of its sides; the plain rectangle from
        // r to the right edge covers its right half. With radius 10 and width 100 the round shape
        // spans 0 to 20 and the rectangle 10 to 100, leaving only the left corners rounded.
        canvas.drawRoundRect(new RectF(0, 0, mRadius*2, height), mRadius, mRadius, paint);
        canvas.drawRect(new RectF(mRadius, 0, width, height), paint);
    }

    /**
     * Glide keys cached results by this id, which holds the radius only.
     */
    @Override
    public String getId() {
        return "RoundCornerTransformation(radius=" + mRadius + ")";
    }

    public enum RoundCornerType {
        LEFT
    }
}
