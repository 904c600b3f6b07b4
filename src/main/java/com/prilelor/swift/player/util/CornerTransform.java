/*
 * Picasso Transformation that paints the source through a clamped BitmapShader into a rounded
 * rectangle of the same size. The pixels outside the corners stay transparent in the ARGB_8888
 * result.
 */
package com.prilelor.swift.player.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Rounds the corners of a loaded picture with the given radius in pixels.
 */
public class CornerTransform implements Transformation {
    private final float radius;

    public CornerTransform(float radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // Picasso requires the source to be recycled when a new bitmap is returned, so it must not
        // be used after this line.
        source.recycle();
        return out;
    }

    @Override
    public String key() {
        // Picasso caches transformed bitmaps by this key, so each radius gets its own entry; for
        // example, radius 8 gives corner8.0.
        return "corner" + radius;
    }
}
