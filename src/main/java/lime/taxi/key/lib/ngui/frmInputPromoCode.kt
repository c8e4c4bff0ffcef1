/*
 * Builds the screen in code: an input prefilled with the promo code stored in the settings, a send
 * button and a status line. The button runs PromoCodeTask with the trimmed code in the background,
 * and onTaskFinished reads its response when it completes.
 */
package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.res2.StringIds
import core.OrderManager
import lime.taxi.key.lib.dao.getNotNullErrorMessage
import lime.taxi.key.lib.databinding.FrmblankBinding
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamRespSucces

/**
 * Takes a promo (inviter) code and sends it to the server, which keeps it for the client; the
 * screen closes once the code is accepted and shows the server's message otherwise.
 */
class frmInputPromoCode : AbstractBaseActivityKt<FrmblankBinding>({ inflater ->
    FrmblankBinding.inflate(inflater, null, false)
}) {

    class PromoCodeTask(private val code: String) : Runnable {
        /**
         * Stays null when the call yields no response, which onTaskFinished shows as a failed
         * request.
         */
        var response: ParamRespSucces? = null

        override fun run() {
            response = OrderManager.getInstance().registerPromoCode(code)
        }
    }

    lateinit var codeInput: EditText
    lateinit var statusText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(StringIds.registerPromoCode)
        codeInput = EditText(this).also {
            // A code stored earlier shows here, so sending it again is one tap.
            it.setText(OrderManager.getInstance().settings.promoCode)
            it.setHint(StringIds.registerPromoCode)
        }
        statusText = TextView(this)
        val sendButton = Button(this).also { it.setText(StringIds.ok) }
        listOf(codeInput, sendButton, statusText).forEach { binding.container.addView(it) }
        sendButton.setOnClickListenerWithDebounce {
            val code = codeInput.text.toString().trim()
            // Blank input such as "  " trims to empty, so nothing is sent and no message is shown.
            if (code.isNotEmpty()) runTask(PromoCodeTask(code))
        }
    }

    override fun onTaskFinished(taskId: Int, task: Runnable) {
        super.onTaskFinished(taskId, task)
        if (task is PromoCodeTask) {
            val response = task.response
            when {
                // The null case comes first, so isSuccess is read only on a real response.
                response == null -> statusText.setText(StringIds.requestFailedMessage)
                response.isSuccess -> finish()
                else -> statusText.text = response.getNotNullErrorMessage()
            }
        }
    }
}
