/*
 * Collects a free-text feedback message for one trip, optionally under a feedback theme, and
 * submits it as a SubmitTask. newInstance packs the trip refid and the theme, as a JSON string,
 * into the arguments. onCreateView unpacks them before onViewCreated uses the theme to fill or
 * hide the hint. Tapping send checks for empty text and starts the task. onTaskFinished then
 * reopens the order, steps back, or shows an error, depending on the response.
 */
package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fasterxml.jackson.databind.ObjectMapper
import lime.taxi.key.lib.dao.getNotNullErrorMessage
import lime.taxi.key.lib.databinding.FrmfeedbackmessageBinding
import lime.taxi.key.lib.ngui.utils.AlertUtils
import lime.taxi.key.lib.ngui.utils.SnackbarUtils
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamFeedbackTheme
import app.res2.StringIds
import app.order.state2.CostState
import app.order.state2.CostWithoutBonusState
import app.task2.SubmitTask

class frmFeedbackMessage : AbstractBaseFragmentKt<FrmfeedbackmessageBinding>(FrmfeedbackmessageBinding::inflate) {
	// Properties
	lateinit var tripRefid: String
	/**
	 * Null when no theme argument was passed; then the hint text is hidden and the submitted title
	 * is null.
	 */
	private var feedbackTheme: ParamFeedbackTheme? = null

	private fun onSendClick() {
		// Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and shows the
		// error snackbar instead of submitting.
		val message = binding.messageInput.text.toString().trim()
		if (TextUtils.isEmpty(message)) {
			SnackbarUtils.showLoggedSnackbar(binding.messageInput, resources.getString(StringIds.emptyMessageError))
			return
		}

		// The outcome is handled asynchronously in onTaskFinished, which matches on the task type.
		runTask(SubmitTask(
			tripRefid,
			feedbackTheme?.title,
			message
		))
	}

	override fun onTaskFinished(taskId: Int, task: Runnable) {
		super.onTaskFinished(taskId, task)
		if (task is SubmitTask) {
			// A null response is treated as a failed request and gets the generic snackbar below,
			// not the server's error alert.
			if (task.response != null) {
				if (task.response!!.isSuccess) {
					val sessionState = orderManager.getOrderSession(tripRefid)
					// If the trip's session is in either cost state, the order screen is shown
					// again; a missing session or any other state just goes back.
					if (sessionState != null && sessionState.isInState(CostState::class.java) || sessionState != null && sessionState.isInState(CostWithoutBonusState::class.java)) {
						orderManager.appManager.orderState.showOrder(tripRefid)
					} else {
						requireActivity().onBackPressed()
					}
				} else {
					AlertUtils.createAlert(task.response!!.getNotNullErrorMessage()).show(childFragmentManager, null)
				}
			} else {
				SnackbarUtils.showLoggedSnackbarRes(view, StringIds.requestFailedMessage)
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val result = super.onCreateView(inflater, container, savedInstanceState)
		// The non-null assertion requires the refid argument, so this fragment must be built
		// through newInstance.
		tripRefid = requireArguments().getString("paramTripRefid")!!
		if (requireArguments().containsKey("paramFeedbackTheme")) {
			// Parsed here, before onViewCreated runs, because onViewCreated reads feedbackTheme to
			// decide whether to show the hint.
			feedbackTheme = ObjectMapper().readValue(requireArguments().getString("paramFeedbackTheme"), ParamFeedbackTheme::class.java)
		}
		return result
	}

	override fun onPause() {
		super.onPause()
		hideKeyboard(binding.messageInput)
	}

	override fun onResume() {
		// Focus and the keyboard are requested 100 ms after this call rather than immediately;
		// onPause hides the keyboard again.
		binding.messageInput.postDelayed({ requestFocusDelayed() }, 100)
		super.onResume()
	}

	val feedbackHint: String
		get() = resources.getString(StringIds.feedbackTitle)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.toolbar.titleText.text = feedbackHint
		binding.toolbar.llBack.setOnClickListenerWithDebounce { goBack() }
		if (feedbackTheme != null) {
			binding.hintText.text = feedbackTheme?.hint
		} else {
			binding.hintText.visibility = View.GONE
		}
		binding.btnSendMessage.setOnClickListenerWithDebounce { onSendClick() }
	}

	private fun requestFocusDelayed() {
		showKeyboard(binding.messageInput)
	}

	companion object {
		fun newInstance(refid: String, feedbackTheme: ParamFeedbackTheme?): frmFeedbackMessage {
			val args = Bundle()
			args.putString("paramTripRefid", refid)
			if (feedbackTheme != null) {
				// The theme travels as a JSON string and is read back with ObjectMapper in
				// onCreateView; when it is absent, the key is missing and containsKey there fails.
				args.putString("paramFeedbackTheme", ObjectMapper().writeValueAsString(feedbackTheme))
			}
			val fragment = frmFeedbackMessage()
			fragment.setArguments(args)
			return fragment
		}
	}
}
