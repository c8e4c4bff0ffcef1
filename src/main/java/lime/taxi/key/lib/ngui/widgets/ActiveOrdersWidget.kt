/*
 * Shows the active orders as a horizontal strip of cards. Tapping a card makes that order the
 * shown order and refreshes the map. On each bind, a card works out whether it is current by
 * comparing its ref id with the order state, so selection is never stored per card. The adapter
 * keeps the last selected index so the list can scroll to it. A custom layout manager centres the
 * target card. Non-current priority orders pulse their alpha.
 */
package lime.taxi.key.lib.ngui.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import core.OrderManager
import app.binding.ActiveOrdersBinding
import lime.taxi.key.lib.ngui.IMapHolder
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import app.order.ActiveOrderInfo
import lime.taxi.key.lib.R

class ActiveOrdersWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding: ActiveOrdersBinding = ActiveOrdersBinding.inflate(LayoutInflater.from(context), this, true)
    private val settings = OrderManager.getInstance()
    private val adapter = OrdersListAdapter()
    /**
     * setMapHolder must be called before any card is tapped, because selectOrder reads this field
     * and throws while it is unset.
     */
    private lateinit var mapHolder: IMapHolder

    companion object {
        /**
         * Computed once, when the companion is first used: 3 dp, used as the vertical margin and
         * as the inner horizontal margin between cards.
         */
        private val verticalMargin: Int = OrderManager.getInstance().dp(3f)

        fun itemMargin(): Int {
            return verticalMargin;
        }
    }

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            CenterLayoutManager(binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Read fresh from the order state on every call, so cards bound after the order changes see
     * the new value.
     */
    fun getCurrentOrderRefId(): String {
        return settings.appManager.orderState.orderRefId
    }

    private fun selectOrder(orderInfo: ActiveOrderInfo) {
        // Tapping the order that is already shown does nothing, so the map is not refreshed again.
        if (getCurrentOrderRefId() != orderInfo.orderRefId) {
            settings.appManager.orderState.showOrder(orderInfo.orderRefId)
            mapHolder.refreshMapView()
        }
    }

    private fun scrollToPosition(position: Int) {
        binding.recyclerView.smoothScrollToPosition(position)
    }

    /**
     * Replaces the list and then scrolls to the first priority order. For orders [A, B(priority),
     * C(priority)], the strip centres on index 1. With no priority order, the strip does not move.
     */
    fun setOrders(ordersList: List<ActiveOrderInfo>) {
        adapter.updateOrders(ordersList)
        var priorityOrder: Int? = null
        for (order in ordersList) {
            if (order.priorityState) {
                priorityOrder = ordersList.indexOf(order)
                break
            }
        }
        if (priorityOrder != null) {
            scrollToPosition(priorityOrder)
        }
    }

    fun scrollToSelected() {
        binding.recyclerView.smoothScrollToPosition(adapter.selectedPosition)
    }

    fun setMapHolder(holder: IMapHolder) {
        mapHolder = holder
    }

    private class CenterLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
        LinearLayoutManager(context, orientation, reverseLayout) {
        /**
         * Every smooth scroll goes through the centring scroller, so scrollToSelected and
         * setOrders both centre their target.
         */
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
            val smoothScroller = CenterSmoothScroller(recyclerView.context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }

        private class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
            // Scrolls so that the center of the view lines up with the center of the box.
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                // Example: a view spanning 100..300 has its centre at 200, and a box spanning
                // 0..1000 has its centre at 500. The result is 300, the shift that moves the
                // view's centre onto the box's centre.
                val viewCenter = viewStart + (viewEnd - viewStart) / 2
                val boxCenter = boxStart + (boxEnd - boxStart) / 2
                return boxCenter - viewCenter
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel; a higher value scrolls more slowly. At 420 dpi this
                // gives about 0.71 ms per pixel, so a 1000 px scroll takes roughly 714 ms.
                return 300f / displayMetrics.densityDpi
            }
        }
    }

    inner class OrdersListAdapter : RecyclerView.Adapter<OrdersListAdapter.OrdersHolder>() {
        var orders: List<ActiveOrderInfo> = ArrayList()
            private set
        /**
         * Index of the card last bound as the current order. It starts at 0 and is changed only by
         * OrdersHolder.updateDisplay.
         */
        var selectedPosition = 0
        /**
         * 21 dp outer margin at the two ends of the strip.
         */
        private val horizontalMargin: Int = OrderManager.getInstance().dp(21f)

        fun updateOrders(list: List<ActiveOrderInfo>) {
            orders = list
            // Rebinds every card, so each one re-checks whether it is current and whether it is a
            // priority order.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return orders.size
        }

        fun getOrder(pos: Int): ActiveOrderInfo {
            return orders[pos]
        }

        override fun onBindViewHolder(holder: OrdersHolder, position: Int) {
            val orderInfo = getOrder(position)
            holder.updateDisplay(orderInfo, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrdersHolder {
            val itemView = LayoutInflater.from(this@ActiveOrdersWidget.context)
                .inflate(R.layout.item_active_order, parent, false)
            return OrdersHolder(itemView)
        }

        inner class OrdersHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val titleView: TextView
            private val indexView: TextView
            private val cardView: CardView
            private val contentView: LinearLayout
            private val iconView: ImageView

            private val typedValue = TypedValue()
            private var edgeMargin: Int
            /**
             * Each holder has its own pulse animator, created in init before any bind.
             */
            private lateinit var anim: ValueAnimator

            init {
                edgeMargin = itemMargin()
                titleView = itemView.findViewById<TextView>(R.id.order_title)!!
                indexView = itemView.findViewById<TextView>(R.id.order_index)!!
                cardView = itemView.findViewById<CardView>(R.id.order_card)!!
                contentView = itemView.findViewById<LinearLayout>(R.id.order_content)!!
                iconView = itemView.findViewById<ImageView>(R.id.order_icon)!!
                setupAnimator()
            }

            private fun setupAnimator() {
                // Alpha goes 1 to 0.2 to 1 over 1.5 s and repeats forever in reverse, giving a
                // steady pulse.
                anim = ValueAnimator.ofFloat(1F, 0.2F, 1F)
                anim.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
                    onAnimationUpdate(
                        animation
                    )
                })
                anim.duration = 1500
                anim.repeatMode = ValueAnimator.REVERSE
                anim.repeatCount = ValueAnimator.INFINITE
            }

            private fun onAnimationUpdate(animation: ValueAnimator) {
                val fl = animation.animatedValue as Float
                contentView.alpha = fl
            }

            fun updateDisplay(orderInfo: ActiveOrderInfo, position: Int) {
                val context = this@ActiveOrdersWidget.context
                if (getCurrentOrderRefId() == orderInfo.orderRefId) {
                    // Ending the animator sets alpha back to 1, because the animation both starts
                    // and ends at 1.
                    if (anim.isStarted) {
                        anim.end()
                    }
                    iconView.visibility = View.VISIBLE
                    indexView.setTextColor(ContextCompat.getColor(context, R.color.order_index_active))
                    cardView.cardElevation = settings.dp(2f).toFloat()
                    contentView.setBackgroundResource(R.drawable.bg_order_selected)
                    // Scrolls only when the current card sits at a new index. This way, rebinding
                    // the same selection does not scroll again.
                    if (position != adapter.selectedPosition) {
                        adapter.selectedPosition = position
                        scrollToSelected()
                    }
                } else {
                    // When only one order exists, it keeps the active styling even if it is not
                    // the current order.
                    if (adapter.orders.size > 1) {
                        iconView.visibility = View.INVISIBLE
                        indexView.setTextColor(ContextCompat.getColor(context, R.color.order_index_inactive))
                    } else {
                        iconView.visibility = View.VISIBLE
                        indexView.setTextColor(ContextCompat.getColor(context, R.color.order_index_active))
                    }
                    cardView.cardElevation = settings.dp(0f).toFloat()
                    // Only cards that are not current can pulse. A priority order that becomes
                    // current stops pulsing in the branch above.
                    if (orderInfo.priorityState) {
                        if (!anim.isStarted) {
                            anim.start()
                        }
                        contentView.setBackgroundColor(ContextCompat.getColor(context, R.color.order_priority_background))
                    } else {
                        if (anim.isStarted) {
                            anim.end()
                        }
                        // typedValue is never resolved in this class, so resourceId is 0. A
                        // resource id of 0 removes the background set for the selected or priority
                        // state.
                        contentView.setBackgroundResource(typedValue.resourceId)
                    }
                }
                titleView.text = orderInfo.info
                // One-based number taken from the first equal entry in the list, not from the
                // adapter position.
                indexView.text = (orders.indexOf(orderInfo) + 1).toString()
                // The listener is replaced on every bind because holders are recycled. This way,
                // each tap selects the order bound most recently.
                contentView.setOnClickListenerWithDebounce {
                    selectOrder(orderInfo)
                }
                // First card: 21 dp left and 3 dp right. Last card: 3 dp left and 21 dp right.
                // Middle cards: 3 dp on both sides. With one order, position 0 is also the last,
                // so the last-card margins apply.
                val cardParams = cardView.layoutParams as ViewGroup.MarginLayoutParams
                if (position == adapter.orders.size - 1) {
                    cardParams.setMargins(
                        edgeMargin,
                        itemMargin(),
                        horizontalMargin,
                        itemMargin()
                    )
                } else if (position == 0) {
                    cardParams.setMargins(
                        horizontalMargin,
                        itemMargin(),
                        edgeMargin,
                        itemMargin()
                    )
                } else {
                    cardParams.setMargins(edgeMargin, itemMargin(), edgeMargin, itemMargin())
                }
                // The margins were changed on the existing params object, so a new layout pass is
                // needed for them to take effect.
                cardView.requestLayout()
            }
        }
    }
}
