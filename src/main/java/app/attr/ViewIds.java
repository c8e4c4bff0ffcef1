package app.attr;

import com.google.android.material.R;

/**
 * Ids of views that the Material library creates.
 */
public abstract class ViewIds
{
    public static int bottomSheet = R.id.design_bottom_sheet;
    public static int snackbarText = R.id.snackbar_text;
}
