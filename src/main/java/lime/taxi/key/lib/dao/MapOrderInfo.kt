/*
 * Wraps a read-only map from String keys to order info responses.
 */
package lime.taxi.key.lib.dao

import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

data class MapOrderInfo(val value:Map<String,ParamRespOrderInfo>)
