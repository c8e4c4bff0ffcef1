package lime.taxi.key.lib.dao

import lime.taxi.taxiclient.webAPIv2.ParamRespOrderChat

// сообщения чата по заказам
data class MapOrderChatMessages(val value:Map<String,ParamRespOrderChat>)
