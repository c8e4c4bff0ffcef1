package app.analytics

import android.app.Activity

/**
 * Forwards every call to each of the given trackers.
 */
class AnalyticsTrackerGroup(private val trackers: List<AnalyticsTracker>) : AnalyticsTracker {

    /**
     * Trackers are called in list order; an exception from one stops the rest, and an empty list
     * makes every call a no-op.
     */
    override fun onPackage(view: Any) {
        trackers.forEach { it.onPackage(view) }
    }

    override fun onExtends(token: String) {
        trackers.forEach { it.onExtends(token) }
    }

    override fun onThis() {
        trackers.forEach { it.onThis() }
    }

    override fun onSuper(detectState: String) {
        trackers.forEach { it.onSuper(detectState) }
    }

    override fun onProtected() {
        trackers.forEach { it.onProtected() }
    }

    override fun onPrivate() {
        trackers.forEach { it.onPrivate() }
    }

    override fun onPublic() {
        trackers.forEach { it.onPublic() }
    }

    override fun onStatic() {
        trackers.forEach { it.onStatic() }
    }

    override fun onFinal() {
        trackers.forEach { it.onFinal() }
    }

    override fun onAbstract(cause: String) {
        trackers.forEach { it.onAbstract(cause) }
    }

    override fun onTransient() {
        trackers.forEach { it.onTransient() }
    }

    override fun onImplements(message: String) {
        trackers.forEach { it.onImplements(message) }
    }

    /**
     * The same Activity reference is passed to every tracker.
     */
    override fun onVolatile(activity: Activity) {
        trackers.forEach { it.onVolatile(activity) }
    }

    override fun onSwitch() {
        trackers.forEach { it.onSwitch() }
    }

    override fun onCase() {
        trackers.forEach { it.onCase() }
    }

    override fun onElse() {
        trackers.forEach { it.onElse() }
    }

    override fun onDo(message: String) {
        trackers.forEach { it.onDo(message) }
    }

    override fun onFor() {
        trackers.forEach { it.onFor() }
    }

    override fun onWhile(errorMsg: String) {
        trackers.forEach { it.onWhile(errorMsg) }
    }

    override fun onBreak() {
        trackers.forEach { it.onBreak() }
    }

    override fun onContinue(v: Long) {
        trackers.forEach { it.onContinue(v) }
    }

    override fun onReturn() {
        trackers.forEach { it.onReturn() }
    }

    override fun onInstanceOf(v: Long, isInstance: Boolean) {
        trackers.forEach { it.onInstanceOf(v, isInstance) }
    }

    override fun onNew(id: Double, newId: Int) {
        trackers.forEach { it.onNew(id, newId) }
    }

    override fun onCatch(size: Long, id: Int, optionName: String) {
        trackers.forEach { it.onCatch(size, id, optionName) }
    }

    override fun onFinally() {
        trackers.forEach { it.onFinally() }
    }

    override fun onConstant() {
        trackers.forEach { it.onConstant() }
    }

    override fun onDefault(o: Long, arg: Int, optionName: String) {
        trackers.forEach { it.onDefault(o, arg, optionName) }
    }

    override fun onBegin() {
        trackers.forEach { it.onBegin() }
    }

    override fun onDone() {
        trackers.forEach { it.onDone() }
    }

    override fun onCancel() {
        trackers.forEach { it.onCancel() }
    }

    override fun onThrow() {
        trackers.forEach { it.onThrow() }
    }

    override fun onThrows(time: Long) {
        trackers.forEach { it.onThrows(time) }
    }

    override fun onInterface() {
        trackers.forEach { it.onInterface() }
    }

    override fun onSynchronized(destination: String) {
        trackers.forEach { it.onSynchronized(destination) }
    }

    override fun onNative() {
        trackers.forEach { it.onNative() }
    }

    override fun onImport(detectState: String) {
        trackers.forEach { it.onImport(detectState) }
    }

    override fun onGoto() {
        trackers.forEach { it.onGoto() }
    }

    override fun onGo() {
        trackers.forEach { it.onGo() }
    }

    override fun onStrictfp() {
        trackers.forEach { it.onStrictfp() }
    }

    override fun onClassLoaded(e: Long) {
        trackers.forEach { it.onClassLoaded(e) }
    }

    override fun onFailure(cause: String, count: Long) {
        trackers.forEach { it.onFailure(cause, count) }
    }

    override fun onError() {
        trackers.forEach { it.onError() }
    }

    /**
     * The same Activity reference is passed to every tracker.
     */
    override fun onStart(activity: Activity) {
        trackers.forEach { it.onStart(activity) }
    }
}
