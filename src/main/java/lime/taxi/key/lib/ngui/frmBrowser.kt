/*
 * Shows a web page under a header carrying the given title and a back button; the layout's own
 * title and subtitle views are hidden. newInstance puts the title and URL into the arguments,
 * which onViewCreated reads with requireArguments, so the fragment must be built through it.
 */
package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import lime.taxi.key.lib.databinding.FrmalertmessageBinding
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce

/**
 * Shows a page (tariffs, the config's extra links) under a titled header with a back button.
 */
class frmBrowser : AbstractBaseFragmentKt<FrmalertmessageBinding>({ inflater, container, attach ->
    FrmalertmessageBinding.inflate(inflater, container, attach)
}) {

    companion object {
        private const val PARAM_TITLE = "param_title"
        private const val PARAM_URL = "param_url"

        /**
         * Lets Java callers call newInstance on the class itself.
         */
        @JvmStatic
        fun newInstance(title: String?, url: String?) = frmBrowser().apply {
            arguments = Bundle().apply {
                putString(PARAM_TITLE, title)
                putString(PARAM_URL, url)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.titleText.text = requireArguments().getString(PARAM_TITLE)
        binding.header.llBack.setOnClickListenerWithDebounce { goBack() }
        binding.titleText.visibility = View.GONE
        binding.subtitleText.visibility = View.GONE
        // Links stay inside the screen rather than opening another browser.
        binding.webView.webViewClient = WebViewClient()
        // A missing URL loads a blank page rather than passing null.
        binding.webView.loadUrl(requireArguments().getString(PARAM_URL) ?: "about:blank")
    }
}
