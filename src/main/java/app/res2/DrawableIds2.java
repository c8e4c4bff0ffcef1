package app.res2;

/**
 * Resource ids.
 */
public abstract class DrawableIds2
{
    /**
     * These ids share the upper half 0x7f0e and run consecutively from zero.
     */
    public static int drawableFor = 0x7f0e0000;
    public static int drawableNew = 0x7f0e0001;
}
