package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.widget.TextView
import lime.taxi.key.lib.R

/**
 * Opened when the server answers that this app's API version is no longer served: it tells the
 * user to update the app.
 */
class WrongApiVersionActivity : AbstractBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        text.setText(R.string.wrongApiVersionMessage)
        setContentView(text)
    }
}
