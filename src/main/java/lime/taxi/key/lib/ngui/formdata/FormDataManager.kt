package lime.taxi.key.lib.ngui.formdata

import app.res2.StringIds
import core.OrderManager
import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.key.lib.ngui.formdata.formulations.FormDataFormulations
import lime.taxi.key.lib.ngui.formdata.formulations.FormData_Loaders_Formulations
import lime.taxi.taxiclient.webAPIv2.ParamFormDataConsts

/**
 * The wordings of the order form by its form id; forms without own wordings use the defaults.
 */
object FormDataManager {
    @JvmStatic
    fun getFormulations(formId: String?): FormDataFormulations? = when (formId) {
        ParamFormDataConsts.FORM_ID_LOADERS -> FormData_Loaders_Formulations
        else -> null
    }

    /** True when the form data holds a value for every field it was given. */
    @JvmStatic
    fun isComplete(formDataList: Map<String, String?>): Boolean =
        formDataList.values.all { !it.isNullOrEmpty() }

    /** The wordings of the form that the composing order's estimate names. */
    private fun currentFormulations(): FormDataFormulations? =
        getFormulations(OrderManager.getInstance().appManager.getEstimCostInfo()?.formId)

    /** The create-order button's label: the form's own wording, or the default one. */
    @JvmStatic
    fun getButtonText(): String =
        ClientApplication.getInstance().getString(currentFormulations()?.newKeyword ?: StringIds.addOrderButtonName)

    /** A form with its own wordings takes its details in form fields, not in a comment. */
    @JvmStatic
    fun isCommentHidden(): Boolean = currentFormulations() != null
}
