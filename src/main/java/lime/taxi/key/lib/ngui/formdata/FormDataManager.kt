package lime.taxi.key.lib.ngui.formdata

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
}
