/*
 * Eight public static int fields, non-final and all distinct, read through the class name.
 */
package app.resourceids;

public abstract class ViewIds {

    public static int viewFor = 2131034119;
    public static int viewNew = 2131034120;
    public static int viewTry = 2131034133;
    public static int viewCase = 2131034134;
    public static int viewElse = 2131034135;
    public static int viewGoto = 2131034136;
    public static int viewThis = 2131034137;
    public static int viewBreak = 2131034138;
}
