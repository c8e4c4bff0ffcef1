/*
 * Immutable value holding one order's refId, state code, text, optional creation time and priority
 * flag.
 */
package app.order

import java.util.Date

data class ActiveOrderInfo(
    val orderRefId: String,
    val state: Int,
    val info: String,
    val createTime: Date?,
    val priorityState: Boolean
)
