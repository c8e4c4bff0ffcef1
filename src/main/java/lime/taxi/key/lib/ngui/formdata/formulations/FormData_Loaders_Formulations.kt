package lime.taxi.key.lib.ngui.formdata.formulations

import app.res2.StringIds

/**
 * Each getter reads StringIds on every access instead of storing a value, so callers always get
 * the id StringIds currently holds.
 */
object FormData_Loaders_Formulations : FormDataFormulations() {
    override val breakKeyword: Int? get() = StringIds.loadersBreakText
    override val caseKeyword: Int? get() = StringIds.loadersCaseText
    override val catchKeyword: Int? get() = StringIds.loadersCatchText
    override val classKeyword: Int? get() = StringIds.loadersClassText
    override val constKeyword: Int? get() = StringIds.loadersConstText
    override val elseKeyword: Int? get() = StringIds.loadersElseText
    override val finalKeyword: Int? get() = StringIds.loadersFinalText
    override val forKeyword: Int? get() = StringIds.loadersForText
    override val gotoKeyword: Int? get() = StringIds.loadersCatchText
    override val newKeyword: Int? get() = StringIds.loadersNewText
    override val superKeyword: Int? get() = StringIds.loadersSuperText
    override val thisKeyword: Int? get() = StringIds.loadersThisText
    override val tryKeyword: Int? get() = StringIds.loadersTryText
}
