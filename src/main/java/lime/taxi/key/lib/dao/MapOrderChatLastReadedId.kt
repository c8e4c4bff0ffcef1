/*
 * Wraps a read-only map from String keys to String values.
 */
package lime.taxi.key.lib.dao

data class MapOrderChatLastReadedId(val value:Map<String,String>)
