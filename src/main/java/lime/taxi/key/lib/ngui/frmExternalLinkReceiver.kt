/*
 * Receives an opened link, acts on it, then always starts frmRedirect and closes itself. An http
 * or https link on the configured host whose path starts with the promo prefix stores a promo code
 * in settings. One whose path starts with the external link prefix is passed to the app manager's
 * handleLink. Both checks run independently, so a link matching both prefixes triggers both
 * actions.
 */
package lime.taxi.key.lib.ngui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import lime.taxi.key.lib.R
import android.text.TextUtils

class frmExternalLinkReceiver : AbstractBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val uri = intent.data

        if (uri != null) {

            if ((uri.scheme == "http" || uri.scheme == "https") &&
                    uri.authority == this.getString(R.string.external_link_host) && uri.path?.startsWith(this.getString(R.string.promo_link_path)) == true) {

                this.applyPromoFromLink(uri)
            }

            if ((uri.scheme == "http" || uri.scheme == "https") &&
                    uri.authority == this.getString(R.string.external_link_host) && uri.path!!.startsWith(this.getString(R.string.external_link_path))) {

                this.getApp().getAppManager().handleLink(uri)
            }
        }

        this.openTopScreen()

        // Finishing straight after starting the redirect means this receiver never stays on
        // screen.
        finish()
    }

    private fun applyPromoFromLink(uri: Uri) {
        // The taxipromo query parameter wins over the path, so a link ending in ?taxipromo=ABC
        // stores ABC whatever its path holds.
        val queryPromoCode = uri.getQueryParameter("taxipromo")

        if (!TextUtils.isEmpty(queryPromoCode)) {

            this.getApp().getSettings().setPromoCode(queryPromoCode)

            return
        }

        // Without a query parameter the promo code is the rest of the path after the promo prefix
        val pathPromoCode: String? = uri.path?.replaceFirst(this.getString(R.string.promo_link_path).toRegex(), "")

        if (!TextUtils.isEmpty(pathPromoCode)) {

            this.getApp().getSettings().setPromoCode(pathPromoCode)
        }
    }

    private fun openTopScreen() {

        val redirectIntent = Intent(this, frmRedirect::class.java)

        redirectIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        this.startActivity(redirectIntent)
    }
}
