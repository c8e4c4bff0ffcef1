/*
 * Holds int values as public static, non-final fields read through the class name; no two share a
 * value, and none is a compile-time constant.
 */
package app.resourceids;

public abstract class ColorIds {

    public static int colorThis = 2131100104;
    public static int colorFor = 2131099670;
    public static int colorNew = 2131099671;
    public static int colorTry = 2131099689;
    public static int colorCase = 2131099690;
    public static int colorElse = 2131099702;
    public static int colorGoto = 2131099703;
    public static int colorBreak = 2131100105;
    public static int colorClass = 2131100108;
    public static int colorCatch = 2131100107;
}
