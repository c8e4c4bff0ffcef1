package lime.taxi.key.lib.ngui

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.task2.RegistrationProcess
import events.EventBusHolder
import lime.taxi.key.lib.R

/**
 * Registration step one: the user's phone number, to which the server sends a PIN. A user who
 * already got a PIN may go straight to the PIN step.
 */
class frmRegisterPhone : Fragment() {

    interface ICallback {
        fun onPhoneStepSkipped()
        fun onPhoneNumberEntered(phoneNumber: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val callback = requireActivity() as ICallback
        val root = registrationStep(R.string.registerPhoneHint, InputType.TYPE_CLASS_PHONE, R.string.registerPhoneSubmit) {
            callback.onPhoneNumberEntered(it)
        }
        val havePin = Button(requireContext())
        havePin.setText(R.string.registerHavePin)
        havePin.setOnClickListener { callback.onPhoneStepSkipped() }
        root.addView(havePin)
        return root
    }
}

/**
 * A registration step's column: the server's message on the last failed step, the input and its
 * submit button, which hands the trimmed input on.
 */
internal fun Fragment.registrationStep(hint: Int, inputType: Int, submitText: Int, onSubmit: (String) -> Unit): LinearLayout {
    val context = requireContext()
    val root = LinearLayout(context)
    root.orientation = LinearLayout.VERTICAL
    val message = StepMessage(context)
    val input = EditText(context)
    input.setHint(hint)
    input.inputType = inputType
    val submit = Button(context)
    submit.setText(submitText)
    submit.setOnClickListener { onSubmit(input.text.toString().trim()) }
    root.addView(message)
    root.addView(input)
    root.addView(submit)
    return root
}

/**
 * The server's message of the last failed step; it follows the registration's steps while shown, since a
 * failed step shows its screen again without creating it anew.
 */
internal class StepMessage(context: Context) : TextView(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusHolder.getInstance().register(this)
        onEventMainThread(null)
    }

    override fun onDetachedFromWindow() {
        EventBusHolder.getInstance().unregister(this)
        super.onDetachedFromWindow()
    }

    fun onEventMainThread(event: RegistrationProcess.StateChanged?) {
        text = (context.applicationContext as ClientApplication).getAppManager().getRegistrationProcess().errorMessage
    }
}
