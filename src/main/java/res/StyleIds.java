package res;

import lime.taxi.key.lib.R;

/**
 * Style ids, read from the generated R.
 */
public abstract class StyleIds
{
    public static int chipOther = R.style.chipOther;
    public static int tipButtonFirst = R.style.tipButtonFirst;
    public static int tipButtonLast = R.style.tipButtonLast;
    public static int tipButtonMiddle = R.style.tipButtonMiddle;
}
