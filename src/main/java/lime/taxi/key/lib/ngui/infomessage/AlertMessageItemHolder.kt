/*
 * Binds one alert message to a list card. Its title and subtitle fill two text views, its kind
 * picks the card color, and a debounced click passes the message back through the constructor's
 * callback. The header shows the alert date relative to the current day and is hidden when the
 * alert has no date. The formatters come lazily from the OrderManager settings.
 */
package lime.taxi.key.lib.ngui.infomessage

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import core.OrderManager
import app.binding.MaterialCardBinding as AlertMessageItemBinding
import java.util.Calendar
import lime.taxi.key.lib.ngui.adapter.other.ViewHolder
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamRespAlertMessageSingle
import app.res2.StringIds
import app.geo.alertKindToColor
import app.geo.setVisibilityByFlag

class AlertMessageItemHolder(
    view: View,
    root: ViewGroup,
    private val clickListener: (ParamRespAlertMessageSingle) -> Unit
) : ViewHolder<ParamRespAlertMessageSingle>(view, root) {

    /**
     * Takes the binding created by the base ViewHolder and casts it to the card binding, so a
     * holder built on another layout fails at first bind.
     */
    private val binding: AlertMessageItemBinding by lazy { (this as ViewHolder<*>).binding as AlertMessageItemBinding }

    private val formatHolder = OrderManager.getInstance()
    /**
     * The formatters are taken lazily from the settings' formatters on first use. A later change to
     * current is not seen by this holder.
     */
    private val timeFormat by lazy { formatHolder.settings.formatters.timeFormat }
    private val dateFormat by lazy { formatHolder.settings.formatters.dayMonthFormat }
    private val dateFormatWithYear by lazy { formatHolder.settings.formatters.dayMonthYearFormat }

    override fun onBind(part: Any?) {
        // Any item other than an alert message throws ClassCastException here.
        val data = part as ParamRespAlertMessageSingle
        val context = binding.root.context

        binding.subtitle.text = data.title
        binding.footer.text = data.subtitle
        binding.card.setOnClickListenerWithDebounce { clickListener(data) }
        binding.card.setCardBackgroundColor(ContextCompat.getColor(context, data.alertKindToColor()))

        val date = data.date
        binding.title.apply {
            // The visibility is set on every bind, so a recycled card that earlier showed a date
            // is hidden again for an undated alert.
            setVisibilityByFlag(date != null)
            if (date != null) {
                val todayCalendar = Calendar.getInstance()

                val yesterdayCalendar = Calendar.getInstance()
                yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1)

                val dateCalendar = Calendar.getInstance()
                dateCalendar.time = date
                // The year is checked first, so day-of-year matches count only within the current
                // year. For example, on 1 January a date of 31 December differs in year and is
                // shown with its year, never as yesterday.
                text = when {
                    todayCalendar.get(Calendar.YEAR) != dateCalendar.get(Calendar.YEAR) -> dateFormatWithYear.format(data.date)
                    dateCalendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR) -> "${context.getString(
                        StringIds.today
                    )} ${timeFormat.format(data.date)}"
                    dateCalendar.get(Calendar.DAY_OF_YEAR) == yesterdayCalendar.get(Calendar.DAY_OF_YEAR) -> "${context.getString(
                        StringIds.yesterday
                    )} ${timeFormat.format(data.date)}"
                    else -> dateFormat.format(data.date)
                }
            }
        }
    }
}
