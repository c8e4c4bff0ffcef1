/*
 * Holds int values as public static fields in an abstract class with no methods; code reads them
 * through the class name, as in AttrIds.attrFor.
 */
package app.resourceids;

public abstract class AttrIds {
    /**
     * None of the fields is final, so any code can reassign them at run time and every later
     * reader sees the new value. They are not constant expressions either, so they cannot be
     * switch case labels and are read at run time rather than inlined.
     */
    public static int attrA = 2130904058;
    public static int attrB = 2130904108;
    public static int attrC = 2130904109;
    /**
     * Declaration order does not follow numeric order, and no two fields in the class share a
     * value.
     */
    public static int attrAbstract = 2130903634;
    public static int attrBreak = 2130903071;
    public static int attrCase = 2130903051;
    public static int attrCatch = 2130903072;
    public static int attrClass = 2130903078;
    public static int attrConst = 2130903079;
    public static int attrContinue = 2130903635;
    public static int attrDefault = 2130903369;
    public static int attrElse = 2130903052;
    public static int attrExtends = 2130903370;
    public static int attrFinal = 2130903080;
    public static int attrFinally = 2130903375;
    public static int attrFor = 2130903044;
    public static int attrGoto = 2130903065;

    public static int attrImplements = 2130903922;
    public static int attrImport = 2130903259;
    public static int attrInstanceof = 2130903954;
    public static int attrInterface = 2130903891;
    public static int attrNative = 2130903261;
    public static int attrNew = 2130903045;
    public static int attrPackage = 2130903483;


    public static int attrPrivate = 2130903501;
    public static int attrProtected = 2130903893;
    public static int attrPublic = 2130903262;
    public static int attrReturn = 2130903263;
    public static int attrStatic = 2130903264;

    public static int attrStrictfp = 2130903854;
    public static int attrSuper = 2130903095;
    public static int attrSwitch = 2130903280;
    public static int attrSynchronized = 2130903996;
    public static int attrThis = 2130903069;
    public static int attrThrow = 2130903175;
    public static int attrThrows = 2130903350;
    public static int attrTransient = 2130903919;
    public static int attrTry = 2130903047;
    public static int attrVolatile = 2130903875;
    public static int attrWhile = 2130903198;

}
