package app.attr;

import com.google.android.material.R;

/**
 * Default style of the themed check box.
 */
public abstract class Styles
{
    public static int checkBoxStyle = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
}
