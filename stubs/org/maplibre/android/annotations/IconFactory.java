/* Stand-in for MapLibre Android's annotations IconFactory (org.maplibre.android), a native map renderer that
   cannot load on the JVM: makes Icons from bitmaps or drawable resources, each under a new id. */
package org.maplibre.android.annotations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class IconFactory {
    private static IconFactory instance;
    private final Context context;
    private int nextId;

    private IconFactory(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized IconFactory getInstance(Context context) {
        if (instance == null) instance = new IconFactory(context);
        return instance;
    }

    public Icon fromBitmap(Bitmap bitmap) {
        return new Icon("icon_" + (nextId++), bitmap);
    }

    public Icon fromResource(int resourceId) {
        Drawable drawable = ContextCompat.getDrawable(context, resourceId);
        if (drawable == null) throw new IllegalArgumentException("no drawable " + resourceId);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return fromBitmap(bitmap);
    }
}
