/*
 * Five public static int fields read through the class name; none is final.
 */
package app.resourceids;

public abstract class CommonIds {

    public static int idFor = 2131755014;
    public static int idNew = 2131755197;
    public static int idTry = 2131755447;
    public static int idCase = 2131755459;
    public static int idElse = 2131755460;
}
