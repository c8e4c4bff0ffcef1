/*
 * Holds one saved address entry; when configId is omitted, it defaults to the current config's
 * district idx.
 */
package lime.taxi.key.lib.dao.addressbase

import core.OrderManager

data class AddressHistory(
    var idx: String = "",
    var description: String? = "",
    var isFavorited: Boolean = false,
    var json: String = "",
    var createtime: String = "",
    var configId: Int = OrderManager.getInstance().getSettings().currentConfig.districtInfo.idx,
)
