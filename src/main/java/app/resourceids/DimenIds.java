/*
 * Holds int values as public static fields of an abstract class that declares no methods, read
 * through the class name. The fields are not final, so they can be reassigned at run time and
 * cannot be used as switch case labels.
 */
package app.resourceids;

public abstract class DimenIds {

    /**
     * dimenA through dimenI are consecutive values in declaration order, from 2131165266 up to
     * 2131165274.
     */
    public static int dimenA = 2131165266;
    public static int dimenB = 2131165267;
    public static int dimenC = 2131165268;
    public static int dimenD = 2131165269;
    public static int dimenE = 2131165270;
    public static int dimenF = 2131165271;
    public static int dimenG = 2131165272;
    public static int dimenH = 2131165273;
    public static int dimenI = 2131165274;

    /**
     * From here values are not in declaration order: dimenThis, 2131165199, comes before
     * dimenElse, 2131165197. No value in the class is repeated.
     */
    public static int dimenFor = 2131165190;
    public static int dimenNew = 2131165192;
    public static int dimenTry = 2131165193;
    public static int dimenCase = 2131165194;
    public static int dimenThis = 2131165199;
    public static int dimenElse = 2131165197;
    public static int dimenGoto = 2131165198;



    public static int dimenBreak = 2131165200;
    public static int dimenClass = 2131165206;
    public static int dimenCatch = 2131165205;
    public static int dimenConst = 2131165207;
    public static int dimenWhile = 2131165214;
    public static int dimenThrow = 2131165211;
    public static int dimenFinal = 2131165209;
    public static int dimenSuper = 2131165210;
    public static int dimenNative = 2131165217;
    public static int dimenImport = 2131165216;
    public static int dimenPublic = 2131165219;
    public static int dimenReturn = 2131165220;
    public static int dimenStatic = 2131165221;
    public static int dimenSwitch = 2131165233;
    public static int dimenThrows = 2131165244;

    public static int dimenDefault = 2131165245;
    public static int dimenExtends = 2131165246;
    public static int dimenFinally = 2131165247;
    public static int dimenPackage = 2131165248;
    public static int dimenAbstract = 2131165255;
    public static int dimenPrivate = 2131165254;
    public static int dimenContinue = 2131165256;
    public static int dimenStrictfp = 2131165257;
    public static int dimenVolatile = 2131165258;
    public static int dimenInterface = 2131165259;
    public static int dimenProtected = 2131165260;
    public static int dimenTransient = 2131165261;
    public static int dimenInstanceof = 2131165264;
    public static int dimenImplements = 2131165263;
    public static int dimenSynchronized = 2131165265;
}
