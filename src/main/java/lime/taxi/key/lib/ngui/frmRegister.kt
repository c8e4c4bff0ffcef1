/*
 * Hosts the registration flow: it maps RegistrationProcess's current step to a screen number, then
 * to one of three child fragments plus an optional spinner. The child fragments report input
 * through the ICallback methods, which forward it to the registration process. StateChanged events
 * re-run updateDisplayState. previousStep survives recreation and decides both the animation
 * direction and whether the fragment needs replacing. The spinner appears only after a delay, via
 * toggleProgress, the handler and refreshDisplayIfIdle.
 */
package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import lime.taxi.key.lib.databinding.FrmregisterBinding
import app.res2.AnimRes
import app.res2.ColorIds
import app.res2.ViewIds
import app.task2.RegistrationProcess

class frmRegister : AbstractBaseActivityKt<FrmregisterBinding>(FrmregisterBinding::inflate), frmRegisterPhone.ICallback, frmRegisterPinCode.ICallback, frmRegisterUserInfo.ICallback {
	// Properties
	private var previousStep = -10
	/**
	 * True while a delayed spinner is pending; refreshDisplayIfIdle acts only when it is set.
	 */
	private var loadingShown = false
	private val handler = Handler(Looper.getMainLooper())
	/**
	 * Posted 500 ms later by toggleProgress; all handler callbacks are removed in onDestroy.
	 */
	private val refreshRunnable = Runnable { refreshDisplayIfIdle() }

	override fun onPhoneStepSkipped() {
		logger.traceEnter()
		getApp().getAppManager().getRegistrationProcess().skipPhoneStep()
	}

	override fun onPhoneNumberEntered(phoneNumber: String) {
		logger.traceEnter()
		getApp().getAppManager().getRegistrationProcess().submitPhoneNumber(phoneNumber)
	}

	override fun onPinCodeEntered(pinCode: String) {
		logger.traceEnter()
		getApp().getAppManager().getRegistrationProcess().submitPinCode(pinCode)
	}

	override fun onShowProgress() {
		toggleProgress()
	}

	override fun onHideProgress() {
		hideProgress()
	}

	override fun onBackPressed() {
		// When stepBack returns false, the app manager goes to idle; super.onBackPressed is never
		// called here.
		if (!getApp().getAppManager().getRegistrationProcess().stepBack()) {
			getApp().getAppManager().toIdle()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		window.statusBarColor = ContextCompat.getColor(applicationContext, ColorIds.statusBar)
		if (savedInstanceState != null) {
			previousStep = savedInstanceState.getInt("prevStep", previousStep)
		}
		// Forced, so the fragment is placed even when the restored previousStep equals the current
		// step.
		updateDisplayState(true)
	}

	override fun onDestroy() {
		super.onDestroy()
		handler.removeCallbacksAndMessages(null)
	}

	fun onEventMainThread(event: RegistrationProcess.StateChanged?) {
		// Not forced: if the step is unchanged, only the spinner state is updated.
		updateDisplayState(false)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			onBackPressed()
			return super.onOptionsItemSelected(item)
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// Saved so that, after recreation, the direction and same-step check use the last screen
		// shown.
		outState.putInt("prevStep", previousStep)
		super.onSaveInstanceState(outState)
	}

	private fun refreshDisplayIfIdle() {
		// Trace: the first update on a sending step sets loadingShown and posts; 500 ms later, if
		// no hide came in between, this update calls toggleProgress again, which shows the bar and
		// clears the flag.
		if (!isPaused() && loadingShown) {
			updateDisplayState(false)
		}
	}

	private fun hideProgress() {
		loadingShown = false
		binding.progressBar.visibility = View.INVISIBLE
	}

	// The first call only schedules a refresh; the progress bar appears on the next call
	private fun toggleProgress() {
		if (!loadingShown) {
			loadingShown = true
			handler.postDelayed(refreshRunnable, 500)
		} else {
			loadingShown = false
			binding.progressBar.visibility = View.VISIBLE
		}
	}

	private fun updateDisplayState(forcedUpdate: Boolean) {
		logger.traceEnter()
		// Steps not listed leave 1, and STEP_DONE gives 6; neither matches a fragment below, so
		// only previousStep and the spinner change.
		var currentStep = 1
		var showSpinner = false
		when (getApp().getAppManager().getRegistrationProcess().currentStep()) {
			RegistrationProcess.STEP_PHONE -> currentStep = 3
			RegistrationProcess.STEP_PHONE_SENDING -> {
				currentStep = 3
				showSpinner = true
			}
			RegistrationProcess.STEP_PIN -> currentStep = 4
			RegistrationProcess.STEP_PIN_SENDING, 6 -> {
				currentStep = 4
				showSpinner = true
			}
			7 -> currentStep = 5
			RegistrationProcess.STEP_DONE -> currentStep = 6
		}
		logger.debug("onUpdateDisplayState currentStep=$currentStep")
		if (showSpinner) {
			toggleProgress()
		} else {
			hideProgress()
		}
		// E.g. STEP_PHONE followed by STEP_PHONE_SENDING both give 3, so the phone fragment stays
		// and only the spinner changes.
		if (!forcedUpdate && previousStep == currentStep && previousStep != -10) return
		// E.g. going from 3 to 4 animates forward, from 4 to 3 backward; equal steps, as on a
		// forced update, count as forward.
		val ltr = currentStep >= previousStep
		previousStep = currentStep
		if (currentStep == 3) {
			replaceFragment(ltr, frmRegisterPhone())
		} else if (currentStep == 4) {
			replaceFragment(ltr, frmRegisterPinCode.newInstance())
		} else if (currentStep == 5) {
			replaceFragment(ltr, frmRegisterUserInfo())
		}
	}

	private fun replaceFragment(ltr: Boolean, theDialog: Fragment) {
		logger.traceEnter()
		val transaction = supportFragmentManager.beginTransaction()
		if (ltr) {
			// Enter and exit use the forward pair and pop uses the backward pair; the else branch
			// swaps them.
			transaction.setCustomAnimations(
				AnimRes.forwardEnter,
				AnimRes.forwardExit,
				AnimRes.backwardEnter,
				AnimRes.backwardExit
			)
		} else {
			transaction.setCustomAnimations(
				AnimRes.backwardEnter,
				AnimRes.backwardExit,
				AnimRes.forwardEnter,
				AnimRes.forwardExit
			)
		}
		// No back stack entry is added, so Back goes through onBackPressed and stepBack rather
		// than popping fragments.
		transaction.replace(ViewIds.fragmentContainer, theDialog)
		transaction.commit()
	}

	companion object
}
