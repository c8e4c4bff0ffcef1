/*
 * Holds three hard-coded int resource ids in public, reassignable static fields.
 */
package app.res2;

/**
 * Resource ids.
 */
public abstract class MenuIds
{
    public static int menuFor = 0x7f0d0000;
    public static int menuNew = 0x7f0d0001;
    public static int menuTry = 0x7f0d0002;
}
