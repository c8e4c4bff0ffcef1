/*
 * Holds styleable data for reading view attributes: int arrays of attribute resource ids and int
 * indices into them. The first block is hard-coded literals; the second is copied from the
 * generated R.styleable class. Under the Android convention, an array is passed to
 * obtainStyledAttributes, and the returned TypedArray is read at an index, where index i stands
 * for the attribute at position i of the array passed. An index is therefore valid only with the
 * array it was made for. Every field is public, static and not final, and the arrays are mutable.
 */
package app.res2;

import lime.taxi.key.lib.R;

/**
 * Styleable attribute arrays and attribute indices.
 */
public abstract class StyleableFlags
{
    /**
     * Three attribute ids, listed in ascending order. A TypedArray obtained with this array has
     * length 3, so only indices 0 to 2 are valid for it. Writing an element changes what every
     * later caller passes.
     */
    public static int[] flagFor =
    {
        0x7F030040,
        0x7F030042,
        0x7F030045,
    };
// end of flagFor
    public static int flagA = 0x00000006;
    public static int flagAbstract = 0x00000004;
    /**
     * Fields without an initializer, such as flagBreak, hold 0, the default for a static int. As
     * an index, 0 selects the first entry of its array.
     */
    public static int flagBreak;
    public static int flagCase = 0x00000002;
    public static int flagClass;
    public static int flagContinue = 0x00000006;
    public static int flagD;
    public static int flagDefault = 0x00000004;
    public static int flagE = 0x00000001;
    public static int flagExtends = 0x00000005;
    public static int flagF = 0x00000002;
    public static int flagFinal;
    public static int flagGoto;
    public static int flagH;
    public static int flagI = 0x00000001;
    public static int flagImplements = 0x00000003;
    public static int flagImport = 0x00000004;
    public static int flagInstanceof = 0x00000004;
    public static int flagInterface;
    public static int flagJ = 0x00000002;
    public static int flagK = 0x00000003;
    public static int flagL = 0x00000004;
    public static int flagM = 0x00000005;
    public static int flagN = 0x00000006;
    public static int flagNative = 0x00000005;
    public static int flagNew;
    /**
     * An index of 7 addresses the eighth entry, so it is in range only for an array of eight or
     * more entries. Among the literal arrays here, only flagG has eight.
     */
    public static int flagO = 0x00000007;
    public static int flagPackage = 0x00000002;
    public static int flagPrivate = 0x00000003;
    public static int flagProtected = 0x00000001;
    public static int flagReturn;
    public static int flagStatic = 0x00000001;
    public static int flagSuper = 0x00000001;
    public static int flagSwitch = 0x00000002;
    public static int flagSynchronized = 0x00000005;
    public static int flagThrow = 0x00000002;
    public static int flagThrows = 0x00000003;
    public static int flagTransient = 0x00000002;
    public static int flagTry = 0x00000001;
    /**
     * flagFinally, flagStrictfp and flagVolatile, declared below, list the same seven ids, but
     * each initializer builds its own array object. They compare unequal with ==, and changing one
     * leaves the others alone. flagPublic holds the same list without 0x7F03017D.
     */
    public static int flagWhile = 0x00000003;
    public static int[] flagElse =
    {
        0x7F030043,
    };
// end of flagElse
    public static int[] flagThis =
    {
        0x7F030049,
    };
// end of flagThis
    public static int[] flagCatch =
    {
        0x7F030048,
    };
// end of flagCatch
    public static int[] flagConst =
    {
        0x7F03003E,
        0x7F03003F,
        0x7F030041,
        0x7F030044,
        0x7F030046,
        0x7F030047,
    };
// end of flagConst
    public static int[] flagPublic =
    {
        0x7F0300A8,
        0x7F03017F,
        0x7F030180,
        0x7F0301AD,
        0x7F0301E1,
        0x7F030370,
    };
// end of flagPublic
    public static int[] flagFinally =
    {
        0x7F0300A8,
        0x7F03017D,
        0x7F03017F,
        0x7F030180,
        0x7F0301AD,
        0x7F0301E1,
        0x7F030370,
    };
// end of flagFinally
    public static int[] flagStrictfp =
    {
        0x7F0300A8,
        0x7F03017D,
        0x7F03017F,
        0x7F030180,
        0x7F0301AD,
        0x7F0301E1,
        0x7F030370,
    };
// end of flagStrictfp
    public static int[] flagVolatile =
    {
        0x7F0300A8,
        0x7F03017D,
        0x7F03017F,
        0x7F030180,
        0x7F0301AD,
        0x7F0301E1,
        0x7F030370,
    };
// end of flagVolatile
    public static int[] flagBArray =
    {
        0x7F030427,
        0x7F03044B,
    };
// end of flagBArray
    public static int[] flagC =
    {
        0x7F030181,
        0x7F0301C3,
        0x7F030371,
    };
// end of flagC
    public static int[] flagG =
    {
        0x7F03007C,
        0x7F0300C5,
        0x7F0301A8,
        0x7F030245,
        0x7F030362,
        0x7F0303AA,
        0x7F0303AB,
        0x7F0303B9,
    };
// end of flagG

    // Styleables of the app's widgets, read from the generated R.
    public static int[] ButtonOvalAccent = R.styleable.ButtonOvalAccent;
    /**
     * These take their values from R when StyleableFlags is initialized. By the R.styleable naming
     * convention each index belongs to the array of the same prefix, so ButtonOvalAccent_text
     * indexes ButtonOvalAccent.
     */
    public static int ButtonOvalAccent_maxLines = R.styleable.ButtonOvalAccent_maxLines;
    public static int ButtonOvalAccent_singleLine = R.styleable.ButtonOvalAccent_singleLine;
    public static int ButtonOvalAccent_text = R.styleable.ButtonOvalAccent_text;
    public static int[] ButtonSmallWaiting = R.styleable.ButtonSmallWaiting;
    public static int ButtonSmallWaiting_text = R.styleable.ButtonSmallWaiting_text;
    public static int[] ButtonWaiting = R.styleable.ButtonWaiting;
    public static int[] ButtonWaitingBorderless = R.styleable.ButtonWaitingBorderless;
    public static int ButtonWaitingBorderless_text = R.styleable.ButtonWaitingBorderless_text;
    public static int ButtonWaiting_text = R.styleable.ButtonWaiting_text;
    public static int[] ButtonWithImageOval = R.styleable.ButtonWithImageOval;
    public static int ButtonWithImageOval_icon = R.styleable.ButtonWithImageOval_icon;
    public static int ButtonWithImageOval_maxLines = R.styleable.ButtonWithImageOval_maxLines;
    public static int ButtonWithImageOval_singleLine = R.styleable.ButtonWithImageOval_singleLine;
    public static int ButtonWithImageOval_text = R.styleable.ButtonWithImageOval_text;
    public static int ButtonWithImageOval_textColor = R.styleable.ButtonWithImageOval_textColor;
    public static int ButtonWithImageOval_textSize = R.styleable.ButtonWithImageOval_textSize;
    public static int[] PayItemWidget = R.styleable.PayItemWidget;
    public static int PayItemWidget_firstLine = R.styleable.PayItemWidget_firstLine;
    public static int PayItemWidget_icon = R.styleable.PayItemWidget_icon;
    public static int PayItemWidget_secondLine = R.styleable.PayItemWidget_secondLine;
    public static int[] listItemAddressWidget = R.styleable.listItemAddressWidget;
    /**
     * The field name drops the underscore of the R entry it reads,
     * listItemAddressWidget_chevronIcon, but holds that same index. Search R by the underscore
     * form.
     */
    public static int listItemAddressWidgetChevronIcon = R.styleable.listItemAddressWidget_chevronIcon;
    public static int listItemAddressWidgetFirstLine = R.styleable.listItemAddressWidget_firstLine;
    public static int listItemAddressWidgetFirstLineAdd = R.styleable.listItemAddressWidget_firstLineAdd;
    public static int listItemAddressWidgetHeaderLine = R.styleable.listItemAddressWidget_headerLine;
    public static int listItemAddressWidgetIcon = R.styleable.listItemAddressWidget_icon;
    public static int listItemAddressWidgetSecondLine = R.styleable.listItemAddressWidget_secondLine;
}
