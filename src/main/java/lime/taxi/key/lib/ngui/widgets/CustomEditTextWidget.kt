package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import lime.taxi.key.lib.ngui.BottomSheetDialogFragmentBase

class CustomEditTextWidget(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    // Dialog that handles the back key pressed while the keyboard is open
    private lateinit var parentSheet : BottomSheetDialogFragmentBase<*>

    fun setParent(parent: BottomSheetDialogFragmentBase<*>) {
        parentSheet = parent
    }
    /**
     * setParent must run before any back key arrives. Returning false lets the event continue
     * to normal dispatch afterwards.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            parentSheet.hideKeyboard(this)
            parentSheet.onBackPressed()
        }
        return false
    }
}
