package app.resources;

import com.google.android.gms.base.R;

/**
 * Drawable of the Play services availability notification action.
 */
public abstract class DrawableIds
{
    public static int actionIcon = R.drawable.common_full_open_on_phone;
}
