/*
 * Decides what the client UI should show for an order and holds the application-level state
 * machine. It owns one instance each of several AppState objects, starts in the SyncingState one,
 * and switches between them through changeState, which suspends the old state before entering the
 * new one. Most public calls forward to the current state or to OrderStore and then notify
 * RegisterListener objects that are registered both here and on the OrderStore. resolveUiResult
 * reads the current state, the stored order info and the flow controller's fragment state to build
 * a StateUIResult naming an activity Intent or a fragment to show.
 */
package app.order

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.geo.CrashLogger
import core.OrderManager
import app.state.AutoInfoState
import app.state.FromMapState
import app.state.MainWithMapRetryState
import app.state.MainWithMapState
import app.state.SearchingState
import app.task2.RegistrationProcess
import java.util.concurrent.CopyOnWriteArrayList
import lime.taxi.key.lib.dao.ComposingOrderData
import lime.taxi.key.lib.ngui.AbstractBaseComposingFragment
import lime.taxi.key.lib.ngui.FirstRunActivity
import lime.taxi.key.lib.ngui.WrongApiVersionActivity
import lime.taxi.key.lib.ngui.frmFromMap
import lime.taxi.key.lib.ngui.frmMainWithMap
import lime.taxi.key.lib.ngui.frmRegister
import lime.taxi.key.lib.ngui.frmSearchingForAutoChoose
import lime.taxi.key.lib.ngui.frmSearchingForAutoChooseConfirm
import lime.taxi.key.lib.ngui.orderprogress.frmOrderProgressOnMap
import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo
import lime.taxi.taxiclient.webAPIv2.ParamEstimCostInfoCheckOrder
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

class ApplicationManager(private val session: OrderManager) {
    /**
     * These five state objects are created once, each holding a reference back to this manager,
     * and the manager's own methods act on these same instances.
     */
    private val firstRunState = DistrictState(this)
    val registrationState =  SessionState(this)
    val orderState = OrderStore(this)
    private val idleState = SyncingState(this)
    private val wrongApiState = StartingState(this)
    /**
     * Starts in the SyncingState instance, so resolveUiResult returns a clearTask result until
     * another state is entered.
     */
    private var currentState: AppState = idleState
    /**
     * Copy-on-write list: notifyListeners iterates a snapshot, so a listener may add or remove
     * listeners during a callback without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<RegisterListener>()
    private var logger = CrashLogger.getInstance()

    class OrderRefHolder(val orderRefId: String)

    class OrderRefWrapper(val orderRefId: String)

    class OrderRefFlag(val orderRefId: String, val flag: Boolean)



    /**
     * Pairs a route's fragment class with a factory, so resolveUiResult can compare classes with
     * the current fragment and build a new fragment only when it decides to replace it.
     */
    private class FragmentRoute(
        val clazz: Class<*>,
        val createFragment: () -> AbstractBaseComposingFragment<*>
    )







    /**
     * resolveUiResult replaces a current fragment of a different class only when it is one of
     * these five map screens.
     */
    private fun isMapScreen(fragment: Fragment): Boolean {
        return fragment is frmFromMap ||
                fragment is frmMainWithMap ||
                fragment is frmSearchingForAutoChoose ||
                fragment is frmSearchingForAutoChooseConfirm ||
                fragment is frmOrderProgressOnMap
    }

    // -------------------------
    // Public API
    // -------------------------

    fun getCurrentState() = currentState

    /**
     * Goes to the registration state directly, whatever the current state is, unlike
     * updateDistrict, which hands the district to the current state.
     */
    fun requestDistrict(district: ParamDistrictInfo) {
        registrationState.changeDistrict(district)
    }

    fun getOrderInfo(refId: String): ParamRespOrderInfo? {
        return orderState.getOrderInfo(refId)

    }

    /**
     * Checks in priority order: the four states that take over the UI, then an order OrderStore
     * has info for, then whether orderRefId is the current order, and only then the flow
     * controller's fragment state. A non-null intent means start an activity, a fragment means
     * show it, and both null leaves the screen as it is.
     */
    fun resolveUiResult(
        context: Context,
        orderRefId: String,
        currentFragment: Fragment?
    ): StateUIResult {

        // -------------------------
        // HIGH-PRIORITY STATES
        // -------------------------
        when (currentState) {

            is DistrictState -> {
                return StateUIResult(
                    orderRefId,
                    Intent(context, FirstRunActivity::class.java).apply {
                        addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                    }
                )
            }

            is SessionState -> {
                return StateUIResult(
                    orderRefId,
                    Intent(context, frmRegister::class.java).apply {
                        addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                    }
                )
            }

            is StartingState -> {
                return StateUIResult(
                    orderRefId,
                    Intent(context, WrongApiVersionActivity::class.java).apply {
                        addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                    }
                )
            }

            is SyncingState -> {
                // No screen is chosen while syncing; only clearTask is set.
                return StateUIResult(
                    orderRefId,
                    intent = null,
                    clearTask = true
                )
            }

            else -> Unit
        }

        // -------------------------
        // ACTIVE ORDER SESSION
        // -------------------------
        val activeSession =
            orderState.getOrderInfo(orderRefId)

        // Any order that OrderStore has info for goes to the progress screen before the
        // fragment-state routing below is consulted.
        if (activeSession != null) {

            // Null keeps the progress fragment that already shows this order rather than
            // recreating it.
            val activeFragment =
                if ((currentFragment as? frmOrderProgressOnMap)?.refId == orderRefId)
                    null
                else
                    frmOrderProgressOnMap.newInstance(orderRefId)

            return StateUIResult(
                orderRefId,
                null,
                activeFragment
            )
        }

        // -------------------------
        // ORDER STATE ROUTING
        // -------------------------
        if (!orderState.isCurrentOrder(orderRefId)) {
            // An order that is neither stored nor current gets an empty result, so nothing on
            // screen changes.
            return StateUIResult(orderRefId, null, null)
        }

        // This when has no else branch, so it must cover every subtype of the fragment state's
        // type; FromMapState gets its own screen only within the MainWithMapState branch.
        val route: FragmentRoute =

            when (val state = session.getFlowController().fragmentState) {

                is MainWithMapState -> {
                    if (state !is FromMapState) {
                        FragmentRoute(frmMainWithMap::class.java) {
                            frmMainWithMap.newInstance(orderRefId)
                        }
                    } else {
                        FragmentRoute(frmFromMap::class.java) {
                            frmFromMap.newInstance(orderRefId)
                        }
                    }
                }

                is MainWithMapRetryState -> {
                    // The retry state reuses the main map screen.
                    FragmentRoute(frmMainWithMap::class.java) {
                        frmMainWithMap.newInstance(orderRefId)
                    }
                }

                is SearchingState -> {
                    FragmentRoute(frmSearchingForAutoChoose::class.java) {
                        frmSearchingForAutoChoose.newInstance(orderRefId)
                    }
                }

                is AutoInfoState -> {
                    // Only this route passes state data, the AutoInfoState's autoInfo, into the
                    // new fragment.
                    FragmentRoute(frmSearchingForAutoChooseConfirm::class.java) {
                        frmSearchingForAutoChooseConfirm.newInstance(
                            state.autoInfo,
                            orderRefId
                        )
                    }
                }
            }

        // -------------------------
        // DECIDE FRAGMENT TRANSITION
        // -------------------------
        val fragment =
            when {
                // No fragment is shown yet, so the route's fragment is always built.
                currentFragment == null -> route.createFragment()

                // Same class as the route keeps the existing fragment instead of recreating it.
                currentFragment.javaClass == route.clazz -> null

                // Example: current frmMainWithMap and route frmSearchingForAutoChoose builds a new
                // search fragment; any fragment outside isMapScreen falls to the else branch and
                // is never replaced here.
                isMapScreen(currentFragment) -> route.createFragment()

                else -> null
            }

        return StateUIResult(orderRefId, null, fragment)
    }

    /**
     * A link to an order (its refId last in the path) shows that order when the user has it.
     */
    fun handleLink(link: Uri) {
        // For a link whose path is /orders/abc the refId is abc; a link with no path segment
        // returns here without effect.
        val refId = link.lastPathSegment ?: return
        // Links to orders that OrderStore has no info for are ignored.
        if (orderState.getOrderInfo(refId) != null) {
            orderState.showOrder(refId)
        }
    }

    fun getRegistrationProcess(): RegistrationProcess {
        return registrationState.registrationProccess
    }

    fun toIdle() {
        // syncAndEnter runs on the SyncingState instance before listeners are notified.
        idleState.syncAndEnter()
        notifyListeners()
    }

    fun addListener(listener: RegisterListener) {
        // The listener is registered both here and with OrderStore; CopyOnWriteArrayList accepts
        // duplicates, so adding the same listener twice notifies it twice from this list.
        listeners.add(listener)
        orderState.addListener(listener)
    }

    fun removeListener(listener: RegisterListener) {
        // Removes it from both places; remove drops a single occurrence from this list.
        listeners.remove(listener)
        orderState.removeListener(listener)
    }

    fun getEstimCostInfo(): ParamEstimCostInfoCheckOrder? {
        // Both this and getComposingOrderData read from the same orderData held by OrderStore.
        return orderState.orderData.estimCostInfo
    }

    fun processCurrentState() {
        // Lets the current state restore itself, then notifies listeners even if nothing changed.
        currentState.restoreState()
        notifyListeners()
    }

    fun checkApiVersion() {
        // Does nothing when already in StartingState, so repeated calls neither restart it nor
        // notify listeners again.
        if (currentState !is StartingState) {
            wrongApiState.begin()
            notifyListeners()
        }
    }

    fun updateDistrict(district: ParamDistrictInfo) {
        currentState.onDistrictChanged(district)
        notifyListeners()
    }

    fun changeState(newState: AppState) {
        // Uses equals, so passing the current state is a no-op with no log and no callbacks. The
        // old state is suspended before currentState changes and the new one enters after, so
        // during onEnter getCurrentState already returns the new state.
        if (newState != currentState) {
            logger.logInfo("Transition from line state: $currentState to: $newState")
            currentState.onSuspend()
            currentState = newState
            newState.onEnter()
        }
    }

    fun getComposingOrderData(): ComposingOrderData? {
        return orderState.orderData.composingOrderData
    }

    fun notifyListeners() {
        for (l in listeners) {
            // Every listener gets the current order's refId from OrderStore with the flag false;
            // no listener is told which change happened.
            l.onFlagChanged(orderState.orderRefId,false)
        }
    }

    override fun toString(): String {
        return String.format(
            "ApplicationManager currentState=(%s)",
            currentState.toString()
        )
    }

    fun startFirstRun() {
        firstRunState.start()
    }

    fun login(phone: String, authToken: String) {
        // Credentials go to whichever state is current, and that state decides what to do with
        // them.
        currentState.onRegister(phone, authToken)
        notifyListeners()
    }
}
