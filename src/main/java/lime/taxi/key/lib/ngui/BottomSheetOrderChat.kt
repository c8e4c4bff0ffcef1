package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import core.OrderManager
import java.util.Date
import lime.taxi.key.lib.databinding.BottomSheetOrderChatBinding
import lime.taxi.key.lib.ngui.utils.OrderChatManager
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce

/**
 * The order's chat sheet: lists the chat's entries as OrderChatManager holds them, refreshed when
 * the chat is reloaded, and sends what the client types.
 */
class BottomSheetOrderChat : BottomSheetDialogFragmentBase<BottomSheetOrderChatBinding>(BottomSheetOrderChatBinding::inflate) {
    sealed class ChatMessage(val id: String, val text: String, val date: Date) {
        /** Sent by the client. */
        class OutgoingChatMessage(id: String, text: String, date: Date) : ChatMessage(id, text, date)

        /** Sent by the driver or the dispatcher. */
        class IncomingChatMessage(id: String, text: String, date: Date) : ChatMessage(id, text, date)

        /** A note on the order's status. */
        class OrderStatus(id: String, text: String, date: Date) : ChatMessage(id, text, date)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderRefId = requireArguments().getString(ARG_REF_ID)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAdjustResize()
        binding.btnSend.setOnClickListenerWithDebounce { send() }
        showMessages()
    }

    fun onEventMainThread(event: OrderChatManager.OrderChatUpdatedEvent) {
        if (hasBinding && event.refId == orderRefId) showMessages()
    }

    /** The client's messages on the right, the driver's on the left, status notes in the middle. */
    private fun showMessages() {
        binding.messages.removeAllViews()
        for (message in OrderManager.getInstance().orderChatManager.getMessages(orderRefId)) {
            binding.messages.addView(TextView(requireContext()).apply {
                text = message.text
                gravity = when (message) {
                    is ChatMessage.OutgoingChatMessage -> Gravity.END
                    is ChatMessage.IncomingChatMessage -> Gravity.START
                    is ChatMessage.OrderStatus -> Gravity.CENTER_HORIZONTAL
                }
            })
        }
        binding.chatScroll.post { if (hasBinding) binding.chatScroll.fullScroll(View.FOCUS_DOWN) }
    }

    /** Sends the typed message off the main thread; an empty one is not sent. */
    private fun send() {
        val text = binding.edMessage.text.toString().trim()
        if (text.isEmpty()) return
        binding.edMessage.setText("")
        val refId = orderRefId
        Thread { OrderManager.getInstance().sendChatMessage(refId, text) }.start()
    }

    companion object {
        private const val ARG_REF_ID = "refId"

        @JvmStatic
        fun newInstance(refId: String): BottomSheetOrderChat = BottomSheetOrderChat().apply {
            arguments = Bundle().apply { putString(ARG_REF_ID, refId) }
        }
    }
}
