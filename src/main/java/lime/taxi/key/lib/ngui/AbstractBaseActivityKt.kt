package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class AbstractBaseActivityKt<BINDING : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> BINDING
) : AbstractBaseActivity() {

    private var binding: BINDING? = null
    /**
     * Throws IllegalArgumentException if called before onCreate has inflated the binding.
     */
    protected fun getBinding(): BINDING {
        return requireNotNull(binding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be set before setContentView, which reads its root through
        // getBinding.
        binding = bindingInflater.invoke(layoutInflater)
        setContentView(getBinding().root)
    }

}
