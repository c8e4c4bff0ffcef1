/*
 * Holds int values as public static fields of an abstract class with no methods, read through the
 * class name. The fields are not final, so they can be reassigned at run time and are not
 * compile-time constants usable as switch case labels.
 */
package app.resourceids;

public abstract class DrawableIds {

    /**
     * These five are declared out of numeric order; drawableA, 2131231467, is the smallest of
     * them, although it is declared fourth.
     */
    public static int drawableC = 2131231484;
    public static int drawableD = 2131231485;
    public static int drawableE = 2131231489;
    public static int drawableA = 2131231467;
    public static int drawableB = 2131231483;

    /**
     * Values from here start at 2131230771 and do not follow declaration order either; no value
     * anywhere in the class repeats.
     */
    public static int drawableFor = 2131230771;
    public static int drawableNew = 2131230772;
    public static int drawableTry = 2131230773;
    public static int drawableCase = 2131230776;
    public static int drawableThis = 2131230783;
    public static int drawableElse = 2131230777;
    public static int drawableGoto = 2131230779;
    public static int drawableWhile = 2131230927;
    public static int drawableBreak = 2131230785;
    public static int drawableClass = 2131230795;
    public static int drawableCatch = 2131230786;
    public static int drawableConst = 2131230875;

    public static int drawableFinal = 2131230917;
    public static int drawableSuper = 2131230918;
    public static int drawableNative = 2131230984;
    public static int drawableImport = 2131230934;
    public static int drawablePublic = 2131231036;
    public static int drawableReturn = 2131231273;
    public static int drawableStatic = 2131231337;
    public static int drawableSwitch = 2131231385;
    public static int drawableThrows = 2131231386;
    public static int drawableDefault = 2131231387;
    public static int drawableThrow = 2131230926;
    public static int drawableExtends = 2131231392;
    public static int drawableFinally = 2131231393;
    public static int drawablePackage = 2131231394;
    public static int drawablePrivate = 2131231395;

    public static int drawableStrictfp = 2131231398;
    public static int drawableVolatile = 2131231399;
    public static int drawableAbstract = 2131231396;
    public static int drawableContinue = 2131231397;
    public static int drawableInterface = 2131231406;
    public static int drawableProtected = 2131231420;
    public static int drawableTransient = 2131231422;
    public static int drawableInstanceof = 2131231440;
    public static int drawableImplements = 2131231439;
    public static int drawableSynchronized = 2131231466;

}
