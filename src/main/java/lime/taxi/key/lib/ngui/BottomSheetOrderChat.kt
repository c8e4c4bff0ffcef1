package lime.taxi.key.lib.ngui

import java.util.Date

/**
 * The order's chat sheet. Holds the chat's entries as OrderChatManager hands them on.
 */
class BottomSheetOrderChat {
    sealed class ChatMessage(val id: String, val text: String, val date: Date) {
        /** Sent by the client. */
        class OutgoingChatMessage(id: String, text: String, date: Date) : ChatMessage(id, text, date)

        /** Sent by the driver or the dispatcher. */
        class IncomingChatMessage(id: String, text: String, date: Date) : ChatMessage(id, text, date)

        /** A note on the order's status. */
        class OrderStatus(id: String, text: String, date: Date) : ChatMessage(id, text, date)
    }
}
