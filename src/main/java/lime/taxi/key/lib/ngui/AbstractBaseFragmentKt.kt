package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

abstract class AbstractBaseFragmentKt<BINDING: ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
): AbstractBaseFragment() {

    private var viewBinding: BINDING? = null
    /**
     * Throws IllegalArgumentException outside the span from onCreateView to onDestroyView. Check
     * hasBinding where a call can land outside it.
     */
    val binding: BINDING get() = requireNotNull(viewBinding)
    val binding2: BINDING get() = binding
    val hasBinding get() = viewBinding != null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves the root unattached to container.
        viewBinding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws and hasBinding is false.
        viewBinding = null
    }

}
