package lime.taxi.key.lib.ngui

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.res2.StringIds
import app.task2.BackgroundTaskRunner
import app.task2.CardBindsTask
import app.task2.LastCardTask
import app.task2.RegisterCardTask
import core.OrderManager
import lime.taxi.taxiclient.webAPIv2.ParamCardBindInfo
import lime.taxi.taxiclient.webAPIv2.ParamRespRegisterCard

/**
 * Adds a bank card: asks the server for the bank's card form (LastCardTask), posts the card
 * number, expiry and CVC to it (RegisterCardTask over CardRegistrar), then reloads the bound
 * cards and calls the success callback. A failed step is shown in the dialog, which then asks for
 * a new form for the next try.
 */
class RegisterCardFragment : AppCompatDialogFragment(), BackgroundTaskRunner.TaskCallback {

    private val taskRunner = BackgroundTaskRunner.getInstance()
    private val taskOwnerId = taskRunner.nextOwnerId()
    private var onSuccess: (() -> Unit)? = null
    private var cardForm: ParamRespRegisterCard? = null
    private lateinit var panInput: EditText
    private lateinit var monthInput: EditText
    private lateinit var yearInput: EditText
    private lateinit var cvcInput: EditText
    lateinit var statusText: TextView

    companion object {
        val TAG: String = RegisterCardFragment::class.java.name

        /**
         * Shows the dialog over [parent]; [onSuccess] runs once the card is bound.
         */
        fun showDialog(parent: AbstractBaseFragment, onSuccess: (() -> Unit)?, orderRefId: String?): RegisterCardFragment {
            val fragment = RegisterCardFragment()
            fragment.onSuccess = onSuccess
            fragment.arguments = Bundle().also { it.putString("param_order_ref_id", orderRefId) }
            fragment.show(parent.childFragmentManager, TAG)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        taskRunner.addListener(taskOwnerId, this)
        taskRunner.execute(taskOwnerId, LastCardTask())
    }

    override fun onDestroy() {
        taskRunner.removeListener(taskOwnerId)
        super.onDestroy()
    }

    private fun input(hint: String, type: Int) = EditText(requireContext()).also {
        it.hint = hint
        it.inputType = type
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        panInput = input("PAN", InputType.TYPE_CLASS_NUMBER)
        monthInput = input("MM", InputType.TYPE_CLASS_NUMBER)
        yearInput = input("YYYY", InputType.TYPE_CLASS_NUMBER)
        cvcInput = input("CVC", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
        statusText = TextView(requireContext())
        val content = LinearLayout(requireContext()).also {
            it.orientation = LinearLayout.VERTICAL
            listOf(panInput, monthInput, yearInput, cvcInput, statusText).forEach { v -> it.addView(v) }
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(StringIds.addCard)
            .setView(content)
            .setPositiveButton(StringIds.ok, null)
            .setNegativeButton(StringIds.cancel, null)
            .create()
        // The positive button is wired after show so that a failed attempt keeps the dialog open.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { submit() }
        }
        return dialog
    }

    private fun submit() {
        val form = cardForm
        if (form == null) {
            statusText.setText(StringIds.paymentFailed)
            taskRunner.execute(taskOwnerId, LastCardTask())
            return
        }
        statusText.text = ""
        taskRunner.execute(taskOwnerId, RegisterCardTask(form, panInput.text.toString(),
            monthInput.text.toString(), yearInput.text.toString(), cvcInput.text.toString()))
    }

    override fun onComplete(taskId: Int, result: Runnable) {
        when (result) {
            is LastCardTask -> cardForm = result.card
            is RegisterCardTask ->
                if (result.response == null) {
                    statusText.setText(StringIds.paymentFailed)
                    // The bank's form takes one submit: a retry needs a new one.
                    cardForm = null
                    taskRunner.execute(taskOwnerId, LastCardTask())
                } else {
                    taskRunner.execute(taskOwnerId, CardBindsTask())
                }
            is CardBindsTask -> {
                @Suppress("UNCHECKED_CAST")
                (result.cards as List<ParamCardBindInfo>?)?.let { OrderManager.getInstance().settings.setAndSaveListCardBinds(it) }
                events.EventBusHolder.getInstance().post(lime.taxi.key.lib.dao.Settings.CardBindListChangedEvent())
                onSuccess?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }
}
