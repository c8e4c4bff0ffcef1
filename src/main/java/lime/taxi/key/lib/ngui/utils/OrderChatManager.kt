package lime.taxi.key.lib.ngui.utils

import app.geo.toChatMessage
import events.EventBusHolder
import lime.taxi.key.lib.ngui.BottomSheetOrderChat
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderChat

/**
 * Keeps the chat of each order as the controller loads it and tells the chat sheet when it changed.
 */
class OrderChatManager {
    private val chats = HashMap<String, ParamRespOrderChat>()

    @Synchronized
    fun getLastMessageId(refId: String): String? = chats[refId]?.lastChatMessageId

    @Synchronized
    fun getMessages(refId: String): List<BottomSheetOrderChat.ChatMessage> =
        chats[refId]?.messages.orEmpty().mapNotNull { it.toChatMessage() }

    fun updateChat(chat: ParamRespOrderChat) {
        synchronized(this) { chats[chat.refId] = chat }
        EventBusHolder.getInstance().post(OrderChatUpdatedEvent(chat.refId))
    }

    /** Posted when the order's chat should be opened (from a chat notification). */
    class OrderChatNeedOpenEvent(val refId: String?)

    /** Posted when an order's chat was reloaded. */
    class OrderChatUpdatedEvent(val refId: String)
}
