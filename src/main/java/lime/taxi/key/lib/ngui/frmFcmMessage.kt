package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.View
import lime.taxi.key.lib.databinding.FrmalertmessageBinding
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce

/**
 * Shows one info message, as the list or a push opens it: title and body from the extras, and
 * the payload as a page when its type is html, else as text.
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
    }
}
