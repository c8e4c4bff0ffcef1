/*
 * Builds quantity strings from plural resources; formatCountWithPlural prefixes the number.
 */
package app.geo

import android.content.Context
import lime.taxi.key.lib.ngui.ClientApplication

fun Context.getPluralString(pluralResId: Int, count: Int): String {
    // The count both selects the plural form and fills its format argument.
    return this.resources.getQuantityString(pluralResId, count, count)
}

fun formatCountWithPlural(pluralResId: Int, count: Int): String {
    val app = ClientApplication.getInstance()
    return count.toString() + " " + app.getPluralString(pluralResId, count)
}
