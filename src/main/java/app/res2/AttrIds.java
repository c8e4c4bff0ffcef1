/*
 * Maps names to Android resource ids as public static int fields, in two blocks: hard-coded
 * hexadecimal literals, then ids copied from the generated R layout class. Nothing here computes
 * or looks anything up. The class is abstract and has only static fields, so it cannot be
 * instantiated directly and is used only through its fields. Every field is assigned in textual
 * order when the class is first initialized, and that step loads R's layout class for the second
 * block. No field is final, so any code can reassign one, and none can serve as a switch case
 * label.
 */
package app.res2;

import lime.taxi.key.lib.R;

/**
 * Resource ids.
 */
public abstract class AttrIds
{
    /**
     * Every literal in this block shares the upper bits 0x7f0b and differs only in its low 16
     * bits. For example, 0x7f0b0074 is 2131427444 in decimal, the form a log or debugger prints.
     * The value is fixed in source rather than read from R, so it matches a resource only while
     * the built resource table gives that resource this number.
     */
    public static int attrA = 0x7f0b0074;
    public static int attrB = 0x7f0b0075;
    public static int attrC = 0x7f0b0076;
    public static int attrD = 0x7f0b0077;
    public static int attrE = 0x7f0b0078;
    public static int attrF = 0x7f0b0079;
    public static int attrG = 0x7f0b007a;
    public static int attrH = 0x7f0b007b;
    public static int attrI = 0x7f0b007c;
    public static int attrJ = 0x7f0b007d;
    public static int attrK = 0x7f0b007e;
    public static int attrL = 0x7f0b007f;
    public static int attrM = 0x7f0b0080;
    public static int attrN = 0x7f0b0081;
    public static int attrO = 0x7f0b0082;
    public static int attrP = 0x7f0b0083;
    public static int attrQ = 0x7f0b0084;
    public static int attrR = 0x7f0b0086;
    public static int attrS = 0x7f0b0087;
    public static int attrT = 0x7f0b0088;
    public static int attrU = 0x7f0b0089;
    public static int attrV = 0x7f0b008a;
    public static int attrW = 0x7f0b008b;
    public static int attrX = 0x7f0b008c;
    public static int attrY = 0x7f0b008d;
    public static int attrZ = 0x7f0b008e;
    /**
     * attrA through attrZ rise with the alphabet, from 0x7f0b0074 to 0x7f0b008e. From here on the
     * fields are ordered by name, not by value: attrLowerA is 0x7f0b0058, while attrLowerA0 is
     * 0x7f0b008f. Source order therefore says nothing about id order.
     */
    public static int attrLowerA = 0x7f0b0058;
    public static int attrLowerA0 = 0x7f0b008f;
    public static int attrAbstract = 0x7f0b003c;
    public static int attrLowerB = 0x7f0b0059;
    public static int attrLowerB0 = 0x7f0b0090;
    public static int attrBreak = 0x7f0b0024;
    public static int attrLowerC = 0x7f0b005b;
    public static int attrLowerC0 = 0x7f0b0091;
    public static int attrCase = 0x7f0b0020;
    public static int attrCatch = 0x7f0b0025;
    public static int attrClass = 0x7f0b0027;
    public static int attrConst = 0x7f0b0028;
    public static int attrContinue = 0x7f0b004d;
    public static int attrLowerD = 0x7f0b005c;
    public static int attrLowerD0 = 0x7f0b0092;
    public static int attrDefault = 0x7f0b0037;
    public static int attrLowerE = 0x7f0b005d;
    public static int attrLowerE0 = 0x7f0b0093;
    public static int attrElse = 0x7f0b0021;
    public static int attrExtends = 0x7f0b0038;
    public static int attrLowerF = 0x7f0b005e;
    public static int attrLowerF0 = 0x7f0b0094;
    public static int attrFinal = 0x7f0b0029;
    public static int attrFinally = 0x7f0b0039;
    public static int attrFor = 0x7f0b001c;
    public static int attrLowerG = 0x7f0b005f;
    public static int attrLowerG0 = 0x7f0b00c9;
    public static int attrGoto = 0x7f0b0022;
    public static int attrLowerH = 0x7f0b0060;
    public static int attrLowerH0 = 0x7f0b00ca;
    public static int attrLowerI = 0x7f0b0062;
    public static int attrLowerI0 = 0x7f0b00cb;
    public static int attrImplements = 0x7f0b0055;
    public static int attrImport = 0x7f0b002f;
    public static int attrInstanceof = 0x7f0b0056;
    public static int attrInterface = 0x7f0b0052;
    public static int attrLowerJ = 0x7f0b0063;
    public static int attrLowerJ0 = 0x7f0b00cc;
    public static int attrLowerK = 0x7f0b0064;
    public static int attrLowerK0 = 0x7f0b00cd;
    public static int attrLowerL = 0x7f0b0065;
    public static int attrLowerL0 = 0x7f0b00ce;
    public static int attrLowerM = 0x7f0b0066;
    public static int attrLowerM0 = 0x7f0b00cf;
    public static int attrLowerN = 0x7f0b0067;
    public static int attrLowerN0 = 0x7f0b00d0;
    public static int attrNative = 0x7f0b0030;
    public static int attrNew = 0x7f0b001d;
    public static int attrLowerO = 0x7f0b0068;
    public static int attrLowerO0 = 0x7f0b00d1;
    public static int attrLowerP = 0x7f0b0069;
    public static int attrLowerP0 = 0x7f0b00d3;
    public static int attrPackage = 0x7f0b003a;
    public static int attrPrivate = 0x7f0b003b;
    public static int attrProtected = 0x7f0b0053;
    public static int attrPublic = 0x7f0b0032;
    public static int attrLowerQ = 0x7f0b006a;
    public static int attrLowerQ0 = 0x7f0b00d4;
    public static int attrLowerR = 0x7f0b006b;
    public static int attrLowerR0 = 0x7f0b00d8;
    public static int attrReturn = 0x7f0b0033;
    public static int attrLowerS = 0x7f0b006c;
    public static int attrLowerS0 = 0x7f0b00e9;
    public static int attrStatic = 0x7f0b0034;
    public static int attrStrictfp = 0x7f0b004f;
    public static int attrSuper = 0x7f0b002a;
    public static int attrSwitch = 0x7f0b0035;
    public static int attrSynchronized = 0x7f0b0057;
    public static int attrLowerT = 0x7f0b006d;
    public static int attrLowerT0 = 0x7f0b00ea;
    public static int attrThis = 0x7f0b0023;
    public static int attrThrow = 0x7f0b002c;
    public static int attrThrows = 0x7f0b0036;
    public static int attrTransient = 0x7f0b0054;
    public static int attrTry = 0x7f0b001f;
    /**
     * From attrLowerU to attrLowerZ no 0-suffixed partner field exists, unlike every group from
     * attrLowerA to attrLowerT.
     */
    public static int attrLowerU = 0x7f0b006e;
    public static int attrLowerV = 0x7f0b006f;
    public static int attrVolatile = 0x7f0b0051;
    public static int attrLowerW = 0x7f0b0070;
    public static int attrWhile = 0x7f0b002d;
    public static int attrLowerX = 0x7f0b0071;
    public static int attrLowerY = 0x7f0b0072;
    public static int attrLowerZ = 0x7f0b0073;

    // Layouts the bindings and screens inflate, read from the generated R.
    public static int activityFirstRun = R.layout.activityfirstrun;
    /**
     * Each field here copies the R.layout entry it names when AttrIds is initialized, so its value
     * is whatever id the build assigns. Reading any single field of AttrIds first runs that
     * initialization for all fields, in the order written.
     */
    public static int attrCardFrame = R.layout.attrcardframe;
    public static int attrCardImage = R.layout.attrcardimage;
    public static int attrChip = R.layout.attrchip;
    /**
     * Field names use camel case, but the R entry, which Android derives from the layout file
     * name, is all lower case; attrIconText reads R.layout.attricontext. To trace a layout, search
     * by the R name, not the field name.
     */
    public static int attrIconText = R.layout.attricontext;
    public static int attrImageText = R.layout.attrimagetext;
    public static int attrLabel = R.layout.attrlabel;
    public static int attrList = R.layout.attrlist;
    public static int attrProgressForm = R.layout.attrprogressform;
    public static int attrRecyclerForm = R.layout.attrrecyclerform;
    public static int attrScrollButton = R.layout.attrscrollbutton;
    public static int attrTextPair = R.layout.attrtextpair;
    public static int attrTextView = R.layout.attrtextview;
    public static int buttonFrame = R.layout.buttonframe;
    public static int buttonRow = R.layout.buttonrow;
    public static int detailForm = R.layout.detailform;
    public static int fabLayout2 = R.layout.fablayout2;
    /**
     * fabLayout2 and fab_layout read two different R entries. Likewise image_card and
     * attrCardImage are not aliases of each other.
     */
    public static int fab_layout = R.layout.fab_layout;
    public static int form = R.layout.form;
    public static int form2 = R.layout.form2;
    public static int formConstraint = R.layout.formconstraint;
    public static int framedButton = R.layout.framedbutton;
    public static int historyAddressItem = R.layout.historyaddressitem;
    public static int image_card = R.layout.image_card;
    public static int image_linear = R.layout.image_linear;
    public static int image_pair = R.layout.image_pair;
    public static int image_text = R.layout.image_text;
    public static int listItem = R.layout.listitem;
    public static int listRow = R.layout.listrow;
    public static int listScreen2 = R.layout.listscreen2;
    public static int list_progress = R.layout.list_progress;
    public static int loading = R.layout.loading;
    public static int loginForm = R.layout.loginform;
    public static int mainDrawer = R.layout.maindrawer;
    public static int mapBottomSheet = R.layout.mapbottomsheet;
    public static int materialButtonFrame = R.layout.materialbuttonframe;
    public static int material_card = R.layout.material_card;
    public static int progressScroll = R.layout.progressscroll;
    public static int progress_list = R.layout.progress_list;
    public static int screen = R.layout.screen;
    public static int scrollForm = R.layout.scrollform;
    public static int scroll_button = R.layout.scroll_button;
    /**
     * scrollForm reads R.layout.scrollform and scroll_form reads R.layout.scroll_form, two
     * distinct entries, as are attrScrollButton and scroll_button. Picking the wrong one inflates
     * a different layout.
     */
    public static int scroll_form = R.layout.scroll_form;
    public static int searchPanel = R.layout.searchpanel;
    public static int simpleLinear = R.layout.simplelinear;
    public static int swipeCard = R.layout.swipecard;
    public static int textFrame = R.layout.textframe;
    public static int titledText = R.layout.titledtext;
    public static int tripHistoryHeader = R.layout.triphistoryheader;
    public static int waitingScroll = R.layout.waitingscroll;
    public static int webContent = R.layout.webcontent;
}
