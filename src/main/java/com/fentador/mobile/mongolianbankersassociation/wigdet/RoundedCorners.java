/*
 * A Picasso transformation that redraws a bitmap as a rounded rectangle, inset by a margin, on a
 * transparent bitmap of the same size.
 */
package com.fentador.mobile.mongolianbankersassociation.wigdet;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedCorners implements Transformation {

    private final int margin;
    private final int radius;

    public RoundedCorners(int margin, int radius) {
        this.margin = margin;
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // With CLAMP, the shader paints the source pixels at their own positions, so the rectangle
        // shows the image rather than a fill colour.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Example: a 100x100 source with margin 4 and radius 10 becomes a rectangle from 4 to 96
        // with 10-pixel corners, leaving a 4-pixel transparent border.
        canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin), radius, radius, paint);

        // Picasso's Transformation contract requires the source to be recycled when a different
        // bitmap is returned.
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        // Picasso caches results by this key. It must vary with margin and radius, or differently
        // rounded copies of one image would be mixed up.
        return "rounded(margin=" + margin + ", radius=" + radius + ")";
    }
}
