/*
 * Holds resource ids as public static ints: one hard-coded literal, then ids copied from the
 * generated R layout class when LayoutIds is first initialized. No field is final, so any code can
 * reassign one, and none is a compile-time constant.
 */
package app.res2;

import lime.taxi.key.lib.R;

/**
 * Resource ids.
 */
public abstract class LayoutIds
{
    /**
     * 0x7f0c0000 is 2131492864 in decimal. The value is fixed in source, so it matches a resource
     * only while the built table gives it this number.
     */
    public static int layoutFor = 0x7f0c0000;

    // Layouts the bindings inflate, read from the generated R.
    public static int accentButton = R.layout.accentbutton;
    public static int buttonInput = R.layout.buttoninput;
    public static int cardItem = R.layout.carditem;
    /**
     * cardItem and card_item read two separate R entries.
     */
    public static int card_item = R.layout.card_item;
    public static int dualImageItem = R.layout.dualimageitem;
    public static int iconLabelItem = R.layout.iconlabelitem;
    public static int imageTitleRow = R.layout.imagetitlerow;
    public static int inputForm = R.layout.inputform;
    public static int listWithLoader = R.layout.listwithloader;
    public static int list_item_String_helper = R.layout.list_item_string_helper;
    public static int list_screen = R.layout.list_screen;
    public static int nestedItem = R.layout.nesteditem;
    public static int orderForm = R.layout.orderform;
    public static int search_screen = R.layout.search_screen;
    public static int taxi_control_panel = R.layout.taxi_control_panel;
    public static int taxi_profile_screen = R.layout.taxi_profile_screen;
    public static int threeInputForm = R.layout.threeinputform;
    public static int twoInputForm = R.layout.twoinputform;
}
