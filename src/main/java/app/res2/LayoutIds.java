package app.res2;

/**
 * Resource ids.
 */
public abstract class LayoutIds
{
    /**
     * The 0x7f0c upper half keeps this id apart from the other tables.
     */
    public static int layoutFor = 0x7f0c0000;
}
