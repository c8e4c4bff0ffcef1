/*
 * Declares nullable string resource ids for a form's status texts, trip-check title and footer,
 * arrival template and keywords; each subclass supplies one full set.
 */
package lime.taxi.key.lib.ngui.formdata.formulations

abstract class FormDataFormulations {
    abstract val driverFoundStatus: Int?
    abstract val arrivalTimeStatus: Int?
    abstract val arrivingNowStatus: Int?
    abstract val autoFoundStatus: Int?
    abstract val waitingStatus: Int?
    abstract val arriveTimeTemplate: Int?
    abstract val checkTripTitle: Int?
    abstract val checkTripFooter: Int?
    abstract val gotoKeyword: Int?
    abstract val newKeyword: Int?
    abstract val superKeyword: Int?
    abstract val thisKeyword: Int?
    abstract val predvarBookedStatus: Int?
}
