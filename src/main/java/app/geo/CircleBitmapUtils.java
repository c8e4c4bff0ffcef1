/*
 * Turns a bitmap into a circular one by cropping its centre square and painting that square
 * through a circle. The transformation serves both direct resource decoding and Picasso, which
 * uses key() to tell its results apart in the cache.
 */
package app.geo;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

import lime.taxi.key.lib.ngui.ClientApplication;

abstract public class CircleBitmapUtils {
    public static Bitmap createCircularBitmap(int id) {
        final Resources resources = ClientApplication.getInstance().getResources();
        final Bitmap bitmap = BitmapFactory.decodeResource(resources, id);

        final Transformation transform = new CircleTransformation();
        return transform.transform(bitmap);
    }

    public static class CircleTransformation implements Transformation {


        @Override
        public Bitmap transform(Bitmap source) {
            // Side of the largest centred square; e.g. a 200x100 source gives size 100 with x 50
            // and y 0.
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // createBitmap may return the source itself when no crop is needed, so the source is
            // recycled only when a new bitmap was made.
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size/2f;
            // A circle of radius size/2, centred in the square, is filled from the shader; pixels
            // outside it are left as createBitmap made them.
            canvas.drawCircle(r, r, r, paint);

            // The shader has already been drawn, so the cropped copy is no longer needed.
            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            return "circle";
        }
    }
}
