package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class AbstractBaseActivityKt<BINDING : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> BINDING
) : AbstractBaseActivity() {

    private var viewBinding: BINDING? = null
    /**
     * Throws IllegalArgumentException if read before onCreate has inflated the binding.
     */
    protected val binding: BINDING
        get() = requireNotNull(viewBinding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be set before setContentView, which reads its root through
        // binding.
        viewBinding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
    }

}
