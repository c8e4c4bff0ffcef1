/*
 * Shows an alert dialog whose title, message and button labels come from the arguments that
 * AlertUtils.createDialog writes. Its click actions and text colours come from the DialogBtnData
 * passed to the two setters before it is shown. onCreateDialog builds the dialog from the
 * arguments. onStart runs once the dialog exists and recolours its buttons.
 */
package lime.taxi.key.lib.ngui.utils

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.res2.StringIds

class DialogFragmentInfo : DialogFragment() {
    private var positiveButton: DialogBtnData? = null
    private var negativeButton: DialogBtnData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The buttons' actions and colours live only in this instance, so it is kept across a
        // rotation for them to still act.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment cannot build a dialog without the arguments bundle.
        val args = arguments ?: throw IllegalArgumentException("no valid arguments found")
        val title = args.getString("title")
        val message = args.getCharSequence("message")
        // The positive button is always present. With no name given, it shows the OK string and
        // its click does nothing.
        val positiveBtnTxt = args.getString("positive_btn_name")
            ?: context?.getString(StringIds.stringOk)
        val negativeBtnTxt = args.getString("negative_btn_name")
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveBtnTxt) { _, _ ->
                positiveButton?.action?.invoke()
            }
        // A negative button is added only when a name was stored.
        if (negativeBtnTxt != null) {
            builder.setNegativeButton(
                negativeBtnTxt
            ) { _, _ ->
                negativeButton?.action?.invoke()
            }
        }
        return builder.create()
    }

    fun setNegativeButton(negativeButton: DialogBtnData?) {
        this.negativeButton = negativeButton
    }

    fun setPositiveButton(positiveButton: DialogBtnData?) {
        this.positiveButton = positiveButton
    }

    override fun onStart() {
        super.onStart()
        // colorInt is a colour resource id, resolved here. Buttons are set up only after the
        // dialog has been shown, so before onStart getButton would have none to colour.
        positiveButton?.colorInt?.apply {
            val dialog = dialog as? AlertDialog
            val btn = dialog?.getButton(AlertDialog.BUTTON_POSITIVE)
            btn?.setTextColor(ContextCompat.getColor(requireContext(), this))
        }

        negativeButton?.colorInt?.apply {
            val dialog = dialog as? AlertDialog
            val btn = dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)
            btn?.setTextColor(ContextCompat.getColor(requireContext(), this))
        }
    }

    companion object
}
