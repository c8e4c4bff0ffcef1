/*
 * Shows a screen whose two texts can be replaced from the launching intent's extras, then closes
 * with a result code that tells the caller which button was pressed: 2 for OK, 3 for continue. The
 * caller reads that code from its activity result. Both button listeners are debounced and are
 * attached after the texts are filled.
 */
package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import lime.taxi.key.lib.databinding.FrmerrorchoosecouponBinding
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce

class frmErrorChooseCoupon : AbstractBaseActivityKt<FrmerrorchoosecouponBinding>(FrmerrorchoosecouponBinding::inflate) {
    private fun finishWithOk() {
        setResult(2)
        finish()
    }

    private fun finishWithContinue() {
        setResult(3)
        finish()
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val b = intent.extras

        if(b!=null) {

            if(b.containsKey("title")) {

                val title = b.getString("title")

                // A missing or empty string leaves the layout's default text in place, and the
                // same holds for the message below.
                if(!TextUtils.isEmpty(title)) {

                    binding.secondText.setText(title)
                }
            }

            if(b.containsKey("message")) {

                val message = b.getString("message")

                if(!TextUtils.isEmpty(message)) {

                    binding.firstText.setText(message)
                }
            }
        }

        val okButton: Button = binding.btnOK
        okButton.setOnClickListenerWithDebounce {
            finishWithOk()
        }

        val continueButton: Button = binding.btnContinue
        continueButton.setOnClickListenerWithDebounce {
            finishWithContinue()
        }
    }
}
