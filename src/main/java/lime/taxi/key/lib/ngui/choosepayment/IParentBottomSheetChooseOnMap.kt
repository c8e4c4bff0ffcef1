/*
 * Declares one finish() callback that an implementing host must provide.
 */
package lime.taxi.key.lib.ngui.choosepayment

interface IParentBottomSheetChooseOnMap {
    fun finish()
}
