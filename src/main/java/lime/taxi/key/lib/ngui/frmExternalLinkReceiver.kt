package lime.taxi.key.lib.ngui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import lime.taxi.key.lib.R
import android.text.TextUtils

class frmExternalLinkReceiver : AbstractBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val ui = intent.data

        if (ui != null) {

            // The two link checks are independent, so a link matching both prefixes both sets a
            // promo code and goes to the link handler.
            if ((ui.scheme == "http" || ui.scheme == "https") &&
                    ui.authority == this.getString(R.string.external_link_host) && ui.path?.startsWith(this.getString(R.string.promo_link_path)) == true) {

                this.applyPromoFromLink(ui)
            }

            if ((ui.scheme == "http" || ui.scheme == "https") &&
                    ui.authority == this.getString(R.string.external_link_host) && ui.path!!.startsWith(this.getString(R.string.external_link_path))) {

                this.getApp().getAppManager().handleLink(ui)
            }
        }

        // The top screen opens even with no link data, or when the link matches neither prefix.
        this.openTopScreen()

        finish()
    }

    private fun applyPromoFromLink(ui: Uri) {
        val s = ui.getQueryParameter("taxipromo")

        // A taxipromo query parameter takes precedence over the path form.
        if (!TextUtils.isEmpty(s)) {

            this.getApp().getSettings().setPromoCode(s)

            return
        }

        // Without a query parameter the promo code is the rest of the path after the promo prefix
        val s2: String? = ui.path?.replaceFirst(this.getString(R.string.promo_link_path).toRegex(), "")

        if (!TextUtils.isEmpty(s2)) {

            this.getApp().getSettings().setPromoCode(s2)
        }
    }

    private fun openTopScreen() {

        val b = Intent(this, frmRedirect::class.java)

        b.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        this.startActivity(b)
    }
}
