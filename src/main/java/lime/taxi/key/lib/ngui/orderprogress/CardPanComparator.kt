/*
 * Sorts card bindings by comparing their formatted PAN strings lexicographically.
 */
package lime.taxi.key.lib.ngui.orderprogress

import lime.taxi.taxiclient.webAPIv2.ParamCardBindInfo

internal object CardPanComparator: Comparator<ParamCardBindInfo> {
    override fun compare(o1: ParamCardBindInfo, o2: ParamCardBindInfo): Int {
        return o1.formattedPan().compareTo(o2.formattedPan())
    }
}
