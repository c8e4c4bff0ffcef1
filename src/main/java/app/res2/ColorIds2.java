/*
 * Holds four hard-coded int resource ids in public, reassignable static fields.
 */
package app.res2;

/**
 * Resource ids.
 */
public abstract class ColorIds2
{
    public static int colorCase = 0x7f100236;
    public static int colorFor = 0x7f1000f8;
    public static int colorNew = 0x7f100234;
    public static int colorTry = 0x7f100235;
}
