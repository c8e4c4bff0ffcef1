package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import lime.taxi.key.lib.R

/**
 * Registration step two: the PIN the server sent to the phone, with the server's message when the
 * last PIN was refused.
 */
class frmRegisterPinCode : Fragment() {

    interface ICallback {
        fun onPinCodeEntered(pinCode: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val callback = requireActivity() as ICallback
        return registrationStep(R.string.registerPinHint, InputType.TYPE_CLASS_NUMBER, R.string.registerPinSubmit) {
            callback.onPinCodeEntered(it)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): frmRegisterPinCode = frmRegisterPinCode()
    }
}
