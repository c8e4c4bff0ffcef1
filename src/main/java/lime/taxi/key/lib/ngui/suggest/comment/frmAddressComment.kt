package lime.taxi.key.lib.ngui.suggest.comment

import android.os.Bundle
import lime.taxi.key.lib.databinding.FrmaddresscommentwrapperBinding
import lime.taxi.key.lib.ngui.AbstractBaseFragmentKt

class frmAddressComment : AbstractBaseFragmentKt<FrmaddresscommentwrapperBinding>(FrmaddresscommentwrapperBinding::inflate) {

    companion object

    private lateinit var bottomAddressComment: frmBottomAddressComment

    fun sendCommentResult() {
        // Both codes are 3002. requireNotNull throws IllegalArgumentException when targetFragment returns
        // null.
        requireNotNull(targetFragment).onActivityResult(3002, 3002, null)
    }

    fun dismissComment() {
        // Nothing on the back stack holds this screen (it replaced the search), so it leaves with its sheet itself.
        parentFragmentManager.beginTransaction().remove(this).commit()
        goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val f = frmBottomAddressComment()
        f.show(childFragmentManager, "frmAddressCommentLime")
        bottomAddressComment = f
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lateinit sheet throws if setup has not assigned it.
        bottomAddressComment.dismissAllowingStateLoss()
    }
}
