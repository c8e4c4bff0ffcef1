/*
 * Binds one info message to a swipeable card. Read state sets bold or normal text, the unread
 * marker and the elevation, importance picks the background, and the date header is shown relative
 * to today. Clicks on the card and on the archive control go back through the two constructor
 * callbacks. The formatters come lazily from the OrderManager settings.
 */
package lime.taxi.key.lib.ngui.infomessage

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import core.OrderManager
import app.binding.SwipeCardBinding as InfoMessageItemBinding
import java.util.Calendar
import lime.taxi.key.lib.ngui.adapter.other.ViewHolder
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamRespInfoMessage
import app.res2.ColorIds
import app.res2.StringIds
import app.geo.dpToPx
import app.geo.isVisible
import app.geo.setVisibilityByFlag

class InfoMessageItemHolder(
    view: View,
    root: ViewGroup,
    private val clickListener: (ParamRespInfoMessage) -> Unit,
    private val addToArchiveAction: (ParamRespInfoMessage) -> Unit
) : ViewHolder<ParamRespInfoMessage>(view, root) {

    /**
     * Casts the base ViewHolder's binding to the swipe card binding, so a different layout fails
     * at first bind.
     */
    private val binding: InfoMessageItemBinding by lazy { (this as ViewHolder<*>).binding as InfoMessageItemBinding }

    private val formatHolder = OrderManager.getInstance()
    /**
     * The formatters are resolved lazily from the settings' formatters once, on first bind, and then
     * kept.
     */
    private val timeFormat by lazy { formatHolder.settings.formatters.timeFormat }
    private val dateFormat by lazy { formatHolder.settings.formatters.dayMonthFormat }
    private val dateFormatWithYear by lazy { formatHolder.settings.formatters.dayMonthYearFormat }

    override fun onBind(part: Any?) {
        val data = part as ParamRespInfoMessage
        val context = binding.root.context

        // Unread messages use bold in all three text views, and read ones use the default face.
        val contentTypeface = if (data.isRead) Typeface.DEFAULT else Typeface.DEFAULT_BOLD

        binding.subtitle.apply {
            typeface = contentTypeface
            text = data.title
        }

        binding.detail.apply {
            typeface = contentTypeface
            text = data.subtitle
        }

        // The marker image shows only while the message is unread.
        binding.image.setVisibilityByFlag(!data.isRead)

        binding.card.setOnClickListenerWithDebounce { clickListener(data) }

        // takeIf gives null for a message that is not important, so the elvis branch picks the
        // plain background.
        binding.card.setCardBackgroundColor(
            data.isImportant.takeIf { it }
                ?.let { ContextCompat.getColor(context, ColorIds.importantMessageBackground) }
                ?: ContextCompat.getColor(context, ColorIds.messageBackground)
        )
        // Read cards sit lower: 2 dp of elevation against 4 dp for unread ones, converted to
        // pixels for the current display.
        binding.card.cardElevation = data.isRead.takeIf { it }
            ?.let { dpToPx(2, context).toFloat() } ?: dpToPx(4, context).toFloat()

        binding.title.apply {
            typeface = contentTypeface

            // Unlike the alert card, this header is never hidden and data.date is used without a
            // null check.
            val todayCalendar = Calendar.getInstance()
            val yesterdayCalendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
            // Three Calendar instances are taken at bind time, so a list left open past midnight
            // keeps its old labels until it is bound again.
            val dateCalendar = Calendar.getInstance().apply { time = data.date }

            text = when {
                // Если дата вне года - выводим дату вместе с годом
                todayCalendar.get(Calendar.YEAR) != dateCalendar.get(Calendar.YEAR) -> dateFormatWithYear.format(data.date)
                // Если день совпадает - выводим метку сегодняшнего дня и время
                dateCalendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR) ->
                    "${context.getString(StringIds.today)} ${timeFormat.format(data.date)}"
                // Если вчера - выводим метку вчерашнего дня и время
                dateCalendar.get(Calendar.DAY_OF_YEAR) == yesterdayCalendar.get(Calendar.DAY_OF_YEAR) ->
                    "${context.getString(StringIds.yesterday)} ${timeFormat.format(data.date)}"
                // Если это все еще этот же год - выводим дату без года
                else -> dateFormat.format(data.date)
            }
        }

        // The archive click is wired only when the archive view ends up visible, which happens
        // only for messages that are not archived; archived messages get no new listener.
        binding.archiveView.setVisibilityByFlag(!data.isArchived).takeIf { it.isVisible }?.let {
            binding.archiveView.setOnClickListenerWithDebounce { addToArchiveAction(data) }
        }
    }

}
