package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

abstract class AbstractBaseFragmentKt<BINDING: ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
): AbstractBaseFragment() {

    private var binding: BINDING? = null
    /**
     * Throws IllegalArgumentException outside the span from Z to c0. Check hasBinding where a call
     * can land outside it.
     */
    val binding2: BINDING get() = requireNotNull(binding)
    val hasBinding get() = binding != null

    override fun Z(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves the root unattached to container.
        binding = bindingInflater.invoke(inflater, container, false)
        return binding2.root
    }

    override fun c0() {
        super.c0()
        // After this, binding2 throws and hasBinding is false.
        binding = null
    }

}
