package lime.taxi.key.lib.ngui.utils

/**
 * A null action only dismisses the dialog. A null color keeps the theme color.
 */
class DialogBtnData(
    val name: String,
    // color resource applied to the button text
    val colorInt: Int? = null,
    val action: (() -> Unit)? = null
)
