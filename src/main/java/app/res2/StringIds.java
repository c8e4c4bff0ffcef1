/*
 * Holds string resource ids as public static int fields, in three blocks: ids copied from the
 * generated R class by fully qualified name, hard-coded hexadecimal literals, and ids copied
 * through the imported R. Each field holds an id, not text. The text comes from resolving the id
 * through Android resources, which pick the value for the current locale and configuration. Every
 * field is assigned in textual order when the class is first initialized. No field is final, so
 * any field can be reassigned at run time and none is a compile-time constant.
 */
package app.res2;

import lime.taxi.key.lib.R;

/**
 * Resource ids.
 */
public abstract class StringIds
{
    /**
     * The fully qualified name refers to the same R class as the import above, so the short
     * R.string form would read the same field. The int cannot be passed where a String is
     * expected. It must first be resolved with Resources.getString, or handed to an int overload
     * such as TextView.setText(int), which resolves it itself.
     */
    public static int addressBaseType = lime.taxi.key.lib.R.string.addressBaseType;
    public static int addressBaseLime = lime.taxi.key.lib.R.string.addressBaseLime;
    public static int addressBaseYandex = lime.taxi.key.lib.R.string.addressBaseYandex;
    public static int addressBaseGoogle = lime.taxi.key.lib.R.string.addressBaseGoogle;
    /**
     * Holds the id of a string resource, not a URL. Code must resolve it to text before use.
     * Resource values can differ per configuration, so the text returned depends on the qualifiers
     * that match the device when it is resolved.
     */
    public static int mainServerUrl = lime.taxi.key.lib.R.string.mainServerUrl;
    /**
     * mainServerUrl with mainServerSni, and reserveServerUrl with reserveServerSni, are two pairs
     * of separate entries. Nothing here ties the members of a pair together, so editing one
     * resource leaves its partner as it was.
     */
    public static int mainServerSni = lime.taxi.key.lib.R.string.mainServerSni;
    public static int reserveServerUrl = lime.taxi.key.lib.R.string.reserveServerUrl;
    public static int reserveServerSni = lime.taxi.key.lib.R.string.reserveServerSni;
    public static int stringIdents = lime.taxi.key.lib.R.string.stringIdents;
    public static int stringEmptyAddress = lime.taxi.key.lib.R.string.stringEmptyAddress;
    /**
     * This is the last field copied by fully qualified name; from the next field on, values are
     * written as literals.
     */
    public static int defaultErrorMessage = lime.taxi.key.lib.R.string.defaultErrorMessage;
    /**
     * Every literal in this block shares the upper bits 0x7f0f and differs in its low 16 bits. For
     * example, 0x7f0f0077 is 2131689591 in decimal, the form a log or debugger prints. Being fixed
     * in source, each literal matches a string only while the built resource table gives that
     * string this number.
     */
    public static int stringA = 0x7f0f0077;
    /**
     * Within this group the values rise with the suffix: the low bits run 0x77, 0xd3, 0x13f,
     * 0x1bc, 0x227. The steps are 92, 108, 125 and 107, so no fixed stride links one suffix to the
     * next.
     */
    public static int stringA0 = 0x7f0f00d3;
    public static int stringA1 = 0x7f0f013f;
    public static int stringA2 = 0x7f0f01bc;
    public static int stringA3 = 0x7f0f0227;
    public static int stringB = 0x7f0f0078;
    public static int stringB0 = 0x7f0f00dc;
    public static int stringB1 = 0x7f0f0140;
    public static int stringB2 = 0x7f0f01bf;
    public static int stringB3 = 0x7f0f0228;
    public static int stringC = 0x7f0f0079;
    public static int stringC0 = 0x7f0f00df;
    public static int stringC1 = 0x7f0f0141;
    public static int stringC2 = 0x7f0f01c0;
    public static int stringC3 = 0x7f0f0229;
    public static int stringD = 0x7f0f007a;
    public static int stringD0 = 0x7f0f00e0;
    public static int stringD1 = 0x7f0f0146;
    public static int stringD2 = 0x7f0f01c1;
    public static int stringD3 = 0x7f0f022a;
    /**
     * stringA to stringD run from 0x77 to 0x7a in the low bits, then stringE jumps to 0x8e. Fields
     * declared next to each other need not hold neighbouring ids.
     */
    public static int stringE = 0x7f0f008e;
    public static int stringE0 = 0x7f0f00e4;
    public static int stringE1 = 0x7f0f0147;
    public static int stringE2 = 0x7f0f01c2;
    public static int stringE3 = 0x7f0f022b;
    public static int stringF = 0x7f0f008f;
    public static int stringF0 = 0x7f0f00e7;
    public static int stringF1 = 0x7f0f0148;
    public static int stringF2 = 0x7f0f01c4;
    public static int stringF3 = 0x7f0f022c;
    public static int stringG = 0x7f0f0090;
    public static int stringG0 = 0x7f0f00ee;
    public static int stringG1 = 0x7f0f014c;
    public static int stringG2 = 0x7f0f01c5;
    public static int stringG3 = 0x7f0f022d;
    public static int stringH = 0x7f0f0091;
    public static int stringH0 = 0x7f0f00ef;
    public static int stringH1 = 0x7f0f014d;
    public static int stringH2 = 0x7f0f01c6;
    public static int stringH3 = 0x7f0f022f;
    public static int stringI = 0x7f0f0092;
    public static int stringI0 = 0x7f0f00f0;
    public static int stringI1 = 0x7f0f014e;
    public static int stringI2 = 0x7f0f01ec;
    public static int stringI3 = 0x7f0f0233;
    public static int stringJ = 0x7f0f0093;
    public static int stringJ0 = 0x7f0f00f2;
    public static int stringJ1 = 0x7f0f014f;
    public static int stringJ2 = 0x7f0f01ed;
    public static int stringJ3 = 0x7f0f0234;
    public static int stringK = 0x7f0f0094;
    public static int stringK0 = 0x7f0f00f5;
    public static int stringK1 = 0x7f0f0150;
    public static int stringK2 = 0x7f0f01ee;
    public static int stringK3 = 0x7f0f0235;
    public static int stringL = 0x7f0f0095;
    public static int stringL0 = 0x7f0f00f7;
    public static int stringL1 = 0x7f0f0155;
    public static int stringL2 = 0x7f0f01ef;
    public static int stringL3 = 0x7f0f0236;
    /**
     * From stringM through stringZ each group stops at suffix 2. Unlike stringA to stringL, no
     * field from stringM3 to stringZ3 exists.
     */
    public static int stringM = 0x7f0f0096;
    public static int stringM0 = 0x7f0f00f8;
    public static int stringM1 = 0x7f0f0156;
    public static int stringM2 = 0x7f0f01f0;
    public static int stringN = 0x7f0f0097;
    public static int stringN0 = 0x7f0f00f9;
    public static int stringN1 = 0x7f0f0157;
    public static int stringN2 = 0x7f0f01f1;
    public static int stringO = 0x7f0f0098;
    public static int stringO0 = 0x7f0f00fa;
    public static int stringO1 = 0x7f0f0158;
    public static int stringO2 = 0x7f0f01f2;
    public static int stringP = 0x7f0f009a;
    public static int stringP0 = 0x7f0f0100;
    public static int stringP1 = 0x7f0f0159;
    public static int stringP2 = 0x7f0f01f5;
    public static int stringQ = 0x7f0f009b;
    public static int stringQ0 = 0x7f0f0101;
    public static int stringQ1 = 0x7f0f015a;
    public static int stringQ2 = 0x7f0f01f6;
    public static int stringR = 0x7f0f009c;
    public static int stringR0 = 0x7f0f0102;
    public static int stringR1 = 0x7f0f015b;
    public static int stringR2 = 0x7f0f01f7;
    public static int stringS = 0x7f0f009d;
    public static int stringS0 = 0x7f0f0103;
    public static int stringS1 = 0x7f0f015d;
    public static int stringS2 = 0x7f0f01f8;
    public static int stringT = 0x7f0f009e;
    public static int stringT0 = 0x7f0f0104;
    public static int stringT1 = 0x7f0f015e;
    public static int stringT2 = 0x7f0f01f9;
    public static int stringU = 0x7f0f00a0;
    public static int stringU0 = 0x7f0f0105;
    public static int stringU1 = 0x7f0f015f;
    public static int stringU2 = 0x7f0f01ff;
    public static int stringV = 0x7f0f00a1;
    public static int stringV0 = 0x7f0f0107;
    public static int stringV1 = 0x7f0f0160;
    public static int stringV2 = 0x7f0f0201;
    public static int stringW = 0x7f0f00a2;
    public static int stringW0 = 0x7f0f0108;
    public static int stringW1 = 0x7f0f0161;
    public static int stringW2 = 0x7f0f0202;
    public static int stringX = 0x7f0f00a3;
    public static int stringX0 = 0x7f0f010d;
    public static int stringX1 = 0x7f0f0162;
    public static int stringX2 = 0x7f0f0203;
    public static int stringY = 0x7f0f00a4;
    public static int stringY0 = 0x7f0f010e;
    public static int stringY1 = 0x7f0f0163;
    public static int stringY2 = 0x7f0f0204;
    public static int stringZ = 0x7f0f00a5;
    public static int stringZ0 = 0x7f0f0111;
    public static int stringZ1 = 0x7f0f0164;
    public static int stringZ2 = 0x7f0f0205;
    /**
     * The lower-case groups start below the upper-case ones: stringLowerA is 0x7f0f004f, smaller
     * than stringA's 0x7f0f0077. Across blocks, source order does not follow id order.
     */
    public static int stringLowerA = 0x7f0f004f;
    public static int stringLowerA0 = 0x7f0f00a7;
    public static int stringLowerA1 = 0x7f0f0112;
    public static int stringLowerA2 = 0x7f0f0165;
    public static int stringLowerA3 = 0x7f0f0206;
    /**
     * Fields such as stringAbstract, which have no letter or digit suffix, sit among the
     * lower-case groups in alphabetical order. They hold the lowest ids of this block, from
     * 0x7f0f001b (stringFor) up to 0x7f0f004e (stringSynchronized), all below stringLowerA.
     */
    public static int stringAbstract = 0x7f0f0042;
    public static int stringLowerB = 0x7f0f0055;
    public static int stringLowerB0 = 0x7f0f00a8;
    public static int stringLowerB1 = 0x7f0f0113;
    public static int stringLowerB2 = 0x7f0f0166;
    public static int stringLowerB3 = 0x7f0f0207;
    public static int stringBreak = 0x7f0f0022;
    public static int stringLowerC = 0x7f0f005b;
    public static int stringLowerC0 = 0x7f0f00a9;
    public static int stringLowerC1 = 0x7f0f0114;
    public static int stringLowerC2 = 0x7f0f0167;
    public static int stringLowerC3 = 0x7f0f0208;
    /**
     * Because the field is not final it is not a constant expression, so it cannot be a case label
     * in a switch. Code that branches on these ids has to compare them with if/else instead.
     */
    public static int stringCase = 0x7f0f001e;
    public static int stringCatch = 0x7f0f0023;
    public static int stringClass = 0x7f0f0025;
    public static int stringConst = 0x7f0f0026;
    public static int stringContinue = 0x7f0f0043;
    public static int stringLowerD = 0x7f0f005c;
    public static int stringLowerD0 = 0x7f0f00aa;
    public static int stringLowerD1 = 0x7f0f0118;
    public static int stringLowerD2 = 0x7f0f016a;
    public static int stringLowerD3 = 0x7f0f020b;
    public static int stringDefault = 0x7f0f0036;
    public static int stringLowerE = 0x7f0f005d;
    public static int stringLowerE0 = 0x7f0f00ab;
    public static int stringLowerE1 = 0x7f0f0119;
    public static int stringLowerE2 = 0x7f0f016b;
    public static int stringLowerE3 = 0x7f0f020c;
    public static int stringElse = 0x7f0f001f;
    public static int stringExtends = 0x7f0f0038;
    public static int stringLowerF = 0x7f0f005e;
    public static int stringLowerF0 = 0x7f0f00ac;
    public static int stringLowerF1 = 0x7f0f011a;
    public static int stringLowerF2 = 0x7f0f016c;
    public static int stringLowerF3 = 0x7f0f020d;
    public static int stringFinal = 0x7f0f0027;
    public static int stringFinally = 0x7f0f003c;
    /**
     * At 0x7f0f001b, or 2131689499 in decimal, this is the smallest literal in the class.
     */
    public static int stringFor = 0x7f0f001b;
    public static int stringLowerG = 0x7f0f005f;
    public static int stringLowerG0 = 0x7f0f00ad;
    public static int stringLowerG1 = 0x7f0f011b;
    public static int stringLowerG2 = 0x7f0f0170;
    public static int stringLowerG3 = 0x7f0f020f;
    public static int stringGoto = 0x7f0f0020;
    public static int stringLowerH = 0x7f0f0060;
    public static int stringLowerH0 = 0x7f0f00af;
    public static int stringLowerH1 = 0x7f0f011d;
    public static int stringLowerH2 = 0x7f0f0171;
    public static int stringLowerH3 = 0x7f0f0210;
    public static int stringLowerI = 0x7f0f0061;
    public static int stringLowerI0 = 0x7f0f00b4;
    public static int stringLowerI1 = 0x7f0f011e;
    public static int stringLowerI2 = 0x7f0f0172;
    public static int stringLowerI3 = 0x7f0f0211;
    public static int stringImplements = 0x7f0f004a;
    public static int stringImport = 0x7f0f002d;
    public static int stringInstanceof = 0x7f0f004d;
    public static int stringInterface = 0x7f0f0047;
    public static int stringLowerJ = 0x7f0f0062;
    public static int stringLowerJ0 = 0x7f0f00b5;
    public static int stringLowerJ1 = 0x7f0f011f;
    public static int stringLowerJ2 = 0x7f0f0173;
    public static int stringLowerJ3 = 0x7f0f0212;
    public static int stringLowerK = 0x7f0f0063;
    public static int stringLowerK0 = 0x7f0f00b7;
    public static int stringLowerK1 = 0x7f0f0120;
    public static int stringLowerK2 = 0x7f0f0174;
    public static int stringLowerK3 = 0x7f0f0213;
    public static int stringLowerL = 0x7f0f0064;
    public static int stringLowerL0 = 0x7f0f00ba;
    public static int stringLowerL1 = 0x7f0f0121;
    public static int stringLowerL2 = 0x7f0f0175;
    public static int stringLowerL3 = 0x7f0f0214;
    public static int stringLowerM = 0x7f0f0065;
    public static int stringLowerM0 = 0x7f0f00c2;
    public static int stringLowerM1 = 0x7f0f0128;
    public static int stringLowerM2 = 0x7f0f0176;
    public static int stringLowerM3 = 0x7f0f0215;
    public static int stringLowerN = 0x7f0f0066;
    public static int stringLowerN0 = 0x7f0f00c3;
    public static int stringLowerN1 = 0x7f0f012a;
    public static int stringLowerN2 = 0x7f0f0183;
    public static int stringLowerN3 = 0x7f0f0216;
    public static int stringNative = 0x7f0f002e;
    /**
     * stringFor, stringNew, stringTry and stringCase hold the consecutive ids 0x7f0f001b to
     * 0x7f0f001e, even though their declarations are far apart.
     */
    public static int stringNew = 0x7f0f001c;
    public static int stringLowerO = 0x7f0f0067;
    public static int stringLowerO0 = 0x7f0f00c4;
    public static int stringLowerO1 = 0x7f0f012b;
    public static int stringLowerO2 = 0x7f0f0184;
    public static int stringLowerO3 = 0x7f0f0217;
    public static int stringLowerP = 0x7f0f0068;
    public static int stringLowerP0 = 0x7f0f00c5;
    public static int stringLowerP1 = 0x7f0f012d;
    public static int stringLowerP2 = 0x7f0f018e;
    public static int stringLowerP3 = 0x7f0f021a;
    public static int stringPackage = 0x7f0f003d;
    public static int stringPrivate = 0x7f0f003e;
    public static int stringProtected = 0x7f0f0048;
    public static int stringPublic = 0x7f0f002f;
    public static int stringLowerQ = 0x7f0f0069;
    public static int stringLowerQ0 = 0x7f0f00c8;
    public static int stringLowerQ1 = 0x7f0f012e;
    public static int stringLowerQ2 = 0x7f0f0191;
    public static int stringLowerQ3 = 0x7f0f021b;
    public static int stringLowerR = 0x7f0f006a;
    public static int stringLowerR0 = 0x7f0f00c9;
    public static int stringLowerR1 = 0x7f0f0130;
    public static int stringLowerR2 = 0x7f0f0192;
    public static int stringLowerR3 = 0x7f0f021c;
    public static int stringReturn = 0x7f0f0030;
    public static int stringLowerS = 0x7f0f006b;
    public static int stringLowerS0 = 0x7f0f00ca;
    public static int stringLowerS1 = 0x7f0f0131;
    public static int stringLowerS2 = 0x7f0f0194;
    public static int stringLowerS3 = 0x7f0f021d;
    public static int stringStatic = 0x7f0f0031;
    public static int stringStrictfp = 0x7f0f0044;
    public static int stringSuper = 0x7f0f0028;
    public static int stringSwitch = 0x7f0f0032;
    public static int stringSynchronized = 0x7f0f004e;
    public static int stringLowerT = 0x7f0f006c;
    public static int stringLowerT0 = 0x7f0f00cb;
    public static int stringLowerT1 = 0x7f0f0132;
    public static int stringLowerT2 = 0x7f0f01b1;
    public static int stringLowerT3 = 0x7f0f021e;
    public static int stringThis = 0x7f0f0021;
    public static int stringThrow = 0x7f0f0029;
    public static int stringThrows = 0x7f0f0034;
    public static int stringTransient = 0x7f0f0049;
    public static int stringTry = 0x7f0f001d;
    public static int stringLowerU = 0x7f0f006d;
    public static int stringLowerU0 = 0x7f0f00cc;
    public static int stringLowerU1 = 0x7f0f0133;
    public static int stringLowerU2 = 0x7f0f01b2;
    public static int stringLowerU3 = 0x7f0f0220;
    public static int stringLowerV = 0x7f0f006e;
    public static int stringLowerV0 = 0x7f0f00cd;
    public static int stringLowerV1 = 0x7f0f0134;
    public static int stringLowerV2 = 0x7f0f01b3;
    public static int stringLowerV3 = 0x7f0f0221;
    public static int stringVolatile = 0x7f0f0046;
    public static int stringLowerW = 0x7f0f006f;
    public static int stringLowerW0 = 0x7f0f00ce;
    public static int stringLowerW1 = 0x7f0f0135;
    public static int stringLowerW2 = 0x7f0f01b5;
    public static int stringLowerW3 = 0x7f0f0222;
    public static int stringWhile = 0x7f0f002a;
    public static int stringLowerX = 0x7f0f0070;
    public static int stringLowerX0 = 0x7f0f00cf;
    public static int stringLowerX1 = 0x7f0f0136;
    public static int stringLowerX2 = 0x7f0f01b7;
    public static int stringLowerX3 = 0x7f0f0223;
    public static int stringLowerY = 0x7f0f0071;
    public static int stringLowerY0 = 0x7f0f00d0;
    public static int stringLowerY1 = 0x7f0f0137;
    public static int stringLowerY2 = 0x7f0f01ba;
    public static int stringLowerY3 = 0x7f0f0225;
    public static int stringLowerZ = 0x7f0f0075;
    public static int stringLowerZ0 = 0x7f0f00d1;
    public static int stringLowerZ1 = 0x7f0f0139;
    public static int stringLowerZ2 = 0x7f0f01bb;
    /**
     * This is the last literal; the block after it reads each id from R at initialization instead
     * of fixing it in source.
     */
    public static int stringLowerZ3 = 0x7f0f0226;

    // Strings the screens read, from the generated R.
    public static int aboutTariffs = R.string.aboutTariffs;
    /**
     * Each field here copies the R.string entry of the same name when StringIds is first
     * initialized, which also loads R's string class. Reading any one field of StringIds therefore
     * assigns every field in the class first.
     */
    public static int addCard = R.string.addCard;
    public static int addOrderButtonName = R.string.addOrderButtonName;
    public static int addressAlreadyExists = R.string.addressAlreadyExists;
    public static int address_not_found_hint = R.string.address_not_found_hint;
    public static int arriveTimeDefault = R.string.arriveTimeDefault;
    public static int autoFoundStatus = R.string.autoFoundStatus;
    public static int bonusAccrued = R.string.bonusAccrued;
    public static int bonusBalance = R.string.bonusBalance;
    public static int bonusPaid = R.string.bonusPaid;
    /**
     * cancel, cancelButtonName, dialogCancel and stringCancel read four separate R entries. They
     * show the same text only if the resource files define them so, and editing one string leaves
     * the others unchanged.
     */
    public static int cancel = R.string.cancel;
    public static int cancelButtonName = R.string.cancelButtonName;
    public static int cancelOrderConfirm = R.string.cancelOrderConfirm;
    public static int cancelOrderDismiss = R.string.cancelOrderDismiss;
    public static int cancelOrderTitle = R.string.cancelOrderTitle;
    public static int cardExpired = R.string.cardExpired;
    public static int cardExpiredToast = R.string.cardExpiredToast;
    public static int cardNotFound = R.string.cardNotFound;
    public static int cashPaymentTitle = R.string.cashPaymentTitle;
    public static int channelDescription = R.string.channelDescription;
    public static int checkTripFooter = R.string.checkTripFooter;
    public static int checkTripTitle = R.string.checkTripTitle;
    public static int choosePaymentTitle = R.string.choosePaymentTitle;
    public static int chosenCityHint = R.string.chosenCityHint;
    public static int cityAddressLabel = R.string.cityAddressLabel;
    public static int commentHintCity = R.string.commentHintCity;
    public static int commentHintMap = R.string.commentHintMap;
    public static int contractPaymentLabel = R.string.contractPaymentLabel;
    public static int costDifference = R.string.costDifference;
    public static int costInfoMessage = R.string.costInfoMessage;
    public static int couponAvailableHint = R.string.couponAvailableHint;
    public static int couponChosen = R.string.couponChosen;
    public static int couponDaysLeft = R.string.couponDaysLeft;
    public static int couponDiscount = R.string.couponDiscount;
    public static int couponNominal = R.string.couponNominal;
    public static int couponNotAllowedForContract = R.string.couponNotAllowedForContract;
    public static int couponValidUntil = R.string.couponValidUntil;
    public static int defaultChannelDescription = R.string.defaultChannelDescription;
    /**
     * Holds the id of a string resource, not the text itself. Code that needs the text must first
     * resolve the id, for example with Context.getString.
     */
    public static int defaultChannelId = R.string.defaultChannelId;
    public static int defaultChannelName = R.string.defaultChannelName;
    public static int defaultRateTopicName = R.string.defaultRateTopicName;
    public static int deleteCard = R.string.deleteCard;
    public static int deleteCardTitle = R.string.deleteCardTitle;
    public static int deleteOrder = R.string.deleteOrder;
    public static int dialogCancel = R.string.dialogCancel;
    public static int dialogNo = R.string.dialogNo;
    public static int districtBanner = R.string.districtBanner;
    public static int districtsErrorMessage = R.string.districtsErrorMessage;
    public static int districtsErrorTitle = R.string.districtsErrorTitle;
    public static int editAddress = R.string.editAddress;
    public static int emptyCommentError = R.string.emptyCommentError;
    public static int emptyDescription = R.string.emptyDescription;
    public static int emptyMessageError = R.string.emptyMessageError;
    public static int feedbackTitle = R.string.feedbackTitle;
    public static int fixedCostDifference = R.string.fixedCostDifference;
    public static int howGetCoupon = R.string.howGetCoupon;
    public static int inviteFriendsLink = R.string.inviteFriendsLink;
    /**
     * loadersBreakText through loadersTryText are thirteen separate R entries declared in
     * alphabetical order. Their ids come from R, so nothing here fixes their numeric order.
     */
    public static int loadersBreakText = R.string.loadersBreakText;
    public static int loadersCaseText = R.string.loadersCaseText;
    public static int loadersCatchText = R.string.loadersCatchText;
    public static int loadersClassText = R.string.loadersClassText;
    public static int loadersConstText = R.string.loadersConstText;
    public static int loadersElseText = R.string.loadersElseText;
    public static int loadersFinalText = R.string.loadersFinalText;
    public static int loadersForText = R.string.loadersForText;
    public static int loadersGotoText = R.string.loadersGotoText;
    public static int loadersNewText = R.string.loadersNewText;
    public static int loadersSuperText = R.string.loadersSuperText;
    public static int loadersThisText = R.string.loadersThisText;
    public static int loadersTryText = R.string.loadersTryText;
    /**
     * Field names in this block keep each R entry's spelling exactly, mixing snake case such as
     * manual_address_input with camel case. The R name to search for is the field name as written.
     */
    public static int manual_address_input = R.string.manual_address_input;
    public static int mapNetworkConfig = R.string.mapNetworkConfig;
    public static int mapStyle = R.string.mapStyle;
    public static int map_point = R.string.map_point;
    public static int maxAddressesText = R.string.maxAddressesText;
    public static int newOrderMessage = R.string.newOrderMessage;
    public static int newOrderNo = R.string.newOrderNo;
    public static int newOrderTitle = R.string.newOrderTitle;
    public static int newOrderYes = R.string.newOrderYes;
    public static int noCoupon = R.string.noCoupon;
    public static int notificationTitle = R.string.notificationTitle;
    /**
     * ok and stringOk read two different entries. So do noCoupon and stringNoCoupon, and
     * couponNotAllowedForContract and stringCouponNotForContract.
     */
    public static int ok = R.string.ok;
    public static int orderDoneFailure = R.string.orderDoneFailure;
    public static int orderDoneSuccess = R.string.orderDoneSuccess;
    public static int orderNoticeButton = R.string.orderNoticeButton;
    public static int orderNoticeText = R.string.orderNoticeText;
    public static int orderNoticeTitle = R.string.orderNoticeTitle;
    public static int orderNumber = R.string.orderNumber;
    /**
     * The seven order_state_ fields read separate entries. Nothing in this class maps a state
     * value to one of them.
     */
    public static int order_state_arrival_time = R.string.order_state_arrival_time;
    public static int order_state_arriving_now = R.string.order_state_arriving_now;
    public static int order_state_auto_found = R.string.order_state_auto_found;
    public static int order_state_completed = R.string.order_state_completed;
    public static int order_state_confirm = R.string.order_state_confirm;
    public static int order_state_driver_found = R.string.order_state_driver_found;
    public static int order_state_waiting = R.string.order_state_waiting;
    public static int order_wishes = R.string.order_wishes;
    public static int payByCardConfirm = R.string.payByCardConfirm;
    public static int payByCardMessage = R.string.payByCardMessage;
    public static int payByCardTitle = R.string.payByCardTitle;
    public static int payByContract = R.string.payByContract;
    public static int payCash = R.string.payCash;
    public static int payCashConfirm = R.string.payCashConfirm;
    public static int payCashMessage = R.string.payCashMessage;
    public static int payCashTitle = R.string.payCashTitle;
    public static int payTypeMenuAction = R.string.payTypeMenuAction;
    public static int payTypeNoCard = R.string.payTypeNoCard;
    public static int payTypeNoCardHint = R.string.payTypeNoCardHint;
    public static int paymentCanceled = R.string.paymentCanceled;
    public static int paymentCash = R.string.paymentCash;
    public static int paymentContractSubtitle = R.string.paymentContractSubtitle;
    public static int paymentFailed = R.string.paymentFailed;
    public static int predvarBookedStatus = R.string.predvarBookedStatus;
    public static int primaryMatchText = R.string.primaryMatchText;
    public static int ratingSent = R.string.ratingSent;
    public static int registerPromoCode = R.string.registerPromoCode;
    public static int regularChannelName = R.string.regularChannelName;
    public static int removeAddress = R.string.removeAddress;
    public static int repeatOrder = R.string.repeatOrder;
    public static int repeatOrderFailed = R.string.repeatOrderFailed;
    public static int repeatOrderLabel = R.string.repeatOrderLabel;
    public static int requestFailedMessage = R.string.requestFailedMessage;
    public static int secondaryMatchText = R.string.secondaryMatchText;
    /**
     * Resolving this id with Resources.getString(id, args) applies String.format rules to the
     * text, while getString(id) returns the text as stored. Which call fits depends on the entry's
     * text, which is not fixed here.
     */
    public static int speedSearchFormat = R.string.speedSearchFormat;
    public static int stringCancel = R.string.stringCancel;
    public static int stringCostAccept = R.string.stringCostAccept;
    public static int stringCostDecline = R.string.stringCostDecline;
    public static int stringCostMessage = R.string.stringCostMessage;
    public static int stringCostTitle = R.string.stringCostTitle;
    public static int stringCouponNotForContract = R.string.stringCouponNotForContract;
    public static int stringDefaultTitle = R.string.stringDefaultTitle;
    public static int stringLoadError = R.string.stringLoadError;
    public static int stringNetworkError = R.string.stringNetworkError;
    public static int stringNoAddressFirst = R.string.stringNoAddressFirst;
    public static int stringNoAddressNext = R.string.stringNoAddressNext;
    public static int stringNoCoupon = R.string.stringNoCoupon;
    public static int stringOk = R.string.stringOk;
    public static int stringOrderCancelled = R.string.stringOrderCancelled;
    public static int stringOrderDone = R.string.stringOrderDone;
    public static int stringSetDefaultCard = R.string.stringSetDefaultCard;
    public static int suggestLoadError = R.string.suggestLoadError;
    public static int timeInPast = R.string.timeInPast;
    public static int timeTooFar = R.string.timeTooFar;
    public static int titleFeedback = R.string.titleFeedback;
    public static int titleTripHistory = R.string.titleTripHistory;
    public static int today = R.string.today;
    public static int tripCost = R.string.tripCost;
    public static int tripDistance = R.string.tripDistance;
    public static int tripTitle = R.string.tripTitle;
    public static int urgentChannelName = R.string.urgentChannelName;
    public static int useAddress = R.string.useAddress;
    public static int userAgreementAccept = R.string.userAgreementAccept;
    public static int userAgreementExit = R.string.userAgreementExit;
    public static int userAgreementTitle = R.string.userAgreementTitle;
    public static int waitPaymentTitle = R.string.waitPaymentTitle;
    /**
     * today and yesterday, like every field in this block, hold only an id assigned at class
     * initialization. The text is produced each time code asks resources for it, not stored here.
     */
    public static int yesterday = R.string.yesterday;
}
