/*
 * Builds three label and value pairs in code. Name and e-mail are filled when UserPrefsTask
 * returns, and the promo code is read from the settings at once. A UserPrefsTask with the stored
 * auth record runs each time the view is created.
 */
package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.task2.UserPrefsTask
import lime.taxi.key.lib.R
import lime.taxi.key.lib.databinding.FrmblankBinding

/**
 * The settings screen: the client's profile (name and e-mail) as the server keeps it, with the
 * promo code the client registered.
 */
class frmPrefs : AbstractBaseFragmentKt<FrmblankBinding>({ inflater, container, attach ->
    FrmblankBinding.inflate(inflater, container, attach)
}) {

    private lateinit var nameText: TextView
    private lateinit var emailText: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nameText = TextView(requireContext())
        emailText = TextView(requireContext())
        val promoText = TextView(requireContext()).also { it.text = orderManager.settings.promoCode }
        // Labels pair with values by index, so this order must match the list below.
        val labels = intArrayOf(R.string.prefsName, R.string.prefsEmail, R.string.prefsPromoCode)
        listOf(nameText, emailText, promoText).forEachIndexed { i, value ->
            binding.container.addView(TextView(requireContext()).also { it.setText(labels[i]) })
            binding.container.addView(value)
        }
        runTask(UserPrefsTask(orderManager.settings.authRec))
    }

    override fun onTaskFinished(taskId: Int, task: Runnable) {
        super.onTaskFinished(taskId, task)
        val profile = (task as? UserPrefsTask)?.prefs?.userProfile
        // With no profile or no view, the fields keep what they show, which is blank at first.
        if (profile != null && view != null) {
            nameText.text = profile.userName
            emailText.text = profile.email
        }
    }
}
