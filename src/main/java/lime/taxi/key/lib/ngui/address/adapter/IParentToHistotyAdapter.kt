/*
 * Lets the history adapter ask its host whether history is enabled.
 */
package lime.taxi.key.lib.ngui.address.adapter

interface IParentToHistotyAdapter {
    fun isHistoryEnabled(): Boolean
}
