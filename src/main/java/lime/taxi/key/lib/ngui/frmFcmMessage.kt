package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import core.OrderManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lime.taxi.key.lib.databinding.FrmalertmessageBinding
import lime.taxi.key.lib.ngui.infomessage.FrmInfoMessageList
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamReqUpdateInfoMessage

/**
 * Shows one info message, as the list or a push opens it: title and body from the extras, and
 * the payload as a page when its type is html, else as text. A message from the list is marked read.
 */
class frmFcmMessage : AbstractBaseActivityKt<FrmalertmessageBinding>({ inflater ->
    FrmalertmessageBinding.inflate(inflater, null, false)
}) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: Bundle()
        binding.header.titleText.text = extras.getString("title")
        binding.header.llBack.setOnClickListenerWithDebounce { finish() }
        binding.titleText.text = extras.getString("title")
        binding.subtitleText.text = extras.getString("body")
        val payload = extras.getString("payload")
        if (payload.isNullOrEmpty()) {
            binding.webView.visibility = View.GONE
        } else if ("html".equals(extras.getString("payloadtype"), ignoreCase = true)) {
            binding.webView.loadDataWithBaseURL(null, payload, "text/html", "UTF-8", null)
        } else {
            binding.webView.visibility = View.GONE
            binding.subtitleText.text = payload
        }
        if (extras.containsKey("infoMessageId")) markRead(extras.getLong("infoMessageId"))
    }

    /** Tells the server that the message was read, then the list, which draws its row as read. */
    private fun markRead(id: Long) {
        lifecycleScope.launch {
            val app = OrderManager.getInstance()
            val result = withContext(Dispatchers.IO) {
                app.updateInfoMessage(ParamReqUpdateInfoMessage(app.settings.authRec, id, true, false))
            }
            if (result?.isSuccess == true) FrmInfoMessageList.getInfoMessageFlow().emit(id)
        }
    }
}
