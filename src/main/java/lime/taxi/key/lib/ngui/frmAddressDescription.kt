/*
 * A blank fragment that shows a bottom-sheet fragment while its view exists. The bottom sheet is
 * created once with this fragment as its parent, shown on each onCreateView and dismissed in
 * onDestroyView. refreshContent only calls goBack.
 */
package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import lime.taxi.key.lib.databinding.FrmblankBinding

class frmAddressDescription
  :AbstractBaseFragmentKt<FrmblankBinding>(FrmblankBinding::inflate)
{

    private val bottomSheet: frmAddressDescriptionBottom
    // Set only when the arguments contain "backstacktag"; reading it otherwise throws
    // UninitializedPropertyAccessException.
    lateinit var backstackTag:String

    init {
        bottomSheet = frmAddressDescriptionBottom()
        bottomSheet.parent = this
    }

    fun refreshContent() {
        goBack()
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view:View = super.onCreateView(inflater, container, savedInstanceState)
    arguments?.let {
        if (it.containsKey("backstacktag")) {
            backstackTag = it.getString("backstacktag")!!
        }
    }


      val fragmentManager = requireActivity().supportFragmentManager
      // Shows the same bottom-sheet instance under the tag "frmFromPreBottom" each time the view
      // is created.
      bottomSheet.show(fragmentManager, "frmFromPreBottom")

      return view
  }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the show call in onCreateView.
        bottomSheet.dismiss()
    }

    companion object {
        fun newInstance(backstackTag: String) : frmAddressDescription {
            return frmAddressDescription().apply {
                setArguments(Bundle().apply{
                    putString("backstacktag", backstackTag)
                })
            }
        }
    }

}
