/*
 * Holds int values as public static, non-final fields read through the class name; none is a
 * compile-time constant and no two share a value.
 */
package app.resourceids;

public abstract class LayoutIds {
    /**
     * Values mostly rise with declaration order, but not strictly: layoutElse, 2131427339, follows
     * layoutGoto, 2131427340.
     */
    public static int layoutFor = 2131427328;
    public static int layoutNew = 2131427330;
    public static int layoutTry = 2131427331;
    public static int layoutCase = 2131427333;
    public static int layoutGoto = 2131427340;
    public static int layoutElse = 2131427339;
    public static int layoutThis = 2131427341;

    public static int layoutBreak = 2131427342;
    public static int layoutClass = 2131427344;
    public static int layoutCatch = 2131427343;
    public static int layoutConst = 2131427345;

    public static int layoutFinal = 2131427346;

    public static int layoutSuper = 2131427347;
    public static int layoutThrow = 2131427349;
    public static int layoutWhile = 2131427350;
    public static int layoutImport = 2131427351;
    public static int layoutNative = 2131427352;
    public static int layoutPublic = 2131427353;
    public static int layoutReturn = 2131427355;
    public static int layoutStatic = 2131427545;

}
