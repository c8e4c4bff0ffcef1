package lime.taxi.key.lib.ngui.formdata.formulations

/**
 * Subclasses map each keyword to a string resource id. The type allows null, but the shown object
 * never returns one.
 */
abstract class FormDataFormulations {
    abstract val breakKeyword: Int?
    abstract val caseKeyword: Int?
    abstract val catchKeyword: Int?
    abstract val classKeyword: Int?
    abstract val constKeyword: Int?
    abstract val elseKeyword: Int?
    abstract val finalKeyword: Int?
    abstract val forKeyword: Int?
    abstract val gotoKeyword: Int?
    abstract val newKeyword: Int?
    abstract val superKeyword: Int?
    abstract val thisKeyword: Int?
    abstract val tryKeyword: Int?
}
