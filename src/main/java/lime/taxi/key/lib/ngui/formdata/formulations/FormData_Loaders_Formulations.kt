/*
 * Supplies one fixed set of resource ids for the form texts by mapping each abstract property to a
 * StringIds entry. The ids are matched by position, not by name: driverFoundStatus returns
 * loadersBreakText, and predvarBookedStatus returns loadersTryText.
 */
package lime.taxi.key.lib.ngui.formdata.formulations

import app.res2.StringIds

object FormData_Loaders_Formulations : FormDataFormulations() {
    /**
     * Each getter reads StringIds on every access rather than storing the id when the object is
     * created.
     */
    override val driverFoundStatus: Int? get() = StringIds.loadersBreakText
    override val arrivalTimeStatus: Int? get() = StringIds.loadersCaseText
    override val arrivingNowStatus: Int? get() = StringIds.loadersCatchText
    override val autoFoundStatus: Int? get() = StringIds.loadersClassText
    override val waitingStatus: Int? get() = StringIds.loadersConstText
    override val arriveTimeTemplate: Int? get() = StringIds.loadersElseText
    override val checkTripTitle: Int? get() = StringIds.loadersFinalText
    override val checkTripFooter: Int? get() = StringIds.loadersForText
    override val gotoKeyword: Int? get() = StringIds.loadersGotoText
    override val newKeyword: Int? get() = StringIds.loadersNewText
    override val superKeyword: Int? get() = StringIds.loadersSuperText
    override val thisKeyword: Int? get() = StringIds.loadersThisText
    override val predvarBookedStatus: Int? get() = StringIds.loadersTryText
}
