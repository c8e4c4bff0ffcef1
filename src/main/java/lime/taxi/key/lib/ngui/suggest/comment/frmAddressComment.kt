package lime.taxi.key.lib.ngui.suggest.comment

import android.os.Bundle
import lime.taxi.key.lib.databinding.FrmaddresscommentwrapperBinding
import lime.taxi.key.lib.ngui.AbstractBaseFragmentKt

class frmAddressComment : AbstractBaseFragmentKt<FrmaddresscommentwrapperBinding>(FrmaddresscommentwrapperBinding::inflate) {

    companion object

    private lateinit var bottomAddressComment: frmBottomAddressComment

    fun sendCommentResult() {
        // Both codes are 3002. requireNotNull throws IllegalArgumentException when y() returns
        // null.
        requireNotNull(y()).Q(3002, 3002, null)
    }

    fun dismissComment() {
        closeFragment()
    }

    override fun V(savedInstanceState: Bundle?) {
        super.V(savedInstanceState)
        val f = frmBottomAddressComment()
        f.C1(b(), "frmAddressCommentLime")
        bottomAddressComment = f
    }

    override fun c0() {
        super.c0()
        // The lateinit sheet throws if setup has not assigned it.
        bottomAddressComment.u1()
    }
}
