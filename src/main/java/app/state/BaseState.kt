/*
 * Base for states that gives every subclass the shared crash logger and order manager; subclasses
 * must implement process and may override onEnter.
 */
package app.state

import app.geo.CrashLogger
import core.OrderManager

abstract class BaseState {
    protected val errorLog: CrashLogger = CrashLogger.getInstance()
    protected val orderManager: OrderManager = OrderManager.getInstance()

    open fun onEnter() {
    }

    abstract fun process(): Any?

    override fun toString(): String {
        return javaClass.simpleName
    }
}
