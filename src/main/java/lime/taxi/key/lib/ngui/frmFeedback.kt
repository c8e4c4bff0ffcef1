/*
 * Builds the trip feedback screen in code inside the blank layout's container: a heading, a text
 * view for the trip's messages and the theme buttons. If the order has a refId, a
 * FeedbackFetchTask then runs, and onTaskFinished writes its messages into that text view. The
 * refId is read lazily from the serialized order in the arguments, so newInstance must have set
 * them before the view is created.
 */
package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.res2.StringIds
import app.task2.FeedbackFetchTask
import lime.taxi.key.lib.databinding.FrmblankBinding
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

/**
 * Feedback on a trip: the messages already exchanged about it, then one button per feedback theme
 * of the config, each opening the message form for that theme.
 */
class frmFeedback : AbstractBaseFragmentKt<FrmblankBinding>({ inflater, container, attach ->
    FrmblankBinding.inflate(inflater, container, attach)
}) {

    companion object {
        private const val PARAM_ORDER = "param_order"

        @JvmStatic
        fun newInstance(order: ParamRespOrderInfo?) = frmFeedback().apply {
            arguments = Bundle().apply { putSerializable(PARAM_ORDER, order) }
        }
    }

    // A null order or refId gives "", and then no messages are fetched and the message form gets
    // "" as its refId.
    private val refId: String by lazy {
        (requireArguments().getSerializable(PARAM_ORDER) as ParamRespOrderInfo?)?.refId ?: ""
    }

    private lateinit var messagesView: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        binding.container.addView(TextView(context).also { it.setText(StringIds.titleFeedback) })
        messagesView = TextView(context)
        binding.container.addView(messagesView)
        // Without themes the form is opened with none.
        val themes = orderManager.settings.currentConfig.feedbackThemeList.ifEmpty { listOf(null) }
        for (theme in themes) {
            // The null theme, used only when the theme list is empty, gets the generic feedback
            // title.
            val button = Button(context).also { if (theme != null) it.text = theme.title else it.setText(StringIds.feedbackTitle) }
            button.setOnClickListenerWithDebounce {
                openFragment(frmFeedbackMessage.newInstance(refId, theme))
            }
            binding.container.addView(button)
        }
        if (refId.isNotEmpty()) runTask(FeedbackFetchTask(refId))
    }

    override fun onTaskFinished(taskId: Int, task: Runnable) {
        super.onTaskFinished(taskId, task)
        // A result that comes in after the view is gone is dropped; the next onViewCreated fetches
        // again.
        if (task is FeedbackFetchTask && view != null) {
            // Messages go one per line, and a null message text gives an empty line: "Hi", null,
            // "Ok" give three lines with the middle one blank.
            messagesView.text = task.feedback?.messages?.joinToString("\n") { it.message ?: "" } ?: ""
        }
    }
}
