package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import lime.taxi.key.lib.R

/**
 * Registration's last step: the user is registered and the app loads the user's data; the host
 * shows its progress bar while this step is on screen.
 */
class frmRegisterUserInfo : Fragment() {

    interface ICallback {
        fun onShowProgress()
        fun onHideProgress()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext())
        text.setText(R.string.registerUserInfo)
        return text
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ICallback).onShowProgress()
    }

    override fun onPause() {
        (requireActivity() as ICallback).onHideProgress()
        super.onPause()
    }
}
