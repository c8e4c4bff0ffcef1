package app.state

/**
 * A state that the composing order's presenter binds to when it starts.
 */
interface StateLifecycle {
    fun bind()
}
