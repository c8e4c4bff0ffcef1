/*
 * Builds arrival text for the order screen, either as a clock time or as a remaining duration.
 * Implementations get the application and formatters from singletons through default getters.
 * formatArrival prepends the caller's prefix to the localized text.
 */
package lime.taxi.key.lib.ngui.orderprogress

import android.text.format.DateUtils

import core.OrderManager
import app.format.Formatters
import lime.taxi.key.lib.R
import app.geo.formatCountWithPlural

import java.util.Calendar
import java.util.Date

import lime.taxi.key.lib.ngui.ClientApplication

interface OrderInfoArriveTime {
	val clientApplication: ClientApplication
		get() = ClientApplication.getInstance()

	fun formatArrival(prefix: String): String
	val formatters: Formatters
		get() = OrderManager.getInstance().getSettings().getFormatters()

	/**
	 * Today shows time only, the same calendar year shows date and time, and other years add the
	 * year. A formatting exception passes null into the template.
	 */
	class TypeDateTime(private val date: Date) : OrderInfoArriveTime {
		override fun formatArrival(prefix: String): String {
			val time = try {
				if (DateUtils.isToday(date.time)) {
					formatters.timeFormat.format(date)
				} else {
					val dateCalendar = Calendar.getInstance()
					dateCalendar.time = date
					val currentCalendar = Calendar.getInstance()
					if (dateCalendar[Calendar.YEAR] == currentCalendar[Calendar.YEAR]) {
						formatters.dateTimeFormat.format(date)
					} else {
						formatters.dateTimeYearFormat.format(date)
					}
				}
			} catch (ex: Exception) {
				null
			}
			return prefix + clientApplication.getString(R.string.arrival_at_time, time)
		}
	}

	class TypeMinutes(val minutes: Long) : OrderInfoArriveTime {
		override fun formatArrival(prefix: String): String {
			// Under 60 the value is shown as plural minutes only. Otherwise it is split into hours
			// and remaining minutes; for example, 135 gives 2 hours and 15 minutes.
			return prefix + if (minutes < 60) {
				clientApplication.getString(R.string.arrival_in_minutes, formatCountWithPlural(R.plurals.minutes, minutes.toInt()))
			} else {
				val hours = minutes / 60
				clientApplication.getString(R.string.arrival_in_hours_minutes, formatCountWithPlural(R.plurals.hours, hours.toInt()), formatCountWithPlural(R.plurals.minutes, (minutes - hours * 60).toInt()))
			}
		}
	}
}
