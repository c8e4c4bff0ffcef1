/*
 * Wraps an order substate as a BaseState whose process returns it.
 */
package app.order.state2

import app.state.BaseState

class SubstateHolder(private val substate: OrderSubstate) : BaseState() {
    public override fun process(): Any { return substate }
}
