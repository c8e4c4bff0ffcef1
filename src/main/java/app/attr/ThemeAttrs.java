package app.attr;

import com.google.android.material.R;

/**
 * Theme attributes read by the themed check box.
 */
public abstract class ThemeAttrs
{
    public static int defStyleAttr = R.attr.checkboxStyle;
    public static int colorAccentAttr = R.attr.colorAccent;
    public static int colorControlNormalAttr = R.attr.colorControlNormal;
    public static int colorOnSurfaceAttr = R.attr.colorOnSurface;
}
