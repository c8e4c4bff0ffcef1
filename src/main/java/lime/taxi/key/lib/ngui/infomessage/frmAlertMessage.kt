/*
 * Shows one alert message on its own screen. The message travels serialized in the arguments
 * bundle from newInstance and is read back lazily. onViewCreated fills the header and, by body
 * type, shows either a native text body or a WebView. Links that the page opens in a new window
 * are caught by the chrome client and sent out as view intents. The message is then marked read on
 * the IO dispatcher, and when the view is destroyed that job is cancelled and the alert list is
 * reloaded.
 */
package lime.taxi.key.lib.ngui.infomessage

import app.geo.alertKindToColor
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.util.Base64
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lime.taxi.key.lib.databinding.FrmalertmessageBinding
import lime.taxi.key.lib.ngui.AbstractBaseFragmentKt
import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamRespAlertMessageSingle

class frmAlertMessage :
    AbstractBaseFragmentKt<FrmalertmessageBinding>({ inflater, container, attach ->
        FrmalertmessageBinding.inflate(inflater, container, attach)
    }) {

    companion object {
        private const val PARAM_ALERT_MESSAGE = "param_alert_message"

        /**
         * The fragment expects to be created here, because alertMessage reads the same key back
         * and requireArguments throws if the fragment has no arguments.
         */
        fun newInstance(alertMessage: ParamRespAlertMessageSingle) = frmAlertMessage().apply {
            arguments = Bundle().apply {
                putSerializable(PARAM_ALERT_MESSAGE, alertMessage)
            }
        }

        // Swallows long clicks so the WebView shows no context menu
        private fun consumeLongClick(view: View?): Boolean = true
    }

    // Read on first use, in onViewCreated, once the arguments are attached.
    private val alertMessage by lazy {
        requireArguments().getSerializable(PARAM_ALERT_MESSAGE) as ParamRespAlertMessageSingle
    }

    // Handles new-window requests, which the page can make because onViewCreated turns on
    // multiple-window support. A detached WebView is handed back through the transport message and
    // is never shown. It only catches the URL of its first navigation and passes it to openUrl.
    // Returning true tells the WebView that a window was supplied.
    private val webChromeClient = object : WebChromeClient() {
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            val newWebView = WebView(view.context).apply {
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ): Boolean {
                        val url = request.url.toString()
                        try {
                            openUrl(url)
                        } catch (e: Exception) {
                            // Any exception from openUrl becomes a short toast that shows at most
                            // 140 characters of the URL.
                            Toast.makeText(
                                requireContext(),
                                "Не удалось открыть ${url.take(140)}...",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        // True on both paths, so the hidden WebView never loads the page itself.
                        return true
                    }
                }
            }
            (resultMsg.obj as WebView.WebViewTransport).webView = newWebView
            resultMsg.sendToTarget()
            return true
        }
    }

    // Each read builds a new scope on the main dispatcher, so the launched coroutine can be
    // reached only through markReadJob.
    private val coroutineScope: CoroutineScope
        get() = CoroutineScope(Dispatchers.Main)
    private var markReadJob: Job? = null

    private fun markAsRead() {
        markReadJob = coroutineScope.launch {
            withContext(Dispatchers.IO) {
                orderManager.markAlertMessageRead(alertMessage.id)
            }
        }
    }

    // Passes the URL to an activity that handles ACTION_VIEW, then leaves this screen. If
    // startActivity throws, goBack is not reached.
    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        goBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending mark-read once the view is gone; the alerts are loaded again without it.
        markReadJob?.cancel()
        ClientApplication.getInstance().alertManager.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.titleText.text = alertMessage.title
        binding.header.root.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                alertMessage.alertKindToColor()
            )
        )

        binding.header.llBack.setOnClickListenerWithDebounce {
            goBack()
        }

        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.setSupportMultipleWindows(true)
            setOnLongClickListener {
                consumeLongClick(it)
            }
            webChromeClient = this@frmAlertMessage.webChromeClient
            webViewClient = object : WebViewClient() {
                // Returning false keeps ordinary link taps inside this WebView, unlike links
                // opened as a new window.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return false
                }
            }
        }


        // TEXT shows the native body and hides the WebView, while URL and HTML do the reverse. In
        // the TEXT branch the message body goes into the body layout's titleText, which is
        // separate from the header title.
        when (alertMessage.bodyType) {
            ParamRespAlertMessageSingle.BodyType.TEXT -> {
                binding.body.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
                binding.subtitleText.text = alertMessage.subtitle
                binding.titleText.text = alertMessage.body
            }

            ParamRespAlertMessageSingle.BodyType.URL -> {
                binding.body.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
                binding.webView.loadUrl(alertMessage.body)
            }

            ParamRespAlertMessageSingle.BodyType.HTML -> {
                binding.body.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
                // The body is turned into bytes and then Base64 text so that it matches the
                // declared base64 encoding. The charset in the mime type tells the WebView how to
                // read the decoded bytes.
                binding.webView.loadData(
                    /* data = */ Base64.encodeToString(alertMessage.body.toByteArray(), Base64.NO_PADDING),
                    /* mimeType = */ "text/html; charset=utf-8",
                    /* encoding = */ "base64"
                )
            }

            else -> {

            }
        }

        // Runs for every body type, including those that fall to the empty else. The job is kept
        // so that onDestroyView can cancel it.
        markAsRead()
    }
}
