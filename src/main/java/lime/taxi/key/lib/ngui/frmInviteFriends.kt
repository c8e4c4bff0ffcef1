/*
 * Builds one text view with the inviter info and a share button in code. A tap puts the config's
 * subject and body into a plain-text send intent and shows the system chooser.
 */
package lime.taxi.key.lib.ngui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import app.res2.StringIds
import core.OrderManager
import lime.taxi.key.lib.databinding.FrmblankBinding
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce

/**
 * Explains the referral bonus from the config and shares the invitation text.
 */
class frmInviteFriends : AbstractBaseActivityKt<FrmblankBinding>({ inflater ->
    FrmblankBinding.inflate(inflater, null, false)
}) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no bonusInfoRef, the text stays empty and the subject and body extras are null.
        val ref = OrderManager.getInstance().settings.currentConfig.bonusInfoRef
        binding.container.addView(TextView(this).also { it.text = ref?.refBonusInviterInfo })
        val shareButton = Button(this).also { it.setText(StringIds.inviteFriendsLink) }
        binding.container.addView(shareButton)
        shareButton.setOnClickListenerWithDebounce {
            val send = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, ref?.refBonusInviteInfoSubj)
                putExtra(Intent.EXTRA_TEXT, ref?.refBonusInviteInfoBody)
            }
            startActivity(Intent.createChooser(send, getString(StringIds.inviteFriendsLink)))
        }
    }
}
