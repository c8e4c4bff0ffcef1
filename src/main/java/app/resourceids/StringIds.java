/*
 * Holds int values as public static, non-final fields read through the class name; no two share a
 * value, and declaration order does not follow numeric order.
 */
package app.resourceids;

public abstract class StringIds {

    public static int stringFor = 2131689473;
    public static int stringNew = 2131689480;
    public static int stringTry = 2131689481;
    public static int stringCase = 2131689482;
    public static int stringThis = 2131689485;
    public static int stringGoto = 2131689484;
    public static int stringElse = 2131689483;
    public static int stringBreak = 2131689486;
    public static int stringClass = 2131689488;
    public static int stringConst = 2131689489;
    public static int stringCatch = 2131689487;
    public static int stringFinal = 2131689493;

}
