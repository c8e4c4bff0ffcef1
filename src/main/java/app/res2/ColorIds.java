/*
 * Exposes the library's colour resource ids as public static int fields of an abstract class with
 * no instance members; each field takes the id of the R.color entry of the same name when the
 * class is first initialized. The values are resource ids, not ARGB colours, so they must be
 * resolved through the app's Resources before they are drawn.
 */
package app.res2;

import lime.taxi.key.lib.R;

/**
 * Colour ids, read from the generated R.
 */
public abstract class ColorIds
{
    /**
     * The fields are not final, so a read returns whatever value the field holds at that moment,
     * rather than a compile-time constant built into the caller.
     */
    public static int addOrderButtonTint = R.color.addOrderButtonTint;
    public static int alertBaseColor = R.color.alertBaseColor;
    public static int autoIconTint = R.color.autoIconTint;
    public static int buttonText = R.color.buttonText;
    public static int buttonTextWaiting = R.color.buttonTextWaiting;
    public static int cardDefault = R.color.cardDefault;
    public static int cardPressed = R.color.cardPressed;
    public static int cardText = R.color.cardText;
    public static int checkedColor = R.color.checkedColor;
    public static int coinsTint = R.color.coinsTint;
    public static int colorAccent = R.color.colorAccent;
    public static int colorAddressDefault = R.color.colorAddressDefault;
    public static int colorAddressEmpty = R.color.colorAddressEmpty;
    /**
     * colorChecked and checkedColor name separate R entries, as do colorUnchecked and
     * uncheckedColor, so a change to one colour resource leaves its look-alike field's colour
     * unchanged.
     */
    public static int colorChecked = R.color.colorChecked;
    public static int colorCritical = R.color.colorCritical;
    public static int colorDefault = R.color.colorDefault;
    public static int colorExpiring = R.color.colorExpiring;
    public static int colorIconTint = R.color.colorIconTint;
    public static int colorSecondary = R.color.colorSecondary;
    public static int colorUnchecked = R.color.colorUnchecked;
    public static int colorWarning = R.color.colorWarning;
    public static int compoundRouteLine = R.color.compoundRouteLine;
    public static int contractTint = R.color.contractTint;
    public static int createOrderActiveText = R.color.createOrderActiveText;
    public static int createOrderInactiveText = R.color.createOrderInactiveText;
    public static int defaultText = R.color.defaultText;
    public static int expiringColor = R.color.expiringColor;
    public static int iconTint = R.color.iconTint;
    public static int importantMessageBackground = R.color.importantMessageBackground;
    public static int linkText = R.color.linkText;
    public static int menuHighlight = R.color.menuHighlight;
    public static int menuTint = R.color.menuTint;
    public static int messageBackground = R.color.messageBackground;
    public static int payTypeSecondLine = R.color.payTypeSecondLine;
    public static int red = R.color.red;
    public static int repeatOrderTint = R.color.repeatOrderTint;
    public static int routeLine = R.color.routeLine;
    public static int snackbarBackground = R.color.snackbarBackground;
    public static int snackbarText = R.color.snackbarText;
    public static int speedSearchColor = R.color.speedSearchColor;
    public static int statusBar = R.color.statusBar;
    /**
     * textSecondary here and text_secondary below read two distinct R entries, as do defaultText
     * and textDefault.
     */
    public static int textDefault = R.color.textDefault;
    public static int textSecondary = R.color.textSecondary;
    public static int text_secondary = R.color.text_secondary;
    public static int uncheckedColor = R.color.uncheckedColor;
    public static int userAgreementText = R.color.userAgreementText;
}
