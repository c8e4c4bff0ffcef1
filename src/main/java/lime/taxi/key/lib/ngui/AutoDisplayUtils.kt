package lime.taxi.key.lib.ngui

import lime.taxi.taxiclient.webAPIv2.ParamAutoInfo

/**
 * Texts that describe the car of an order.
 */
object AutoDisplayUtils {
    /** Model and colour, e.g. "Kia Rio, white"; the parts that are empty are left out. */
    @JvmStatic
    fun getAutoModelWithColor(autoInfo: ParamAutoInfo?): String =
        listOfNotNull(autoInfo?.auto_model, autoInfo?.auto_color)
            .filter { it.isNotBlank() }
            .joinToString(", ")

    /** Model, colour and plate number of the car that comes. */
    @JvmStatic
    fun formatAutoArrivingInfo(autoInfo: ParamAutoInfo?): String =
        listOf(getAutoModelWithColor(autoInfo), autoInfo?.auto_number.orEmpty())
            .filter { it.isNotBlank() }
            .joinToString(" ")
}
