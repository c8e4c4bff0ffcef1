/*
 * Holds tables of attribute resource ids for Android's styled-attribute lookup. Each int[] lists
 * the ids asked for in one lookup. The int fields next to some arrays name positions inside them,
 * and a value read back from such a lookup sits at the same position its id has in the array.
 * Nothing here computes anything: every field gets its starting value during class initialization,
 * and the last three read theirs from Material's generated R.styleable. The fields are not final,
 * so readers get whatever they hold at run time, and each index constant is valid only with the
 * array it sits beside.
 */
package app.attr;

/**
 * Styled attribute id arrays together with the index constants that locate
 * single attributes inside them.
 */
public abstract class ThemeIds
  {

    /**
     * Twenty-nine ids in strictly ascending numeric order. Every literal array here keeps that
     * order, which is the order Android's generated styleable arrays use, so a new id goes at its
     * sorted place and not at the end. Every reader of this field gets the same array object, so
     * writing into it changes it for all later lookups. The run 2130903291 to 2130903296 at
     * positions 3 to 8 also appears inside attrs010100afTo7f020429.
     */
    public static int[]                   forIds                 = new int[] { 2130903114, 2130903121,
                                           2130903122, 2130903291, 2130903292, 2130903293, 2130903294,
                                           2130903295, 2130903296, 2130903334, 2130903351, 2130903352,
                                           2130903376, 2130903470, 2130903477, 2130903483, 2130903484,
                                           2130903487, 2130903507, 2130903526, 2130903643, 2130903828,
                                           2130903876, 2130903883, 2130903884, 2130903984, 2130903988,
                                           2130904093, 2130904106 };
    /**
     * A one-element array, so position 0 is its only valid index. Its id, 16842931, is also the
     * first entry of attrs010100b3To7f02023f and attrs010100b3To01010181, so it reads back at
     * position 0 through those arrays too.
     */
    public static int[]                   newIds                 = new int[] { 16842931 };
    /**
     * Holds the single id 16843071. That id also opens attrs0101013f, but it sits at position 11
     * of attrs010100c4To7f020453 and at position 3 of attrs0101000eTo7f0203b7. Code reading it
     * must use the position from whichever array it passed to the lookup.
     */
    public static int[]                   tryIds                 = new int[] { 16843071 };
    /**
     * Has length zero, so a lookup made with it asks for no attributes. Any indexed read such as
     * caseIds[0] throws ArrayIndexOutOfBoundsException, and no index constant can be valid for it
     * while it stays empty.
     */
    public static int[]                   caseIds                = new int[] {};
    /**
     * Six ids. Its first two, 2130903114 and 2130903121, are also the first two of forIds, and
     * 2130903470 is position 3 here but position 13 there. Positions therefore match across the
     * two arrays only at 0 and 1.
     */
    public static int[]                   elseIds                = new int[] { 2130903114, 2130903121,
                                           2130903251, 2130903470, 2130903988, 2130904106 };
    /**
     * Two ids with no index constants, so readers of a lookup made with it use 0 for 2130903396
     * and 1 for 2130903513 directly.
     */
    public static int[]                   gotoIds                = new int[] { 2130903396, 2130903513 };
    /**
     * Eight ids: one from the 1684xxxxx range, then seven from the 2130xxxxxx range. In every
     * mixed array here the smaller 1684xxxxx ids come first, which is simply what ascending
     * numeric order gives.
     */
    public static int[]                   thisIds                = new int[] { 16842994, 2130903172,
                                           2130903173, 2130903632, 2130903633, 2130903824, 2130903941,
                                           2130903943 };
    /**
     * Same six ids in the same order as attrs0101011c. The two initializers still create two
     * separate array objects, so writing into one leaves the other unchanged, and comparing them
     * with == gives false.
     */
    public static int[]                   breakIds               = new int[] { 16843036, 16843156,
                                           16843157, 16843158, 16843532, 16843533 };
    /**
     * Two ids. The second, 16843161, is also the first entry of classIds and the whole of
     * attrs01010199, so one attribute sits at position 1 here and at position 0 in those two
     * arrays.
     */
    public static int[]                   catchIds               = new int[] { 16842960, 16843161 };
    public static int[]                   classIds               = new int[] { 16843161, 16843849,
                                           16843850, 16843851 };
    /**
     * Eight ids. 2130903376 sits at position 3 here, at position 12 in forIds and at position 1 in
     * switchIds, which is why a position taken from one array is never used with another.
     */
    public static int[]                   constIds               = new int[] { 16842964, 16843919,
                                           16844096, 2130903376, 2130903397, 2130903622, 2130903623,
                                           2130903976 };
    public static int[]                   finalIds               = new int[] { 2130903970, 2130903971,
                                           2130903973, 2130903974 };
    public static int[]                   superIds               = new int[] { 2130903618, 2130903619 };
    public static int[]                   throwIds               = new int[] { 16843033, 2130903961,
                                           2130904091, 2130904092 };
    public static int[]                   whileIds               = new int[] { 16843074, 2130904087,
                                           2130904088, 2130904089 };
    /**
     * Seven ids. Its first, 16842804, also leads nativeIds, attrs01010034To7f020404,
     * attrs01010034To7f020249, attrs01010034To7f02015b and attrs01010034To7f020053, each time at
     * position 0 because it is the smallest value in all of them.
     */
    public static int[]                   importIds              = new int[] { 16842804, 16843117,
                                           16843118, 16843119, 16843120, 16843666, 16843667 };
    /**
     * Twenty-one ids. Four of them, 2130903447, 2130903456, 2130904029 and 2130904063, are also
     * the last four of attrs01010095, but here they sit at positions 15, 16, 19 and 20. The index
     * constants of attrs01010095 therefore do not apply to this array.
     */
    public static int[]                   nativeIds              = new int[] { 16842804, 2130903096,
                                           2130903097, 2130903098, 2130903099, 2130903100, 2130903360,
                                           2130903361, 2130903362, 2130903363, 2130903365, 2130903366,
                                           2130903367, 2130903368, 2130903422, 2130903447, 2130903456,
                                           2130903548, 2130903625, 2130904029, 2130904063 };
    /**
     * The largest of the id-named arrays, with over a hundred entries in ascending order and no
     * named positions. A reader must count to a position by hand, and inserting one id shifts
     * every later position by one.
     */
    public static int[]                   publicIds              = new int[] { 16842839, 16842926,
                                           2130903042, 2130903043, 2130903044, 2130903045, 2130903046,
                                           2130903047, 2130903048, 2130903049, 2130903050, 2130903051,
                                           2130903052, 2130903053, 2130903054, 2130903056, 2130903057,
                                           2130903058, 2130903059, 2130903060, 2130903061, 2130903062,
                                           2130903063, 2130903064, 2130903065, 2130903066, 2130903067,
                                           2130903068, 2130903069, 2130903070, 2130903071, 2130903072,
                                           2130903076, 2130903077, 2130903078, 2130903079, 2130903080,
                                           2130903095, 2130903147, 2130903165, 2130903166, 2130903167,
                                           2130903168, 2130903169, 2130903175, 2130903176, 2130903198,
                                           2130903207, 2130903259, 2130903260, 2130903261, 2130903262,
                                           2130903263, 2130903264, 2130903265, 2130903272, 2130903273,
                                           2130903280, 2130903306, 2130903348, 2130903349, 2130903350,
                                           2130903353, 2130903355, 2130903370, 2130903371, 2130903373,
                                           2130903374, 2130903375, 2130903483, 2130903501, 2130903628,
                                           2130903629, 2130903630, 2130903631, 2130903634, 2130903635,
                                           2130903636, 2130903637, 2130903638, 2130903639, 2130903640,
                                           2130903641, 2130903642, 2130903853, 2130903854, 2130903855,
                                           2130903875, 2130903877, 2130903891, 2130903893, 2130903894,
                                           2130903895, 2130903919, 2130903922, 2130903923, 2130903924,
                                           2130903953, 2130903954, 2130903996, 2130904040, 2130904042,
                                           2130904043, 2130904044, 2130904046, 2130904047, 2130904048,
                                           2130904049, 2130904057, 2130904058, 2130904108, 2130904109,
                                           2130904110, 2130904111, 2130904142, 2130904156, 2130904157,
                                           2130904158, 2130904159, 2130904160, 2130904161, 2130904162,
                                           2130904163, 2130904164, 2130904165 };
    public static int[]                   returnIds              = new int[] { 2130903115, 2130903125,
                                           2130903127, 2130903485, 2130903774, 2130903834, 2130904141 };
    /**
     * Nine ids. Of its last three, 2130904118, 2130904121 and 2130904123, only 2130904118 also
     * appears in attrs0101000eTo7f02043a, which holds 2130904119, 2130904120 and 2130904122
     * instead.
     */
    public static int[]                   staticIds              = new int[] { 16843065, 2130903475,
                                           2130903508, 2130903785, 2130903934, 2130903936, 2130904118,
                                           2130904121, 2130904123 };
    /**
     * Eleven ids. Its last three, 2130903846, 2130903848 and 2130903849, are positions 12 to 14 of
     * defaultIds and 0 to 2 of attrs7f020326, so one set of ids lands at different positions in
     * different arrays.
     */
    public static int[]                   switchIds              = new int[] { 2130903123, 2130903376,
                                           2130903409, 2130903410, 2130903411, 2130903412, 2130903413,
                                           2130903478, 2130903846, 2130903848, 2130903849 };
    public static int[]                   throwsIds              = new int[] { 2130903520 };
    /**
     * Eighteen ids at positions 0 to 17, read through the defaultIdsIndex fields below. For
     * example, defaultIdsIndex2 is 2, which finds defaultIds[2], the id 2130903123. That same id
     * is position 0 of switchIds, so using a defaultIds index with switchIds would read a
     * different attribute.
     */
    public static int[]                   defaultIds             = new int[] { 16843039, 16843840,
                                           2130903123, 2130903134, 2130903135, 2130903136, 2130903137,
                                           2130903138, 2130903140, 2130903141, 2130903142, 2130903462,
                                           2130903846, 2130903848, 2130903849, 2130903852, 2130903928,
                                           2130903931 };
    /**
     * Each index constant below is a number written out by hand, not derived from the array, so it
     * stays correct only while defaultIds keeps its order. Inserting an id at position n means
     * adding one to every constant from n onward. Because these fields are not final they are not
     * compile-time constants, so they cannot be case labels in a switch.
     */
    public static int                     defaultIdsIndex0       = 0;
    public static int                     defaultIdsIndex1       = 1;
    public static int                     defaultIdsIndex2       = 2;
    public static int                     defaultIdsIndex3       = 3;
    public static int                     defaultIdsIndex4       = 4;
    public static int                     defaultIdsIndex5       = 5;
    public static int                     defaultIdsIndex6       = 6;
    public static int                     defaultIdsIndex7       = 7;
    public static int                     defaultIdsIndex8       = 8;
    public static int                     defaultIdsIndex9       = 9;
    public static int                     defaultIdsIndex10      = 10;
    public static int                     defaultIdsIndex11      = 11;
    public static int                     defaultIdsIndex12      = 12;
    public static int                     defaultIdsIndex13      = 13;
    public static int                     defaultIdsIndex14      = 14;
    public static int                     defaultIdsIndex15      = 15;
    /**
     * The last named position. defaultIds has 18 entries, so position 17, which holds 2130903931,
     * has no constant even though it is a valid index.
     */
    public static int                     defaultIdsIndex16      = 16;

    /**
     * A one-element array with no constant. Its id, 2130903081, appears in no other array here,
     * and 0 is its only valid position.
     */
    public static int[]                   attrs7f020029          = new int[] { 2130903081 };

    /**
     * Thirteen ids: 16843071 and 16843072 at positions 0 and 1, then 2130903179 to 2130903303 in
     * three short runs. Only position 3 gets a name.
     */
    public static int[]                   attrs0101013f          = new int[] { 16843071, 16843072,
                                           2130903179, 2130903180, 2130903181, 2130903183, 2130903184,
                                           2130903185, 2130903297, 2130903298, 2130903300, 2130903301,
                                           2130903303 };
    /**
     * Position 3 of attrs0101013f, the id 2130903180. Counting from the start, 16843071 and
     * 16843072 are positions 0 and 1 and 2130903179 is position 2.
     */
    public static int                     attrs0101013fIndex3    = 3;

    /**
     * Forty-two ids at positions 0 to 41. The first seven come from the 1684xxxxx range, so the
     * first 2130xxxxxx id, 2130903201, is at position 7, and its constant is
     * attrs01010034To7f020404Index7.
     */
    public static int[]                   attrs01010034To7f020404 = new int[] { 16842804, 16842901,
                                           16842904, 16842923, 16843039, 16843087, 16843237, 2130903201,
                                           2130903202, 2130903205, 2130903206, 2130903209, 2130903210,
                                           2130903211, 2130903213, 2130903214, 2130903215, 2130903216,
                                           2130903217, 2130903218, 2130903219, 2130903224, 2130903225,
                                           2130903226, 2130903228, 2130903244, 2130903245, 2130903246,
                                           2130903247, 2130903248, 2130903249, 2130903250, 2130903388,
                                           2130903476, 2130903488, 2130903493, 2130903907, 2130903928,
                                           2130903931, 2130903938, 2130904059, 2130904068 };
    /**
     * Each constant equals the number in its own field name, which is how to check the whole block
     * after an edit. The constants run from Index0 up to Index37, then continue at Index39, so
     * position 38, which holds 2130903931, has no name.
     */
    public static int                     attrs01010034To7f020404Index0  = 0;
    public static int                     attrs01010034To7f020404Index1  = 1;
    public static int                     attrs01010034To7f020404Index2  = 2;
    public static int                     attrs01010034To7f020404Index3  = 3;
    public static int                     attrs01010034To7f020404Index4  = 4;
    public static int                     attrs01010034To7f020404Index5  = 5;
    public static int                     attrs01010034To7f020404Index6  = 6;
    public static int                     attrs01010034To7f020404Index7  = 7;
    public static int                     attrs01010034To7f020404Index8  = 8;
    public static int                     attrs01010034To7f020404Index9  = 9;
    public static int                     attrs01010034To7f020404Index10 = 10;
    public static int                     attrs01010034To7f020404Index11 = 11;
    public static int                     attrs01010034To7f020404Index12 = 12;
    public static int                     attrs01010034To7f020404Index13 = 13;
    public static int                     attrs01010034To7f020404Index14 = 14;
    public static int                     attrs01010034To7f020404Index15 = 15;
    public static int                     attrs01010034To7f020404Index16 = 16;
    public static int                     attrs01010034To7f020404Index17 = 17;
    public static int                     attrs01010034To7f020404Index18 = 18;
    public static int                     attrs01010034To7f020404Index19 = 19;
    public static int                     attrs01010034To7f020404Index20 = 20;
    public static int                     attrs01010034To7f020404Index21 = 21;
    public static int                     attrs01010034To7f020404Index22 = 22;
    public static int                     attrs01010034To7f020404Index23 = 23;
    public static int                     attrs01010034To7f020404Index24 = 24;
    public static int                     attrs01010034To7f020404Index25 = 25;
    public static int                     attrs01010034To7f020404Index26 = 26;
    public static int                     attrs01010034To7f020404Index27 = 27;
    public static int                     attrs01010034To7f020404Index28 = 28;
    public static int                     attrs01010034To7f020404Index29 = 29;
    public static int                     attrs01010034To7f020404Index30 = 30;
    public static int                     attrs01010034To7f020404Index31 = 31;
    public static int                     attrs01010034To7f020404Index32 = 32;
    public static int                     attrs01010034To7f020404Index33 = 33;
    public static int                     attrs01010034To7f020404Index34 = 34;
    public static int                     attrs01010034To7f020404Index35 = 35;
    public static int                     attrs01010034To7f020404Index36 = 36;
    public static int                     attrs01010034To7f020404Index37 = 37;
    /**
     * Names 2130903938. Positions 40 and 41 hold the last two ids, 2130904059 and 2130904068.
     */
    public static int                     attrs01010034To7f020404Index39 = 39;
    public static int                     attrs01010034To7f020404Index40 = 40;
    public static int                     attrs01010034To7f020404Index41 = 41;

    /**
     * Seven ids, with a constant for every position. 2130903925 and 2130903945 sit at positions 4
     * and 6 here but form positions 1 and 2 of attrs7f02009f. So attrs7f0200a0Index4 and
     * attrs7f02009fIndex1 name the same id through different arrays.
     */
    public static int[]                   attrs7f0200a0          = new int[] { 2130903200, 2130903220,
                                           2130903221, 2130903222, 2130903925, 2130903944, 2130903945 };
    public static int                     attrs7f0200a0Index0    = 0;
    public static int                     attrs7f0200a0Index1    = 1;
    public static int                     attrs7f0200a0Index2    = 2;
    public static int                     attrs7f0200a0Index3    = 3;
    public static int                     attrs7f0200a0Index4    = 4;
    public static int                     attrs7f0200a0Index5    = 5;
    public static int                     attrs7f0200a0Index6    = 6;

    public static int[]                   attrs7f0201d5          = new int[] { 2130903509, 2130903511,
                                           2130903512 };

    public static int[]                   attrs7f0200c8          = new int[] { 2130903240, 2130903243 };
    public static int                     attrs7f0200c8Index0    = 0;
    public static int                     attrs7f0200c8Index1    = 1;

    /**
     * Three ids, with worked numbers for the index rule: attrs7f0200c9Index1 names 2130903766
     * today. Inserting an id between 2130903241 and 2130903766 would leave that constant at 1, now
     * pointing at the new id, so the constants must move with the array.
     */
    public static int[]                   attrs7f0200c9          = new int[] { 2130903241, 2130903766,
                                           2130903926 };
    public static int                     attrs7f0200c9Index0    = 0;
    public static int                     attrs7f0200c9Index1    = 1;
    public static int                     attrs7f0200c9Index2    = 2;

    /**
     * Twenty ids and no index constants. 2130904093 sits at position 16 here, at 27 in forIds and
     * at 21 in attrs010100afTo7f020429.
     */
    public static int[]                   attrs7f0200d7          = new int[] { 2130903255, 2130903256,
                                           2130903304, 2130903399, 2130903400, 2130903401, 2130903402,
                                           2130903403, 2130903404, 2130903405, 2130903408, 2130903458,
                                           2130903777, 2130903914, 2130903916, 2130903977, 2130904093,
                                           2130904095, 2130904096, 2130904107 };
    public static int[]                   attrs7f020204          = new int[] { 2130903556, 2130903557 };
    /**
     * Three ids. 16843173 opens both this array and attrs010101a5To01010514, and 16843551 at
     * position 1 here is position 0 of the three attrs0101031f arrays.
     */
    public static int[]                   attrs010101a5To7f02002a = new int[] { 16843173, 16843551,
                                           2130903082 };
    public static int[]                   attrs01010107          = new int[] { 16843015, 2130903170,
                                           2130903177, 2130903178 };
    /**
     * A long array of mixed ids that holds most of the run 2130903558 to 2130903613. It shares
     * that run, with small differences, with attrs010100c4To7f020244, attrs010100c4To7f020442 and
     * attrs010100c4To7f0202ec. All four begin with 16842948, but their later entries differ, and
     * none of the four keeps index constants.
     */
    public static int[]                   attrs010100c4To7f020453 = new int[] { 16842948, 16842960,
                                           16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                                           16843002, 16843039, 16843040, 16843071, 16843072, 16843551,
                                           16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
                                           16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
                                           16843840, 2130903085, 2130903086, 2130903129, 2130903130,
                                           2130903131, 2130903197, 2130903286, 2130903287, 2130903359,
                                           2130903427, 2130903428, 2130903429, 2130903430, 2130903431,
                                           2130903432, 2130903433, 2130903434, 2130903435, 2130903436,
                                           2130903437, 2130903438, 2130903439, 2130903441, 2130903442,
                                           2130903443, 2130903444, 2130903445, 2130903465, 2130903558,
                                           2130903559, 2130903560, 2130903561, 2130903562, 2130903563,
                                           2130903564, 2130903565, 2130903566, 2130903567, 2130903568,
                                           2130903569, 2130903570, 2130903571, 2130903572, 2130903573,
                                           2130903574, 2130903575, 2130903576, 2130903577, 2130903578,
                                           2130903579, 2130903580, 2130903581, 2130903582, 2130903583,
                                           2130903584, 2130903585, 2130903586, 2130903587, 2130903588,
                                           2130903589, 2130903590, 2130903591, 2130903592, 2130903593,
                                           2130903594, 2130903595, 2130903596, 2130903597, 2130903598,
                                           2130903599, 2130903600, 2130903601, 2130903602, 2130903603,
                                           2130903605, 2130903606, 2130903607, 2130903608, 2130903609,
                                           2130903610, 2130903611, 2130903612, 2130903613, 2130903616,
                                           2130903620, 2130903818, 2130903819, 2130903861, 2130903868,
                                           2130903873, 2130903885, 2130903886, 2130903887, 2130904126,
                                           2130904128, 2130904130, 2130904147 };
    /**
     * Starts like attrs010100c4To7f020453 with 16842948, but then holds 16842965 to 16842969, so
     * its positions diverge from position 1 on. For example, 16842972 is position 2 in that array
     * and position 6 here.
     */
    public static int[]                   attrs010100c4To7f020244 = new int[] { 16842948, 16842965,
                                           16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
                                           16842997, 16842998, 16842999, 16843000, 16843001, 16843002,
                                           16843039, 16843040, 16843071, 16843072, 16843699, 16843700,
                                           16843701, 16843702, 16843840, 16844091, 16844092, 2130903129,
                                           2130903130, 2130903131, 2130903197, 2130903232, 2130903233,
                                           2130903234, 2130903235, 2130903236, 2130903283, 2130903286,
                                           2130903287, 2130903427, 2130903428, 2130903429, 2130903430,
                                           2130903431, 2130903432, 2130903433, 2130903434, 2130903435,
                                           2130903436, 2130903437, 2130903438, 2130903439, 2130903441,
                                           2130903442, 2130903443, 2130903444, 2130903445, 2130903465,
                                           2130903550, 2130903558, 2130903559, 2130903560, 2130903561,
                                           2130903562, 2130903563, 2130903564, 2130903565, 2130903566,
                                           2130903567, 2130903568, 2130903569, 2130903570, 2130903571,
                                           2130903572, 2130903573, 2130903574, 2130903575, 2130903576,
                                           2130903577, 2130903578, 2130903579, 2130903580, 2130903581,
                                           2130903582, 2130903583, 2130903584, 2130903585, 2130903586,
                                           2130903587, 2130903588, 2130903589, 2130903590, 2130903591,
                                           2130903592, 2130903593, 2130903594, 2130903595, 2130903596,
                                           2130903597, 2130903598, 2130903599, 2130903600, 2130903601,
                                           2130903602, 2130903603, 2130903605, 2130903606, 2130903607,
                                           2130903608, 2130903609, 2130903610, 2130903611, 2130903612,
                                           2130903613, 2130903616, 2130903617, 2130903620 };
    public static int[]                   attrs7f0200f9          = new int[] { 2130903289, 2130903872 };
    /**
     * Unlike attrs010100c4To7f020453, it holds 16843189, 16843190, 2130903282 and 2130903347 and
     * leaves out 2130903576 and 2130903599, among others. Each such difference shifts every later
     * position, so the two arrays cannot share indexes.
     */
    public static int[]                   attrs010100c4To7f020442 = new int[] { 16842948, 16842960,
                                           16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                                           16843002, 16843039, 16843040, 16843071, 16843072, 16843189,
                                           16843190, 16843551, 16843552, 16843553, 16843554, 16843555,
                                           16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
                                           16843702, 16843770, 16843840, 2130903085, 2130903086,
                                           2130903129, 2130903130, 2130903131, 2130903197, 2130903282,
                                           2130903286, 2130903287, 2130903347, 2130903359, 2130903427,
                                           2130903428, 2130903429, 2130903430, 2130903431, 2130903432,
                                           2130903433, 2130903434, 2130903435, 2130903436, 2130903437,
                                           2130903438, 2130903439, 2130903441, 2130903442, 2130903443,
                                           2130903444, 2130903445, 2130903465, 2130903558, 2130903559,
                                           2130903560, 2130903561, 2130903562, 2130903563, 2130903564,
                                           2130903565, 2130903566, 2130903567, 2130903568, 2130903569,
                                           2130903570, 2130903571, 2130903572, 2130903573, 2130903574,
                                           2130903575, 2130903577, 2130903578, 2130903579, 2130903580,
                                           2130903581, 2130903582, 2130903583, 2130903584, 2130903585,
                                           2130903586, 2130903587, 2130903588, 2130903589, 2130903590,
                                           2130903591, 2130903592, 2130903593, 2130903594, 2130903595,
                                           2130903596, 2130903597, 2130903598, 2130903600, 2130903601,
                                           2130903602, 2130903603, 2130903605, 2130903606, 2130903607,
                                           2130903608, 2130903609, 2130903610, 2130903611, 2130903612,
                                           2130903613, 2130903616, 2130903620, 2130903818, 2130903819,
                                           2130903861, 2130903868, 2130903873, 2130903887, 2130904128,
                                           2130904130 };
    public static int[]                   attrs7f0201f8          = new int[] { 2130903544, 2130903975 };
    /**
     * Seven ids. 2130903604 at position 4 is the id that each attrs010100c4 array skips between
     * 2130903603 and 2130903605.
     */
    public static int[]                   attrs010100b3To7f02023f = new int[] { 16842931, 2130903553,
                                           2130903554, 2130903555, 2130903604, 2130903614, 2130903615 };
    public static int[]                   attrs7f020035          = new int[] { 2130903093, 2130903328,
                                           2130903329, 2130903330, 2130903331, 2130903332, 2130903333,
                                           2130903335, 2130903336, 2130903337, 2130903783 };
    public static int[]                   attrs7f020033          = new int[] { 2130903091, 2130903092,
                                           2130903128, 2130903258, 2130903364, 2130903461, 2130903952,
                                           2130904075 };
    /**
     * Six ids. 2130903938 at position 4 here is position 39 of attrs01010034To7f020404 and
     * position 15 of attrs0101000eTo7f020449, and each of those arrays names it with its own
     * constant.
     */
    public static int[]                   attrs7f0200d6          = new int[] { 2130903254, 2130903376,
                                           2130903406, 2130903476, 2130903938, 2130903942 };

    /**
     * Two consecutive ids, both named. Its first id alone forms attrs7f02005c, so
     * attrs7f02005cTo7f02005dIndex0 and attrs7f02005cIndex0 are both 0 and both read 2130903132,
     * each through its own array.
     */
    public static int[]                   attrs7f02005cTo7f02005d = new int[] { 2130903132, 2130903133 };
    public static int                     attrs7f02005cTo7f02005dIndex0 = 0;
    public static int                     attrs7f02005cTo7f02005dIndex1 = 1;

    /**
     * Seventeen ids at positions 0 to 16. For example, attrs0101000eTo7f020449Index4 is 4, the id
     * 2130903376, but that same id is position 6 of attrs0101011f. One attribute therefore has a
     * different constant in each array.
     */
    public static int[]                   attrs0101000eTo7f020449 = new int[] { 16842766, 2130903123,
                                           2130903124, 2130903146, 2130903376, 2130903388, 2130903414,
                                           2130903415, 2130903476, 2130903486, 2130903776, 2130903882,
                                           2130903907, 2130903928, 2130903931, 2130903938, 2130904137 };
    public static int                     attrs0101000eTo7f020449Index0  = 0;
    public static int                     attrs0101000eTo7f020449Index1  = 1;
    public static int                     attrs0101000eTo7f020449Index2  = 2;
    public static int                     attrs0101000eTo7f020449Index3  = 3;
    public static int                     attrs0101000eTo7f020449Index4  = 4;
    public static int                     attrs0101000eTo7f020449Index5  = 5;
    public static int                     attrs0101000eTo7f020449Index6  = 6;
    public static int                     attrs0101000eTo7f020449Index7  = 7;
    public static int                     attrs0101000eTo7f020449Index8  = 8;
    public static int                     attrs0101000eTo7f020449Index9  = 9;
    public static int                     attrs0101000eTo7f020449Index10 = 10;
    public static int                     attrs0101000eTo7f020449Index11 = 11;
    public static int                     attrs0101000eTo7f020449Index12 = 12;
    /**
     * The constants go from Index12 to Index15, so positions 13 and 14, which hold 2130903928 and
     * 2130903931, are unnamed. Index15 reads 2130903938 and Index16 reads the last entry,
     * 2130904137.
     */
    public static int                     attrs0101000eTo7f020449Index15 = 15;
    public static int                     attrs0101000eTo7f020449Index16 = 16;

    public static int[]                   attrs7f02005c          = new int[] { 2130903132 };
    public static int                     attrs7f02005cIndex0    = 0;

    public static int[]                   attrs7f0201ef          = new int[] { 2130903535, 2130903626 };
    public static int                     attrs7f0201efIndex0    = 0;
    public static int                     attrs7f0201efIndex1    = 1;

    /**
     * Seven consecutive ids with no constants. Position i holds 2130903448 plus i for i from 0 to
     * 6; for example, position 4 is 2130903452.
     */
    public static int[]                   attrs7f020198          = new int[] { 2130903448, 2130903449,
                                           2130903450, 2130903451, 2130903452, 2130903453, 2130903454 };
    /**
     * Ten ids. 2130903456 at position 7 also occurs in nativeIds and attrs01010095, and 2130904135
     * at position 9 is the last entry.
     */
    public static int[]                   attrs01010532          = new int[] { 16844082, 16844083,
                                           16844095, 16844143, 16844144, 2130903446, 2130903455,
                                           2130903456, 2130903457, 2130904135 };

    public static int[]                   attrs01010109          = new int[] { 16843017, 16843264,
                                           2130903459 };
    public static int                     attrs01010109Index0    = 0;
    public static int                     attrs01010109Index1    = 1;
    public static int                     attrs01010109Index2    = 2;

    /**
     * Twelve ids, all from the 1684xxxxx range, with no constants.
     */
    public static int[]                   attrs0101019d          = new int[] { 16843165, 16843166,
                                           16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                                           16844048, 16844049, 16844050, 16844051 };
    public static int[]                   attrs010101a5To01010514 = new int[] { 16843173, 16844052 };
    /**
     * Fourteen ids. 2130903502 to 2130903505 sit at positions 5 to 8, and 2130903909 to 2130903911
     * at positions 10 to 12.
     */
    public static int[]                   attrs7f02002c          = new int[] { 2130903084, 2130903143,
                                           2130903163, 2130903305, 2130903325, 2130903502, 2130903503,
                                           2130903504, 2130903505, 2130903844, 2130903909, 2130903910,
                                           2130903911, 2130904149 };
    /**
     * Positions 12 to 15 of defaultIds in the same order, so attrs7f020326[i] equals defaultIds[i
     * + 12] for i from 0 to 3.
     */
    public static int[]                   attrs7f020326          = new int[] { 2130903846, 2130903848,
                                           2130903849, 2130903852 };
    /**
     * Nineteen ids. Like attrs0101031fTo7f02045b and attrs0101031fTo7f02045a it starts with
     * 16843551, but it keeps 16843552 and 16843553 at positions 1 and 2, while those two arrays go
     * straight to 16843554.
     */
    public static int[]                   attrs0101031fTo7f020442 = new int[] { 16843551, 16843552,
                                           16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
                                           16843559, 16843560, 16843770, 16843840, 2130903327, 2130903460,
                                           2130903818, 2130903820, 2130904126, 2130904128, 2130904130 };
    /**
     * Twenty-one ids whose first sixteen match attrs0101031fTo7f02045a entry for entry. The tails
     * are offset by one id: here they run 2130904151 to 2130904155, there 2130904150 to
     * 2130904154. So position 16 holds 2130904151 here and 2130904150 there.
     */
    public static int[]                   attrs0101031fTo7f02045b = new int[] { 16843551, 16843554,
                                           16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                                           16843770, 16843840, 2130903327, 2130903460, 2130903818,
                                           2130903820, 2130904128, 2130904130, 2130904151, 2130904152,
                                           2130904153, 2130904154, 2130904155 };
    /**
     * Twelve ids. 2130903863 to 2130903866 sit consecutively at positions 6 to 9.
     */
    public static int[]                   attrs7f02011f          = new int[] { 2130903327, 2130903359,
                                           2130903460, 2130903542, 2130903820, 2130903861, 2130903863,
                                           2130903864, 2130903865, 2130903866, 2130903946, 2130904128 };
    public static int[]                   attrs0101031fTo7f02045a = new int[] { 16843551, 16843554,
                                           16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                                           16843770, 16843840, 2130903327, 2130903460, 2130903818,
                                           2130903820, 2130904128, 2130904130, 2130904150, 2130904151,
                                           2130904152, 2130904153, 2130904154 };
    /**
     * Thirteen ids with two consecutive runs: 2130904132 to 2130904134 at positions 7 to 9, and
     * 2130904144 to 2130904146 at positions 10 to 12.
     */
    public static int[]                   attrs7f0201a4          = new int[] { 2130903460, 2130903820,
                                           2130903821, 2130903822, 2130903836, 2130903838, 2130903839,
                                           2130904132, 2130904133, 2130904134, 2130904144, 2130904145,
                                           2130904146 };
    /**
     * Holds most of the run found in attrs010100c4To7f020453, but without 2130903592. It ends with
     * 2130903775, 2130903779, 2130903784 and 2130903788, which no other array here contains.
     */
    public static int[]                   attrs010100c4To7f0202ec = new int[] { 16842948, 16842996,
                                           16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
                                           16843702, 2130903129, 2130903130, 2130903131, 2130903197,
                                           2130903286, 2130903287, 2130903465, 2130903558, 2130903559,
                                           2130903560, 2130903561, 2130903562, 2130903563, 2130903564,
                                           2130903565, 2130903566, 2130903567, 2130903568, 2130903569,
                                           2130903570, 2130903571, 2130903572, 2130903573, 2130903574,
                                           2130903575, 2130903576, 2130903577, 2130903578, 2130903579,
                                           2130903580, 2130903581, 2130903582, 2130903583, 2130903584,
                                           2130903585, 2130903586, 2130903587, 2130903588, 2130903589,
                                           2130903590, 2130903591, 2130903593, 2130903594, 2130903595,
                                           2130903596, 2130903597, 2130903598, 2130903599, 2130903600,
                                           2130903601, 2130903602, 2130903603, 2130903605, 2130903606,
                                           2130903607, 2130903608, 2130903609, 2130903610, 2130903611,
                                           2130903612, 2130903613, 2130903616, 2130903620, 2130903775,
                                           2130903779, 2130903784, 2130903788 };
    public static int[]                   attrs010100afTo7f020381 = new int[] { 16842927, 16842948,
                                           16843046, 16843047, 16843048, 2130903352, 2130903354,
                                           2130903780, 2130903937 };
    public static int[]                   attrs010100b3To01010181 = new int[] { 16842931, 16842996,
                                           16842997, 16843137 };
    public static int[]                   attrs7f0201d2          = new int[] { 2130903506, 2130903510 };
    public static int[]                   attrs010102ac          = new int[] { 16843436, 16843437 };
    /**
     * Four consecutive ids, 2130903116 to 2130903119, at positions 0 to 3.
     */
    public static int[]                   attrs7f02004c          = new int[] { 2130903116, 2130903117,
                                           2130903118, 2130903119 };
    /**
     * Five consecutive ids, so position i holds 2130903743 plus i for i from 0 to 4.
     */
    public static int[]                   attrs7f0202bf          = new int[] { 2130903743, 2130903744,
                                           2130903745, 2130903746, 2130903747 };

    public static int[]                   attrs01010220          = new int[] { 16843296 };
    /**
     * The single id 16843296, named at position 0. The same id is position 2 of attrs010100da,
     * where no constant names it.
     */
    public static int                     attrs01010220Index0    = 0;

    /**
     * Twenty-one ids. For example, attrs010100d4To7f0203adIndex6 is 6, the id 2130903123.
     * Positions 1 to 4 hold 16843191 to 16843194, the same four ids that open attrs010101b7 at
     * positions 0 to 3.
     */
    public static int[]                   attrs010100d4To7f0203ad = new int[] { 16842964, 16843191,
                                           16843192, 16843193, 16843194, 16843237, 2130903123,
                                           2130903124, 2130903313, 2130903376, 2130903487, 2130903489,
                                           2130903490, 2130903492, 2130903494, 2130903495, 2130903907,
                                           2130903928, 2130903931, 2130903980, 2130903981 };
    public static int                     attrs010100d4To7f0203adIndex0  = 0;
    public static int                     attrs010100d4To7f0203adIndex1  = 1;
    public static int                     attrs010100d4To7f0203adIndex2  = 2;
    public static int                     attrs010100d4To7f0203adIndex3  = 3;
    public static int                     attrs010100d4To7f0203adIndex4  = 4;
    public static int                     attrs010100d4To7f0203adIndex5  = 5;
    public static int                     attrs010100d4To7f0203adIndex6  = 6;
    public static int                     attrs010100d4To7f0203adIndex7  = 7;
    public static int                     attrs010100d4To7f0203adIndex8  = 8;
    public static int                     attrs010100d4To7f0203adIndex9  = 9;
    public static int                     attrs010100d4To7f0203adIndex10 = 10;
    public static int                     attrs010100d4To7f0203adIndex11 = 11;
    public static int                     attrs010100d4To7f0203adIndex12 = 12;
    public static int                     attrs010100d4To7f0203adIndex13 = 13;
    public static int                     attrs010100d4To7f0203adIndex14 = 14;
    public static int                     attrs010100d4To7f0203adIndex15 = 15;
    public static int                     attrs010100d4To7f0203adIndex16 = 16;
    /**
     * The constants go from Index16 to Index19, so positions 17 and 18, which hold 2130903928 and
     * 2130903931, are unnamed. Index19 and Index20 read the last two ids, 2130903980 and
     * 2130903981.
     */
    public static int                     attrs010100d4To7f0203adIndex19 = 19;
    public static int                     attrs010100d4To7f0203adIndex20 = 20;

    public static int[]                   attrs7f02009f          = new int[] { 2130903199, 2130903925,
                                           2130903945 };
    public static int                     attrs7f02009fIndex0    = 0;
    public static int                     attrs7f02009fIndex1    = 1;
    public static int                     attrs7f02009fIndex2    = 2;

    /**
     * Ten ids with no constants. 2130903338 to 2130903341 sit consecutively at positions 1 to 4,
     * and 2130904166 to 2130904168 close the array at positions 7 to 9.
     */
    public static int[]                   attrs0101020d          = new int[] { 16843277, 2130903338,
                                           2130903339, 2130903340, 2130903341, 2130903833, 2130903892,
                                           2130904166, 2130904167, 2130904168 };
    public static int[]                   attrs010101b7          = new int[] { 16843191, 16843192,
                                           16843193, 16843194, 2130903518, 2130903528, 2130903529,
                                           2130903536, 2130903537, 2130903541 };

    /**
     * Twelve ids. Position 0 holds 16843237, which is also position 6 of attrs01010034To7f020404
     * and position 5 of attrs010100d4To7f0203ad.
     */
    public static int[]                   attrs010101e5          = new int[] { 16843237, 2130903182,
                                           2130903201, 2130903203, 2130903204, 2130903205, 2130903907,
                                           2130903928, 2130903931, 2130903972, 2130903980, 2130903981 };
    public static int                     attrs010101e5Index0    = 0;
    public static int                     attrs010101e5Index1    = 1;
    public static int                     attrs010101e5Index2    = 2;
    public static int                     attrs010101e5Index3    = 3;
    public static int                     attrs010101e5Index4    = 4;
    public static int                     attrs010101e5Index5    = 5;
    public static int                     attrs010101e5Index6    = 6;
    /**
     * The constants go from Index6 to Index10, leaving positions 7 to 9 (2130903928, 2130903931
     * and 2130903972) unnamed. Index10 and Index11 read 2130903980 and 2130903981.
     */
    public static int                     attrs010101e5Index10   = 10;
    public static int                     attrs010101e5Index11   = 11;

    /**
     * Two ids, both named. Its second id alone forms attrs7f02044a, so through that array it is
     * read at position 0 rather than 1.
     */
    public static int[]                   attrs7f020089To7f02044a = new int[] { 2130903177, 2130904138 };
    public static int                     attrs7f020089To7f02044aIndex0 = 0;
    public static int                     attrs7f020089To7f02044aIndex1 = 1;

    // Same attributes as attrs7f020089To7f02044a, kept as its own set
    public static int[]                   attrs7f020089To7f02044aCopy = new int[] { 2130903177, 2130904138 };
    /**
     * These equal the constants of the array above only because the contents match. After editing
     * either array, check its constants on their own, since the two arrays are separate objects.
     */
    public static int                     attrs7f020089To7f02044aCopyIndex0 = 0;
    public static int                     attrs7f020089To7f02044aCopyIndex1 = 1;

    /**
     * The pair 2130903928 and 2130903931 on its own, with both positions named. The same pair
     * appears at other positions in defaultIds, attrs7f020101 and attrs0101000eTo7f0203b7.
     */
    public static int[]                   attrs7f020378          = new int[] { 2130903928, 2130903931 };
    public static int                     attrs7f020378Index0    = 0;
    public static int                     attrs7f020378Index1    = 1;

    /**
     * Three ids that differ from attrs01010034To7f020249 only at position 0: 16843958 here,
     * 16842804 there. Positions 1 and 2 hold 16844159 and 2130903625 in both, so Index1 and Index2
     * of the two arrays read the same ids.
     */
    public static int[]                   attrs010104b6          = new int[] { 16843958, 16844159,
                                           2130903625 };
    public static int                     attrs010104b6Index0    = 0;
    public static int                     attrs010104b6Index1    = 1;
    public static int                     attrs010104b6Index2    = 2;

    public static int[]                   attrs01010034To7f020249 = new int[] { 16842804, 16844159,
                                           2130903625 };
    public static int                     attrs01010034To7f020249Index0 = 0;
    public static int                     attrs01010034To7f020249Index1 = 1;
    public static int                     attrs01010034To7f020249Index2 = 2;

    public static int[]                   attrs7f0200ca          = new int[] { 2130903242, 2130903543 };

    public static int[]                   attrs7f020313          = new int[] { 2130903827, 2130903985,
                                           2130904094 };
    public static int                     attrs7f020313Index0    = 0;
    public static int                     attrs7f020313Index1    = 1;
    public static int                     attrs7f020313Index2    = 2;

    /**
     * Six ids, all from the 1684xxxxx range. 16842766, 16842960 and 16843156 also appear in
     * attrs01010002To7f020431, at positions 1, 2 and 4 there.
     */
    public static int[]                   attrs0101000eTo010101e0 = new int[] { 16842766, 16842960,
                                           16843156, 16843230, 16843231, 16843232 };
    /**
     * Twenty-three ids. Its first, 16842754, is also the first id of attrs01010002To0101014f.
     */
    public static int[]                   attrs01010002To7f020431 = new int[] { 16842754, 16842766,
                                           16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                                           16843234, 16843235, 16843236, 16843237, 16843375, 2130903055,
                                           2130903073, 2130903075, 2130903083, 2130903290, 2130903494,
                                           2130903495, 2130903835, 2130903935, 2130904113 };
    /**
     * Nine ids. 16843052 to 16843057 sit consecutively at positions 1 to 6.
     */
    public static int[]                   attrs010100ae          = new int[] { 16842926, 16843052,
                                           16843053, 16843054, 16843055, 16843056, 16843057, 2130903881,
                                           2130903982 };
    /**
     * Six consecutive ids, so position i holds 2130903789 plus i for i from 0 to 5.
     */
    public static int[]                   attrs7f0202ed          = new int[] { 2130903789, 2130903790,
                                           2130903791, 2130903792, 2130903793, 2130903794 };
    public static int[]                   attrs7f02002d          = new int[] { 2130903085, 2130903086,
                                           2130903359, 2130903817, 2130903819, 2130903861, 2130903885,
                                           2130903886, 2130903887, 2130904128 };
    public static int[]                   attrs7f02031d          = new int[] { 2130903837, 2130903840 };
    public static int[]                   attrs7f020031          = new int[] { 2130903089, 2130903326,
                                           2130903550, 2130903795, 2130903818, 2130903939 };
    public static int[]                   attrs7f02012e          = new int[] { 2130903342, 2130903551 };
    public static int[]                   attrs7f0203da          = new int[] { 2130904026, 2130904027,
                                           2130904028 };
    /**
     * Eleven ids. 2130903539 to 2130903541 sit at positions 6 to 8, and 2130903541 also appears in
     * attrs010101b7 and attrs010100d4To7f02037b.
     */
    public static int[]                   attrs7f020053          = new int[] { 2130903123, 2130903376,
                                           2130903517, 2130903523, 2130903524, 2130903527, 2130903539,
                                           2130903540, 2130903541, 2130903547, 2130903781 };
    public static int[]                   attrs7f0201ac          = new int[] { 2130903468, 2130903782 };
    /**
     * Twenty-three ids that share several ids with attrs7f020053 at larger positions, because this
     * array opens with three 1684xxxxx ids and has more entries in between. For example,
     * 2130903517 is position 2 there and position 5 here.
     */
    public static int[]                   attrs010100d4To7f02037b = new int[] { 16842964, 16842973,
                                           16843039, 2130903376, 2130903468, 2130903517, 2130903519,
                                           2130903522, 2130903523, 2130903524, 2130903525, 2130903528,
                                           2130903529, 2130903530, 2130903531, 2130903532, 2130903533,
                                           2130903534, 2130903538, 2130903541, 2130903781, 2130903928,
                                           2130903931 };
    public static int[]                   attrs7f0200c7          = new int[] { 2130903239, 2130904025 };
    /**
     * Nineteen ids. 2130903956 to 2130903960 sit at positions 11 to 15, and 2130904114 to
     * 2130904116 at positions 16 to 18.
     */
    public static int[]                   attrs7f020036          = new int[] { 2130903094, 2130903356,
                                           2130903357, 2130903358, 2130903624, 2130903771, 2130903778,
                                           2130903823, 2130903831, 2130903842, 2130903908, 2130903956,
                                           2130903957, 2130903958, 2130903959, 2130903960, 2130904114,
                                           2130904115, 2130904116 };
    public static int[]                   attrs01010176          = new int[] { 16843126, 16843465,
                                           2130903843 };
    public static int[]                   attrs7f0203a1          = new int[] { 2130903969 };
    public static int[]                   attrs010100dc          = new int[] { 16842972, 16843551,
                                           2130903592, 2130903818, 2130904147 };

    /**
     * One id, named at position 0. The same id, 2130903766, is position 1 of attrs7f0200c9, where
     * attrs7f0200c9Index1 names it.
     */
    public static int[]                   attrs7f0202d6          = new int[] { 2130903766 };
    public static int                     attrs7f0202d6Index0    = 0;

    public static int[]                   attrs7f0202ea          = new int[] { 2130903786, 2130904140 };
    public static int[]                   attrs7f020325          = new int[] { 2130903845, 2130903851 };
    /**
     * Twelve ids. The consecutive ids 2130903416 to 2130903420 sit at positions 3 to 7.
     */
    public static int[]                   attrs010100c4To7f02039a = new int[] { 16842948, 16842987,
                                           16842993, 2130903416, 2130903417, 2130903418, 2130903419,
                                           2130903420, 2130903552, 2130903905, 2130903951, 2130903962 };
    public static int[]                   attrs7f0201da          = new int[] { 2130903514 };

    /**
     * A single id, named at position 0. 2130903139 appears in no other array here, and it falls in
     * the gap between 2130903138 and 2130903140 in defaultIds.
     */
    public static int[]                   attrs7f020063          = new int[] { 2130903139 };
    public static int                     attrs7f020063Index0    = 0;

    /**
     * Seventeen ids with no constants. Two consecutive pairs, 2130903888 and 2130903889 and then
     * 2130903917 and 2130903918, sit at positions 10 and 11 and at 12 and 13.
     */
    public static int[]                   attrs010100da          = new int[] { 16842970, 16843039,
                                           16843296, 16843364, 2130903244, 2130903281, 2130903343,
                                           2130903463, 2130903496, 2130903549, 2130903888, 2130903889,
                                           2130903917, 2130903918, 2130903983, 2130903992, 2130904148 };

    /**
     * Ten ids, every position named. 2130903313 is skipped between 2130903312 and 2130903314, so
     * positions 0 to 4 hold 2130903308 plus the position, and positions 5 to 9 hold 2130903309
     * plus the position.
     */
    public static int[]                   attrs7f02010c          = new int[] { 2130903308, 2130903309,
                                           2130903310, 2130903311, 2130903312, 2130903314, 2130903315,
                                           2130903316, 2130903317, 2130903318 };
    public static int                     attrs7f02010cIndex0    = 0;
    public static int                     attrs7f02010cIndex1    = 1;
    public static int                     attrs7f02010cIndex2    = 2;
    public static int                     attrs7f02010cIndex3    = 3;
    public static int                     attrs7f02010cIndex4    = 4;
    public static int                     attrs7f02010cIndex5    = 5;
    public static int                     attrs7f02010cIndex6    = 6;
    public static int                     attrs7f02010cIndex7    = 7;
    public static int                     attrs7f02010cIndex8    = 8;
    public static int                     attrs7f02010cIndex9    = 9;

    /**
     * Eleven ids. The first seven are the consecutive ids 2130903297 to 2130903303; attrs0101013f
     * holds only five of them, without 2130903299 and 2130903302.
     */
    public static int[]                   attrs7f020101          = new int[] { 2130903297, 2130903298,
                                           2130903299, 2130903300, 2130903301, 2130903302, 2130903303,
                                           2130903928, 2130903931, 2130903980, 2130903981 };
    /**
     * Twenty-two ids with no constants. Its final run, 2130904118 to 2130904122, skips 2130904121.
     */
    public static int[]                   attrs0101000eTo7f02043a = new int[] { 16842766, 16842788,
                                           16843078, 16843486, 16843487, 2130903466, 2130903467,
                                           2130903545, 2130903546, 2130904076, 2130904077, 2130904078,
                                           2130904079, 2130904080, 2130904084, 2130904085, 2130904086,
                                           2130904090, 2130904118, 2130904119, 2130904120, 2130904122 };
    public static int[]                   attrs7f02038c          = new int[] { 2130903948, 2130903949,
                                           2130903950 };

    /**
     * Eight ids, every position named. For example, attrs0101011fIndex4 is 4, the id 2130903123,
     * while the same id is position 1 of attrs0101000eTo7f020449 and position 6 of
     * attrs010100d4To7f0203ad.
     */
    public static int[]                   attrs0101011f          = new int[] { 16843039, 2130903074,
                                           2130903087, 2130903120, 2130903123, 2130903124, 2130903376,
                                           2130903772 };
    public static int                     attrs0101011fIndex0    = 0;
    public static int                     attrs0101011fIndex1    = 1;
    public static int                     attrs0101011fIndex2    = 2;
    public static int                     attrs0101011fIndex3    = 3;
    public static int                     attrs0101011fIndex4    = 4;
    public static int                     attrs0101011fIndex5    = 5;
    public static int                     attrs0101011fIndex6    = 6;
    public static int                     attrs0101011fIndex7    = 7;

    public static int[]                   attrs010100b2          = new int[] { 16842930, 16843126,
                                           16843131, 16843362, 2130903876 };
    /**
     * Two ids. 2130903288 at position 1 here is position 0 of attrs7f0200f8.
     */
    public static int[]                   attrs010100d0To7f0200f8 = new int[] { 16842960, 2130903288 };
    public static int[]                   attrs0101011c          = new int[] { 16843036, 16843156,
                                           16843157, 16843158, 16843532, 16843533 };
    public static int[]                   attrs01010199          = new int[] { 16843161 };
    public static int[]                   attrs7f020130          = new int[] { 2130903344 };
    /**
     * Fourteen ids. 2130904081 to 2130904083 sit at positions 8 to 10, and 2130904124 and
     * 2130904125 at positions 12 and 13.
     */
    public static int[]                   attrs01010124          = new int[] { 16843044, 16843045,
                                           16843074, 2130903940, 2130903955, 2130903994, 2130903995,
                                           2130903997, 2130904081, 2130904082, 2130904083, 2130904117,
                                           2130904124, 2130904125 };
    public static int[]                   attrs7f02044a          = new int[] { 2130904138 };
    public static int[]                   attrs01010002To0101014f = new int[] { 16842754, 16842994,
                                           16843087 };
    /**
     * Twenty-six ids running from 2130903998 to 2130904024 without 2130904021. Position i holds
     * 2130903998 plus i up to position 22, and 2130903999 plus i from position 23 to 25.
     */
    public static int[]                   attrs7f0203be          = new int[] { 2130903998, 2130903999,
                                           2130904000, 2130904001, 2130904002, 2130904003, 2130904004,
                                           2130904005, 2130904006, 2130904007, 2130904008, 2130904009,
                                           2130904010, 2130904011, 2130904012, 2130904013, 2130904014,
                                           2130904015, 2130904016, 2130904017, 2130904018, 2130904019,
                                           2130904020, 2130904022, 2130904023, 2130904024 };

    /**
     * Sixteen ids at positions 0 to 15: ten from the 168429xx and 168431xx values, then 16843692,
     * 16844165 and four 2130xxxxxx ids.
     */
    public static int[]                   attrs01010095          = new int[] { 16842901, 16842902,
                                           16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                                           16843107, 16843108, 16843692, 16844165, 2130903447, 2130903456,
                                           2130904029, 2130904063 };
    public static int                     attrs01010095Index0    = 0;
    public static int                     attrs01010095Index1    = 1;
    public static int                     attrs01010095Index2    = 2;
    public static int                     attrs01010095Index3    = 3;
    public static int                     attrs01010095Index4    = 4;
    public static int                     attrs01010095Index5    = 5;
    public static int                     attrs01010095Index6    = 6;
    public static int                     attrs01010095Index7    = 7;
    public static int                     attrs01010095Index8    = 8;
    public static int                     attrs01010095Index9    = 9;
    public static int                     attrs01010095Index10   = 10;
    /**
     * After Index10, only positions 12 and 14 are named, the ids 2130903447 and 2130904029.
     * Positions 11, 13 and 15 (16844165, 2130903456 and 2130904063) have no constant.
     */
    public static int                     attrs01010095Index12   = 12;
    public static int                     attrs01010095Index14   = 14;

    /**
     * A single id, named at position 0. 2130904061 appears in no other array here.
     */
    public static int[]                   attrs7f0203fd          = new int[] { 2130904061 };
    public static int                     attrs7f0203fdIndex0    = 0;

    /**
     * Sixty-five ids, the longest array with named positions. The 2130xxxxxx entries start at
     * position 5, and positions 5 to 15 hold 2130903147 plus the position, from 2130903152 up to
     * 2130903162.
     */
    public static int[]                   attrs0101000eTo7f0203b7 = new int[] { 16842766, 16842906,
                                           16843039, 16843071, 16843088, 2130903152, 2130903153,
                                           2130903154, 2130903155, 2130903156, 2130903157, 2130903158,
                                           2130903159, 2130903160, 2130903161, 2130903162, 2130903319,
                                           2130903320, 2130903321, 2130903322, 2130903323, 2130903324,
                                           2130903380, 2130903381, 2130903382, 2130903383, 2130903384,
                                           2130903385, 2130903389, 2130903390, 2130903391, 2130903392,
                                           2130903393, 2130903394, 2130903395, 2130903398, 2130903471,
                                           2130903472, 2130903473, 2130903474, 2130903479, 2130903480,
                                           2130903481, 2130903482, 2130903856, 2130903857, 2130903858,
                                           2130903859, 2130903860, 2130903869, 2130903870, 2130903871,
                                           2130903878, 2130903879, 2130903880, 2130903928, 2130903931,
                                           2130903964, 2130903965, 2130903966, 2130903967, 2130903968,
                                           2130903989, 2130903990, 2130903991 };
    public static int                     attrs0101000eTo7f0203b7Index0  = 0;
    public static int                     attrs0101000eTo7f0203b7Index1  = 1;
    public static int                     attrs0101000eTo7f0203b7Index2  = 2;
    public static int                     attrs0101000eTo7f0203b7Index3  = 3;
    public static int                     attrs0101000eTo7f0203b7Index4  = 4;
    public static int                     attrs0101000eTo7f0203b7Index5  = 5;
    public static int                     attrs0101000eTo7f0203b7Index6  = 6;
    public static int                     attrs0101000eTo7f0203b7Index7  = 7;
    public static int                     attrs0101000eTo7f0203b7Index8  = 8;
    public static int                     attrs0101000eTo7f0203b7Index9  = 9;
    public static int                     attrs0101000eTo7f0203b7Index10 = 10;
    public static int                     attrs0101000eTo7f0203b7Index11 = 11;
    public static int                     attrs0101000eTo7f0203b7Index12 = 12;
    public static int                     attrs0101000eTo7f0203b7Index13 = 13;
    public static int                     attrs0101000eTo7f0203b7Index14 = 14;
    public static int                     attrs0101000eTo7f0203b7Index15 = 15;
    public static int                     attrs0101000eTo7f0203b7Index16 = 16;
    public static int                     attrs0101000eTo7f0203b7Index17 = 17;
    public static int                     attrs0101000eTo7f0203b7Index18 = 18;
    public static int                     attrs0101000eTo7f0203b7Index19 = 19;
    public static int                     attrs0101000eTo7f0203b7Index20 = 20;
    public static int                     attrs0101000eTo7f0203b7Index21 = 21;
    public static int                     attrs0101000eTo7f0203b7Index22 = 22;
    public static int                     attrs0101000eTo7f0203b7Index23 = 23;
    public static int                     attrs0101000eTo7f0203b7Index24 = 24;
    public static int                     attrs0101000eTo7f0203b7Index25 = 25;
    public static int                     attrs0101000eTo7f0203b7Index26 = 26;
    public static int                     attrs0101000eTo7f0203b7Index27 = 27;
    public static int                     attrs0101000eTo7f0203b7Index28 = 28;
    public static int                     attrs0101000eTo7f0203b7Index29 = 29;
    public static int                     attrs0101000eTo7f0203b7Index30 = 30;
    public static int                     attrs0101000eTo7f0203b7Index31 = 31;
    public static int                     attrs0101000eTo7f0203b7Index32 = 32;
    public static int                     attrs0101000eTo7f0203b7Index33 = 33;
    public static int                     attrs0101000eTo7f0203b7Index34 = 34;
    public static int                     attrs0101000eTo7f0203b7Index35 = 35;
    public static int                     attrs0101000eTo7f0203b7Index36 = 36;
    public static int                     attrs0101000eTo7f0203b7Index37 = 37;
    public static int                     attrs0101000eTo7f0203b7Index38 = 38;
    public static int                     attrs0101000eTo7f0203b7Index39 = 39;
    public static int                     attrs0101000eTo7f0203b7Index40 = 40;
    public static int                     attrs0101000eTo7f0203b7Index41 = 41;
    public static int                     attrs0101000eTo7f0203b7Index42 = 42;
    public static int                     attrs0101000eTo7f0203b7Index43 = 43;
    public static int                     attrs0101000eTo7f0203b7Index44 = 44;
    public static int                     attrs0101000eTo7f0203b7Index45 = 45;
    public static int                     attrs0101000eTo7f0203b7Index46 = 46;
    public static int                     attrs0101000eTo7f0203b7Index47 = 47;
    public static int                     attrs0101000eTo7f0203b7Index48 = 48;
    public static int                     attrs0101000eTo7f0203b7Index49 = 49;
    public static int                     attrs0101000eTo7f0203b7Index50 = 50;
    public static int                     attrs0101000eTo7f0203b7Index51 = 51;
    public static int                     attrs0101000eTo7f0203b7Index52 = 52;
    public static int                     attrs0101000eTo7f0203b7Index53 = 53;
    public static int                     attrs0101000eTo7f0203b7Index54 = 54;
    /**
     * The constants skip positions 55 and 56, which hold 2130903928 and 2130903931, and resume at
     * 57 with 2130903964. Index64 names the last entry, 2130903991.
     */
    public static int                     attrs0101000eTo7f0203b7Index57 = 57;
    public static int                     attrs0101000eTo7f0203b7Index58 = 58;
    public static int                     attrs0101000eTo7f0203b7Index59 = 59;
    public static int                     attrs0101000eTo7f0203b7Index60 = 60;
    public static int                     attrs0101000eTo7f0203b7Index61 = 61;
    public static int                     attrs0101000eTo7f0203b7Index62 = 62;
    public static int                     attrs0101000eTo7f0203b7Index63 = 63;
    public static int                     attrs0101000eTo7f0203b7Index64 = 64;

    /**
     * Three ids, each named: 16842804 at 0, then the consecutive ids 2130903386 and 2130903387 at
     * 1 and 2.
     */
    public static int[]                   attrs01010034To7f02015b = new int[] { 16842804, 2130903386,
                                           2130903387 };
    public static int                     attrs01010034To7f02015bIndex0 = 0;
    public static int                     attrs01010034To7f02015bIndex1 = 1;
    public static int                     attrs01010034To7f02015bIndex2 = 2;

    /**
     * Thirty ids without constants. Positions 5 to 10 hold 2130903291 to 2130903296, the same run
     * that forIds keeps at positions 3 to 8.
     */
    public static int[]                   attrs010100afTo7f020429 = new int[] { 16842927, 16843072,
                                           2130903171, 2130903252, 2130903253, 2130903291, 2130903292,
                                           2130903293, 2130903294, 2130903295, 2130903296, 2130903643,
                                           2130903644, 2130903773, 2130903781, 2130903825, 2130903826,
                                           2130903876, 2130903984, 2130903986, 2130903987, 2130904093,
                                           2130904097, 2130904098, 2130904099, 2130904100, 2130904101,
                                           2130904102, 2130904104, 2130904105 };
    /**
     * Seven ids ending with 2130903123, which sits at position 6 here, after six 1684xxxxx ids.
     */
    public static int[]                   attrs01010034To7f020053 = new int[] { 16842804, 16842965,
                                           16842998, 16843071, 16843072, 16843087, 2130903123 };
    /**
     * Twelve ids. attrs01010320[i] equals attrs0101031fTo7f020442[i + 1] for i from 0 to 10, and
     * position 11 here holds 2130904126.
     */
    public static int[]                   attrs01010320          = new int[] { 16843552, 16843553,
                                           16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                                           16843560, 16843770, 16843840, 2130904126 };
    public static int[]                   attrs010100d0To7f020441 = new int[] { 16842960, 2130903101,
                                           2130903284, 2130903285, 2130903372, 2130903551, 2130903815,
                                           2130903861, 2130903963, 2130904127, 2130904129 };
    /**
     * Five ids. 2130903901 to 2130903904 sit consecutively at positions 1 to 4.
     */
    public static int[]                   attrs7f0200f8          = new int[] { 2130903288, 2130903901,
                                           2130903902, 2130903903, 2130903904 };
    public static int[]                   attrs01010000          = new int[] { 16842752, 16842970,
                                           2130903847, 2130903850, 2130904073 };
    public static int[]                   attrs010100d4To7f020054 = new int[] { 16842964, 2130903123,
                                           2130903124 };
    /**
     * A single id, 16842948, the same id that opens each attrs010100c4 array.
     */
    public static int[]                   attrs010100c4          = new int[] { 16842948 };
    public static int[]                   attrs010100d0To010100f3 = new int[] { 16842960, 16842994,
                                           16842995 };
  

    // Material check box styleable, read from Material's R.
    public static int[] checkBoxAttrs = com.google.android.material.R.styleable.MaterialCheckBox;
    /**
     * In Android's generated R, MaterialCheckBox_buttonTint is the position of buttonTint inside
     * R.styleable.MaterialCheckBox, so this index goes with checkBoxAttrs and no other array.
     * Unlike the literals above, it is read from the Material library when the class initializes.
     * The first access to any field here therefore also loads Material's R.styleable, and fails if
     * that class cannot be found.
     */
    public static int buttonTintAttr = com.google.android.material.R.styleable.MaterialCheckBox_buttonTint;
    /**
     * The same kind of position as buttonTintAttr, for useMaterialThemeColors. Its number comes
     * from Material's R.styleable rather than from this file, so that is where to check it.
     */
    public static int useMaterialThemeColorsAttr = com.google.android.material.R.styleable.MaterialCheckBox_useMaterialThemeColors;
}
