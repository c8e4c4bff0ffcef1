package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import lime.taxi.key.lib.databinding.FrmblankBinding

class frmAddressDescription
  :AbstractBaseFragmentKt<FrmblankBinding>(FrmblankBinding::inflate)
{

    // Created together with this fragment, with this fragment as its parent.
    private val bottomSheet: frmAddressDescriptionBottom
    lateinit var backstackTag:String

    init {
        bottomSheet = frmAddressDescriptionBottom()
        bottomSheet.setParent(this)
    }

    fun refreshContent() {
        refresh()
    }

  override fun Z(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view:View = super.Z(inflater, container, savedInstanceState)
    a()?.let {
        // When the key is missing, backstackTag stays unset, and reading it throws
        // UninitializedPropertyAccessException.
        if (it.containsKey("backstacktag")) {
            backstackTag = it.getString("backstacktag")!!
        }
    }


      val fragmentManager = V0().a()
      bottomSheet.C1(fragmentManager, "frmFromPreBottom")

      return view
  }

    override fun c0() {
        super.c0()
        bottomSheet.t1()
    }

    companion object {
        fun newInstance(backstackTag: String) : frmAddressDescription {
            return frmAddressDescription().apply {
                e1(Bundle().apply{
                    putString("backstacktag", backstackTag)
                })
            }
        }
    }

}
