/*
 * Hosts every main screen of the taxi client in one activity: it asks the application manager for
 * the UI result of the current app state and either finishes, starts another activity, or swaps
 * the fragment in the screens' container. Changes in app state come in through a registered
 * listener, new intents and lifecycle calls, and all of them end in redirectToForm. The side
 * drawer, map view, coupon or bonus bar, alert banner and active-orders widget are views of one
 * binding, and the map-holder and action-bar interfaces hand them to the fragments. A one-second
 * polling runnable switches the top bars between composing and district layouts while the activity
 * is resumed. A nested helper slides a chosen-coupon notice in and out while an order is being
 * composed.
 */
package lime.taxi.key.lib.ngui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBarDrawerToggle;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.order.ActiveOrderInfo;
import app.order.ApplicationManager;
import app.order.AppState;
import app.order.OrderStore;
import app.order.RegisterListener;
import app.order.StateUIResult;
import app.order.SyncingState;

import app.state.AlternateOptionSession;

import lime.taxi.key.lib.dao.ComposingOrderData;
import lime.taxi.key.lib.dao.Settings;
import lime.taxi.key.lib.ngui.address.Address;
import lime.taxi.key.lib.ngui.address.HistoryAddressRec;
import lime.taxi.key.lib.ngui.address.IAddressListItem;
import lime.taxi.key.lib.ngui.address.LimeAddress;
import lime.taxi.key.lib.ngui.address.NullAddress;
import lime.taxi.key.lib.ngui.address.provider.AddressHistoryProvider;
import lime.taxi.key.lib.ngui.choosepayment.frmChoosePayment;
import lime.taxi.key.lib.ngui.infomessage.FrmInfoMessageList;
import lime.taxi.key.lib.ngui.infomessage.frmAlertMessage;
import lime.taxi.key.lib.ngui.utils.AlertUtils;
import lime.taxi.key.lib.ngui.utils.DialogBtnData;
import lime.taxi.key.lib.ngui.utils.OrderChatManager;
import lime.taxi.key.lib.ngui.utils.debounce.OnClickListenerDebounceKt;
import lime.taxi.key.lib.ngui.widgets.ActiveOrdersWidget;
import lime.taxi.key.lib.ngui.widgets.AddressInfoFrmFromMapWidget;
import lime.taxi.taxiclient.webAPIv2.ParamAddressInfo;
import lime.taxi.taxiclient.webAPIv2.ParamAutoInfo;
import lime.taxi.taxiclient.webAPIv2.ParamCouponInfo;
import lime.taxi.taxiclient.webAPIv2.ParamRespAlertMessageSingle;
import lime.taxi.taxiclient.webAPIv2.ParamRespAlertMessages;
import lime.taxi.taxiclient.webAPIv2.ParamRespConfig;
import lime.taxi.taxiclient.webAPIv2.ParamUrlAddInfo;
import lime.taxi.taxiclient.webAPIv2.SerializedLimeAddress;

import androidx.lifecycle.Observer;

import org.maplibre.android.maps.MapView;

import events.EventBusHolder;

import app.res2.AnimRes;
import app.res2.ColorIds;
import app.res2.StringIds;
import app.res2.ViewIds;

import app.binding.MainDrawerBinding;

import app.geo.CrashLogger;
import app.geo.MapCameraUtils;
import app.geo.OrderUtilsKt;

import app.format.Formatters;

public class frmRedirect extends AbstractBaseActivity implements IMapHolder, IActionBarHolder {

    private final CrashLogger logger = CrashLogger.getInstance();

    /**
     * Main-thread handler that drives stateChecker; onPause clears every callback on it, which
     * ends the polling loop.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set in onCreate before any other member touches a view, so every method below depends on
     * onCreate having run.
     */
    MainDrawerBinding binding;

    /**
     * At most one of these two controllers is non-null once setActionBarAnimated has run, because
     * building one sets the other to null.
     */
    private CouponBarController couponBarController;
    private BonusBarController bonusBarController;

    private AlertDialog bonusDialog;

    /**
     * The last StateUIResult that redirectToForm applied; an equal new result skips all work, so
     * repeated calls from onCreate, onStart and listeners do not stack duplicate transactions.
     */
    private StateUIResult currentFormState;

    /**
     * Static, so the four-hour spacing of popup alerts holds across activity instances in the same
     * process; it starts at 0, so the first popup always passes the check.
     */
    private static long lastAlertShownTime;

    private ActionBarDrawerToggle drawerToggle;

    private final FeatureChooseCouponAutomatically featureChooseCouponAutomatically =
            new FeatureChooseCouponAutomatically();
    /**
     * Runs once from onResume and then re-posts itself every 1000 ms until onPause clears the
     * handler.
     */
    Runnable stateChecker = new Runnable() {
        @Override
        public void run() {
            // Stops polling once the activity is finishing, so the loop does not outlive the
            // screen.
            if (isClosing()) return;

            // Four layouts come out of two flags: composing+district shows only the district
            // banner, composing alone shows only secondLinearLayout, not composing shows
            // secondLinearLayout plus linearLayout when district, and nothing else.
            boolean isDistrict = getApp().isDistrictMode();
            if (getApp().getAppManager().getOrderState().isComposing()) {
                if (isDistrict) {
                    ParamRespConfig config = getApp().getSettings().getCurrentConfig();
                    binding.textView.setText(getString(StringIds.districtBanner
                                                                 , config.getDistrictInfo().getName()));
                    // Re-binds the dial action on every tick; the number comes from the current
                    // config each time it is pressed, so a config change is picked up without
                    // re-binding.
                    OnClickListenerDebounceKt.setOnClickListenerWithDebounce(binding.fab, () -> {
                        String body = getApp().getSettings().getCurrentConfig().getTaxiphone();
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + body)));
                        return null;
                    });

                    // Pressing the banner text does the same as pressing the dial button.
                    OnClickListenerDebounceKt.setOnClickListenerWithDebounce(binding.textView, () -> {
                        binding.fab.callOnClick();
                        return null;
                    });
                    binding.constraintLayout.setVisibility(View.VISIBLE);
                    binding.linearLayout.setVisibility(View.GONE);
                    binding.secondLinearLayout.setVisibility(View.GONE);
                } else {
                    binding.linearLayout.setVisibility(View.GONE);
                    binding.constraintLayout.setVisibility(View.GONE);
                    binding.secondLinearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                binding.secondLinearLayout.setVisibility(View.VISIBLE);
                if (isDistrict) {
                    binding.linearLayout.setVisibility(View.VISIBLE);
                    binding.constraintLayout.setVisibility(View.GONE);

                } else {
                    binding.linearLayout.setVisibility(View.GONE);
                    binding.constraintLayout.setVisibility(View.GONE);
                }
            }
            // Re-posting at the end, after the layout work, keeps ticks one second apart rather
            // than queuing ahead.
            handler.postDelayed(stateChecker, 1000);
        }
    };
    /**
     * State seen by the last redirectToForm; the app listener compares against it to decide
     * between relaunching this activity and just re-resolving the form.
     */
    private AppState previousState = null;
    /**
     * Empty until an intent or an order to be shown brings a non-empty ref; it is never set back to empty.
     */
    private String orderRefId = "";
    private RegisterListener appListener;

    /**
     * Any push or pop refreshes the drawer's bonus section and re-checks whether the informer
     * banner fits the new top fragment.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            updateBar();
            updateFragmentState(null);
        }
    };
    /**
     * Four hours in milliseconds (14,400,000); a popup alert is shown again only after this much
     * time since the last one.
     */
    private final long alertIntervalMillis = TimeUnit.HOURS.toMillis(4);

    private void openPrefs() {
        pushFragment(new frmPrefs());
        binding.drawerLayout.closeDrawers();
    }

    private void openActiveTrips() {
        pushFragment(frmTripHistory.Companion.newInstance(false));
        binding.drawerLayout.closeDrawers();
    }

    /**
     * A null or blank config URL counts as no tariffs page; "  " trims to empty and gives false.
     */
    private boolean hasTariffsUrl() {
        String url = getApp().getSettings().getCurrentConfig().getUrl_abouttarrifs();
        return url != null ? !url.trim().isEmpty() : false;
    }

    /**
     * True when the active-orders strip has something to switch between: two or more active
     * orders, or one active order while a new one is being composed. With no active orders the
     * result is always false.
     */
    private boolean hasMultipleOrders() {
        List<ActiveOrderInfo> repeatActions = getApp().getAppManager().getOrderState().getActiveOrders();
        boolean isComposing = getApp().getAppManager().getOrderState().isComposing();
        return repeatActions.size() > 1 || (isComposing && repeatActions.size() > 0);
    }

    /**
     * Bonus takes priority: with both bonus and coupons enabled, the bonus dialog opens and the
     * payment screen does not.
     */
    private void showPaymentOptions() {
        if (getApp().getSettings().getCurrentConfig().isBonusEnabled()) {
            bonusDialog = frmUseBonusDialog.show(this);
        } else if (getApp().getSettings().getCurrentConfig().isCouponEnabled()) {
            pushFragment(frmChoosePayment.newInstance(getApp().getAppManager().getOrderState().getDefaultOrderRefId()));
        }
    }

    /**
     * Reads the four extras an intent may carry; with no extras bundle every flag is false and the
     * ref is the empty string.
     */
    private ExtrasParams parseExtras(Intent intent) {
        boolean isForced = false;
        boolean needShowCurrentOrder = false;
        boolean needOpenChatMessages = false;
        String orderRef = "";

        if (intent.getExtras() != null) {
            isForced = intent.getBooleanExtra("param_forced", false);
            needShowCurrentOrder = intent.getBooleanExtra("param_need_show_current_order", false);
            needOpenChatMessages = intent.getBooleanExtra("param_need_open_chat_messages", false);
            // getStringExtra gives null when the key is missing, so orderRef may be null here;
            // callers test it with TextUtils.isEmpty, which treats null as empty.
            orderRef = intent.getStringExtra("param_orderRefId");
        }

        return new ExtrasParams(isForced, needShowCurrentOrder, needOpenChatMessages, orderRef);
    }

    /**
     * Drops state held in static fields of the map, main-map and favourite-address screens, so a
     * later instance starts without it.
     */
    public static void clearStaticRefs() {
        frmFromMap.Companion.setSavedState(null);
        frmMainWithMap.Companion.setSavedState(null);
        frmFavoriteAddress.selectedAddress = null;
    }

    /**
     * Called once from onCreate; the tariffs item's visibility is decided here from the config at
     * that moment and is not re-checked later.
     */
    private void bindClickListeners() {
        // Opening the drawer first refreshes whether the new-order item should show.
        OnClickListenerDebounceKt.setOnClickListenerWithDebounce(binding.secondCardView, () -> {
            updateCouponVisibility();
            binding.drawerLayout.openDrawer(Gravity.START);
            RecyclerView recyclerView = new RecyclerView(frmRedirect.this);
            recyclerView.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);
            getResources().getColor(ColorIds.menuHighlight);
            return null;
        });
        OnClickListenerDebounceKt.setOnClickListenerWithDebounce(binding.thirdFrameLayout, () -> {
            showPaymentOptions();
            return null;
        });
        OnClickListenerDebounceKt.setOnClickListenerWithDebounce(binding.mapControls.newOrderItem, () -> {
            showExitDialog();
            return null;
        });
        OnClickListenerDebounceKt.setOnClickListenerWithDebounce(binding.mapControls.favoritesItem, () -> {
            openFavoriteAddresses();
            return null;
        });
        OnClickListenerDebounceKt.setOnClickListenerWithDebounce(binding.mapControls.activeTripsItem, () -> {
            openActiveTrips();
            return null;
        });
        OnClickListenerDebounceKt.setOnClickListenerWithDebounce(binding.mapControls.bonusItem, () -> {
            openBonusDialog();
            return null;
        });

        OnClickListenerDebounceKt.setOnClickListenerWithDebounce(binding.mapControls.inviteItem, () -> {
            onInviteClick();
            return null;
        });

        OnClickListenerDebounceKt.setOnClickListenerWithDebounce(binding.mapControls.payByCardItem, () -> {
            onPaymentClick();
            return null;
        });

        OnClickListenerDebounceKt.setOnClickListenerWithDebounce(binding.mapControls.promoCodeItem, () -> {
            onPromoClick();
            return null;
        });

        OnClickListenerDebounceKt.setOnClickListenerWithDebounce(binding.mapControls.couponItem, () -> {
            onPaymentCardClick();
            return null;
        });

        if (hasTariffsUrl()) {
            binding.mapControls.tariffsItem.setVisibility(View.VISIBLE);
            OnClickListenerDebounceKt.setOnClickListenerWithDebounce(binding.mapControls.tariffsItem, () -> {
                openTariffs();
                return null;
            });
        } else {
            binding.mapControls.tariffsItem.setVisibility(View.GONE);
        }

        OnClickListenerDebounceKt.setOnClickListenerWithDebounce(binding.mapControls.completedTripsItem, () -> {
            openCompletedTrips();
            return null;
        });

        OnClickListenerDebounceKt.setOnClickListenerWithDebounce(binding.mapControls.settingsItem, () -> {
            openPrefs();
            return null;
        });

        OnClickListenerDebounceKt.setOnClickListenerWithDebounce(binding.mapControls.exitItem, () -> {
            closeDrawerAndHide();
            return null;
        });
        // Any touch on the coupon notice, not only a tap, hides it and opens the payment options
        // through the bar's click handler; returning true consumes the event.
        binding.chosenCouponWidget.setOnTouchListener((v, event) -> {
            binding.chosenCouponWidget.setVisibility(View.GONE);
            binding.thirdFrameLayout.callOnClick();
            return true;
        });

        OnClickListenerDebounceKt.setOnClickListenerWithDebounce(binding.mapControls.infoMessagesItem, () -> {
            openInfoMessages();
            return null;
        });
    }

    /**
     * Shows the new-order item only when at least one active order exists.
     */
    private void updateCouponVisibility() {
        if (getApp().getAppManager().getOrderState().getActiveOrders().isEmpty()) {
            binding.mapControls.newOrderItem.setVisibility(View.GONE);
        } else {
            binding.mapControls.newOrderItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the promo-code screen only when the store is OrderStore, the shown order is its
     * current one, bonus or coupons are enabled, and a promo code is stored in settings.
     */
    private void checkPromoCode() {
        if (getApp().getAppManager().getCurrentState() instanceof OrderStore
                && getApp().getAppManager().getOrderState().isCurrentOrder(shownOrderRefId())) {
            Settings s = getApp().getSettings();
            if ((s.getCurrentConfig().isBonusEnabled() || s.getCurrentConfig().isCouponEnabled())
                    && s.getPromoCode() != null) {
                startActivity(new Intent(frmRedirect.this, frmInputPromoCode.class));
            }
        }
    }

    /** The order an intent named, else the order store's current one. */
    private String shownOrderRefId() {
        return TextUtils.isEmpty(orderRefId) ? getApp().getAppManager().getOrderState().getDefaultOrderRefId() : orderRefId;
    }

    /**
     * Replaces the container content without adding a back-stack entry, unlike pushFragment, so
     * the back button does not return to the replaced screen.
     */
    private void showFragment(Fragment f) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(AnimRes.enter,
                              AnimRes.exit,
                              AnimRes.popEnter,
                              AnimRes.popExit
                )
                .replace(ViewIds.fragmentContainer, f)
                .commit();
    }

    private void updateBar() {
        bindBonusInfo();
    }

    /**
     * onCreate lays content out under the status bar, so both the drawer header and the toolbar
     * card get a top margin equal to the status bar height to stay below it.
     */
    private void updateMargins() {
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) binding.mapControls.header.getLayoutParams();
        params1.setMargins(params1.leftMargin, getApp().getStatusBarHeight(), params1.rightMargin, params1.bottomMargin);
        binding.mapControls.header.requestLayout();

        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) binding.secondCardView.getLayoutParams();
        params2.setMargins(params2.leftMargin, getApp().getStatusBarHeight(), params2.rightMargin, params2.bottomMargin);
        binding.secondCardView.requestLayout();
    }

    /**
     * Starts a new order, pre-filling its pickup from the newest active order when the draft has
     * no pickup yet.
     */
    private void applyAddressFromHistory() {
        OrderStore orderState = getApp().getAppManager().getOrderState();
        orderState.setNewOrderRequested(true);
        ComposingOrderData coi = null;
        Address addressFromHistory = null;
        // When a draft is already being composed, coi stays null and is passed to startComposing
        // as null.
        if (!orderState.isComposing()) {
            coi = getApp().getComposingManager().getData();
            ActiveOrderInfo ai;
            // Only the last active order in the list is used, and only when the draft's pickup is
            // a NullAddress.
            if (!orderState.getActiveOrders().isEmpty() && coi.getAddressFrom() instanceof NullAddress) {
                ai = orderState.getActiveOrders().get(orderState.getActiveOrders().size() - 1);
                AlternateOptionSession aos = orderState.findSession(ai.getOrderRefId());
                if (aos != null) {
                    // The first address of the order's list is taken as pickup, so the order must
                    // hold at least one address.
                    ParamAddressInfo addressFrom = aos.getOrder().getAddressList().get(0);
                    if (addressFrom.getSerAddress() instanceof SerializedLimeAddress) {
                        // Every history entry is scanned without stopping, so when several
                        // LimeAddress entries share the idx, the last one in the list wins; with
                        // no match the draft's pickup is left as it is.
                        for (HistoryAddressRec hist : AddressHistoryProvider.getInstance().getAddressList()) {
                            if (hist.getAddress() instanceof LimeAddress) {
                                if (((SerializedLimeAddress) addressFrom.getSerAddress()).getIdx() == ((LimeAddress) hist.getAddress()).getAddressInfo().getIdx()) {
                                    addressFromHistory = hist.getAddress();
                                }
                            }
                        }
                    } else {
                        // Addresses that are not SerializedLimeAddress are rebuilt from their
                        // serialized form by the settings' address provider instead of being
                        // looked up in history.
                        addressFromHistory = getApp().getSettings().getAddressProvider().fromSerialized(addressFrom.getSerAddress());
                    }
                }
                if (addressFromHistory != null) {
                    coi.setAddressFrom(addressFromHistory);
                }
            }
        }

        getApp().getAppManager().getOrderState().startComposing(coi);
    }

    /**
     * Shows the popup message pushed as a fragment only if more than four hours passed since the
     * last one; for example, one shown at 10:00 blocks others until just after 14:00.
     */
    private void showAlertMessage(ParamRespAlertMessages alertMessages) {
        ParamRespAlertMessageSingle popup = OrderUtilsKt.findPopupMessage(alertMessages);
        if (popup != null && System.currentTimeMillis() - lastAlertShownTime > alertIntervalMillis) {
            pushFragment(frmAlertMessage.Companion.newInstance(popup));
            lastAlertShownTime = System.currentTimeMillis();
        }
    }

    /**
     * Observes with this activity as lifecycle owner, so updates arrive only while it is started
     * and stop on destroy without manual removal.
     */
    private void subscribeAlertMessages() {
        getApp().getAlertManager().getMessages().observe(this, data -> {
            ParamRespAlertMessages alertMessages = data;

            // An informer message fills the banner and then updateFragmentState decides whether it
            // is visible; popups go through the four-hour check separately.
            if (alertMessages != null && !(alertMessages.getMessages().isEmpty())) {
                ParamRespAlertMessageSingle popup = OrderUtilsKt.findInformerMessage(alertMessages);
                if (popup != null) {
                    binding.alertMessage.setData(popup);
                    updateFragmentState(null);
                }
                showAlertMessage(alertMessages);
            } else {
                binding.alertMessage.hide();
            }
            // Runs on every update, including an empty one, so the unread badge follows the
            // current message count.
            resetActionBar();
        });
    }

    /**
     * The informer banner is shown only over frmFromMap or frmMainWithMap. With no fragment given,
     * the screen shown in the screens' container is used; with none shown the banner is left untouched.
     */
    private void updateFragmentState(Fragment topFrag) {
        boolean rule = getApp().getAlertManager().hasInformers();
        if (topFrag == null) {
            topFrag = getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
        }
        if (topFrag == null) return;

        if (rule && (topFrag instanceof frmFromMap || topFrag instanceof frmMainWithMap)) {
            binding.alertMessage.show();
        } else {
            binding.alertMessage.hide();
        }
    }

    /**
     * Asks the manager which form the current state needs and applies it. With force true the
     * resolver gets no current fragment, so it cannot reuse the shown one.
     */
    private void redirectToForm(boolean force) {
        ApplicationManager manager = getApp().getAppManager();
        final AppState newState = manager.getCurrentState();

        logger.log(true, "call redirectToForm, oldState = " + previousState + ", state = " + newState);
        previousState = newState;

        // Read before resolving so the resolver and the animation choice both see the fragment
        // shown before this call.
        final Fragment oldFragment = getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
        final StateUIResult newFormState = manager.resolveUiResult(this,
                                                                   shownOrderRefId(),
                                                                   force ? null : oldFragment);
        // An equal result means the screen already matches the state, so nothing is finished,
        // started or replaced.
        if (!newFormState.equals(currentFormState)) {
            // Clear-task wins over any intent or fragment in the same result: the activity
            // finishes and nothing else runs.
            if (newFormState.getClearTask()) {
                finish();
                return;
            }
            // An intent result is remembered and started, and the fragment container is left
            // untouched.
            Intent intent = newFormState.getIntent();
            if (intent != null) {
                currentFormState = newFormState;
                startActivity(intent);
                return;
            }
            final Fragment newFragment = newFormState.getState();
            if (newFragment != null) {
                currentFormState = newFormState;
                logger.logInfo("oldFragment=" + oldFragment + ", newFragment=" + newFragment);
                // Popping "top" inclusively drops the previous state fragment and everything
                // pushed over it, so each state screen sits on a fresh entry named "top" and
                // screens opened from it do not survive a state change.
                getSupportFragmentManager().popBackStack("top", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                                                 .replace(ViewIds.fragmentContainer, newFragment)
                                                 .addToBackStack("top");
                // Transition animations apply only when the result asks to wait for a result and a
                // fragment was already shown; the first screen appears without animation.
                if (newFormState.getWaitForResult() && oldFragment != null) {
                    ft.setCustomAnimations(AnimRes.enter,
                                    AnimRes.exit,
                                    AnimRes.popEnter,
                                    AnimRes.popExit);
                }
                ft.commitAllowingStateLoss();
                // Passes the new fragment directly because the container does not yet hold it
                // until the transaction is executed.
                updateFragmentState(newFragment);

            }
        }
    }

    private void openPromoInput() {
        Intent intent = new Intent(frmRedirect.this
                , frmInputPromoCode.class);
        startActivity(intent);
        binding.drawerLayout.closeDrawers();
    }

    private void openInviteFriends() {
        startActivity(new Intent(frmRedirect.this, frmInviteFriends.class));
        binding.drawerLayout.closeDrawers();
    }

    /**
     * The drawer closes even when the URL is null, in which case nothing opens; a blank URL still
     * opens the browser.
     */
    private void openTariffs() {
        binding.drawerLayout.closeDrawers();
        String s = getApp().getSettings().getCurrentConfig().getUrl_abouttarrifs();
        if (s != null) {
            pushFragment(frmBrowser.newInstance(getString(StringIds.aboutTariffs),
                    getApp().getSettings().getCurrentConfig().getUrl_abouttarrifs()));
        }
    }

    private void openBonusDialog() {
        bonusDialog = frmUseBonusDialog.show(this);
        binding.drawerLayout.closeDrawers();
    }

    private void onInviteClick() {
        openInviteFriends();
        binding.drawerLayout.closeDrawers();
    }

    private void onPromoClick() {
        openPromoInput();
        binding.drawerLayout.closeDrawers();
    }

    private void onPaymentClick() {
        pushFragment(frmChoosePayment.newInstance(getApp().getAppManager().getOrderState().getDefaultOrderRefId()));
        binding.drawerLayout.closeDrawers();
    }

    private void onPaymentCardClick() {
        pushFragment(frmChoosePayment.newInstance(getApp().getAppManager().getOrderState().getDefaultOrderRefId()));
        binding.drawerLayout.closeDrawers();
    }

    private void closeDrawerAndHide() {
        binding.drawerLayout.closeDrawers();
        getApp().getAppManager().toIdle();
    }

    private void openFavoriteAddresses() {
        pushFragmentWithTag(new frmFavoriteAddress(), "favorite_address");
        binding.drawerLayout.closeDrawers();
    }

    private void openCompletedTrips() {
        pushFragment(frmTripHistory.Companion.newInstance(true));
        binding.drawerLayout.closeDrawers();
    }

    private void openInfoMessages() {
        pushFragment(FrmInfoMessageList.Companion.newInstance(null, false));
        binding.drawerLayout.closeDrawers();
    }

    /**
     * Pushes with a null back-stack name, so such entries cannot be targeted by
     * ensureBackStackEntry.
     */
    public void pushFragment(Fragment f) {
        pushFragmentWithTag(f, null);
    }

    /**
     * Each push adds a back-stack entry, so onBackPressed pops it while more than one entry
     * remains.
     */
    public void pushFragmentWithTag(Fragment f, String tag) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(AnimRes.enter,
                              AnimRes.exit,
                              AnimRes.popEnter,
                              AnimRes.popExit
                )
                .replace(ViewIds.fragmentContainer, f)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Refreshes the drawer's bonus, invite, promo, payment and link items from the current config;
     * runs on drawer open and close, config changes, draft changes, back-stack changes and
     * onResume.
     */
    public void bindBonusInfo() {
        final Formatters formatters = getApp().getSettings().getFormatters();

        final ListItemWidget bonus = binding.mapControls.bonusItem;
        final View bonusInfo = binding.mapControls.inviteItem;
        final View bonusDivider = binding.mapControls.promoCodeItem;
        final View bonusDivider2 = binding.mapControls.bonusSeparator;

        // Bonus mode: the bonus item shows the formatted balance; inviteItem and promoCodeItem
        // both follow whether the config has a bonus info ref.
        if (getApp().getSettings().getCurrentConfig().isBonusEnabled()) {
            bonus.setFirstLine(String.format(getString(StringIds.bonusBalance)
                                                     , formatters.services.formatMoney(getApp().getSettings().getCurrentConfig().getClientInfo().getBonusSum())));
            bonus.setVisibility(View.VISIBLE);
            if (getApp().getSettings().getCurrentConfig().getBonusInfoRef() != null) {
                bonusInfo.setVisibility(View.VISIBLE);
                bonusDivider.setVisibility(View.VISIBLE);
            } else {
                bonusInfo.setVisibility(View.GONE);
                bonusDivider.setVisibility(View.GONE);
            }
            bonusDivider2.setVisibility(View.VISIBLE);
        } else {
            // Without bonus, the first setting of inviteItem here is overwritten below, so its
            // final visibility depends only on the bonus info ref; promoCodeItem is always hidden
            // in this branch.
            if (getApp().getSettings().getCurrentConfig().isCouponEnabled()) {
                bonusInfo.setVisibility(View.VISIBLE);
            } else {
                bonus.setVisibility(View.GONE);
                bonusInfo.setVisibility(View.GONE);
                bonusDivider2.setVisibility(View.GONE);
            }
            bonusDivider.setVisibility(View.GONE);
            if (getApp().getSettings().getCurrentConfig().getBonusInfoRef() != null) {
                bonusInfo.setVisibility(View.VISIBLE);
            } else {
                bonusInfo.setVisibility(View.GONE);
            }
        }


        // Coupons take priority: with coupons enabled the bonus item is hidden even when bonus
        // mode showed it above.
        if (getApp().getSettings().getCurrentConfig().isCouponEnabled()) {
            bonus.setVisibility(View.GONE);
        }

        final View payByCard = binding.mapControls.payByCardItem;
        if (getApp().getSettings().getCurrentConfig().getPayByCardInfo() != null) {
            payByCard.setVisibility(View.VISIBLE);
        } else {
            payByCard.setVisibility(View.GONE);
        }

        final View payCoupon = binding.mapControls.couponItem;
        if (getApp().getSettings().getCurrentConfig().isCouponEnabled()) {
            payCoupon.setVisibility(View.VISIBLE);
        } else {
            payCoupon.setVisibility(View.GONE);
        }

        // The links list is rebuilt from scratch only when the config has at least one entry; with
        // a null or empty list the container keeps whatever it held before.
        if (getApp().getSettings().getCurrentConfig().getUrlAddInfoList() != null
                    && getApp().getSettings().getCurrentConfig().getUrlAddInfoList().size() > 0) {
            binding.mapControls.linksContainer.removeAllViews();
            for (ParamUrlAddInfo urlAddInfo : getApp().getSettings().getCurrentConfig().getUrlAddInfoList()) {
                // Each link row shows only the link name; subtitle is empty and icon and secondary
                // text are null.
                ListItemWidget item = ListItemWidget.Companion.create(this, new IAddressListItem() {
                    @Override
                    public String getSubtitle() {
                        return "";
                    }

                    @Override
                    public String getPrimaryText() {
                        return urlAddInfo.getName();
                    }

                    @Override
                    public Integer getIcon() {
                        return null;
                    }

                    @Override
                    public String getSecondaryText() {
                        return null;
                    }
                });
                OnClickListenerDebounceKt.setOnClickListenerWithDebounce(item, () -> {
                    pushFragment(frmBrowser.newInstance(urlAddInfo.getName(), urlAddInfo.getUrl()));
                    binding.drawerLayout.closeDrawers();
                    return null;
                });
                item.setFirstLineTextColor(ContextCompat.getColor(getApplicationContext(), ColorIds.linkText));
                binding.mapControls.linksContainer.addView(item);
            }
        }
    }

    @Override
    public ActiveOrdersWidget getActiveOrdersWidget() {
        return binding.activeOrders;
    }

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    public void clearSelection() {
        binding.activeOrders.setVisibility(View.GONE);
    }

    @Override
    public AddressInfoFrmFromMapWidget getAddressInfoWidget() {
        return binding.addressInfoWidget;
    }

    @Override
    public void setActionBarVisibility(int visibility) {
        binding.fourthLinearLayout.setVisibility(visibility);
    }

    /**
     * The badge count adds unread info messages from the config to all alert messages held by the
     * alert manager; for example 2 unread plus 3 alerts gives 5, the dot shows and the drawer item
     * reads 5.
     */
    @Override
    public void resetActionBar() {
        ParamRespConfig config = getApp().getSettings().getCurrentConfig();
        final ListItemWidget infoMessages = binding.mapControls.infoMessagesItem;
        int count = config.getUnreadInfoMessagesCount();
        ParamRespAlertMessages data = getApp().getAlertManager().getMessages().getValue();
        if (data != null && data.getMessages() != null) {
            count += data.getMessages().size();
        }

        if (count > 0) {
            binding.imageView.setVisibility(View.VISIBLE);
        } else {
            binding.imageView.setVisibility(View.GONE);
        }

        infoMessages.setUnreadCount(count);
    }

    @Override
    public FrameLayout getMapContainer() {
        return binding.fourthFrameLayout;
    }

    @Override
    public void setToolbarVisibility(int visibility) {
        binding.secondCardView.setVisibility(visibility);

        // 0 unlocks the drawer, 1 keeps it locked closed
        if (visibility == View.VISIBLE) {
            binding.drawerLayout.setDrawerLockMode(0);
        } else {
            binding.drawerLayout.setDrawerLockMode(1);
        }
    }

    @Override
    public MapView getMap() {
        return binding.mapView;
    }

    /**
     * Shows the strip with the full active-orders list only when hasMultipleOrders is true; for
     * example one active order while not composing keeps it hidden.
     */
    @Override
    public void refreshMapView() {
        if (hasMultipleOrders()) {
            binding.activeOrders.setVisibility(View.VISIBLE);
            List<ActiveOrderInfo> repeatActions = getApp().getAppManager().getOrderState().getActiveOrders();
            binding.activeOrders.setOrders(repeatActions);
        } else {
            binding.activeOrders.setVisibility(View.GONE);
        }
    }

    public void openFromMap(String ref) {
        showFragment(frmFromMap.newInstance(ref));
    }

    @Override
    public ImageView getMyLocationButton() {
        return binding.imageViewFour;
    }

    /**
     * popBackStack with flags 0 pops everything above the newest entry named tag and keeps that
     * entry; with no such entry nothing is popped.
     */
    public void ensureBackStackEntry(String tag) {
        FragmentManager stack = getSupportFragmentManager();

        // Popping after the state was saved would throw IllegalStateException, so the request is
        // skipped in that case.
        if (!stack.isStateSaved()) {
            stack.popBackStack(tag, 0);
        }
    }

    public void openMainWithMap(String ref) {
        showFragment(frmMainWithMap.Companion.newInstance(ref));
    }

    public void openSearchingForAuto(String ref) {
        showFragment(frmSearchingForAutoChoose.Companion.newInstance(ref));
    }

    public void openAutoConfirm(String ref, ParamAutoInfo autoInfo) {
        showFragment(frmSearchingForAutoChooseConfirm.Companion.newInstance(autoInfo, ref));
    }

    /**
     * Back closes an open drawer first, then lets the shown fragment consume it by returning true
     * from its own onBackPressed.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawers();
            return;
        }

        boolean canBack = true;
        Fragment f = getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
        if (f instanceof AbstractBaseFragment) {
            AbstractBaseFragment baseFragment = (AbstractBaseFragment) f;
            canBack = !baseFragment.onBackPressed();
        }

        if (canBack) {
            // One entry means only the state screen added by redirectToForm is left, so instead of
            // emptying the container the app manager is sent to idle, and the resulting state
            // change picks the next screen.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                getApp().getAppManager().toIdle();
            }
        }
    }

    /**
     * Order matters here: the binding is inflated before click listeners, the intent's ref is read
     * before the first redirect so it resolves the right order, and the app listener is added
     * after the first redirect.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainDrawerBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        View decorView = getWindow().getDecorView();
        // Layout-stable plus layout-fullscreen lets content draw behind the status bar;
        // updateMargins compensates for the top views.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), ColorIds.statusBar));

        bindClickListeners();

        // The two zero arguments are the open and close description resources passed to the
        // toggle; its callbacks refresh the menu and the bonus section on each open and close.
        drawerToggle = new ActionBarDrawerToggle(this
                , binding.drawerLayout
                , 0
                , 0) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                refreshOptionsMenu();
                updateBar();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                refreshOptionsMenu();
                updateBar();
            }
        };
        drawerToggle.syncState();
        binding.drawerLayout.setDrawerListener(drawerToggle);

        final ExtrasParams extrasParams = parseExtras(getIntent());
        if (!TextUtils.isEmpty(extrasParams.orderRef)) orderRefId = extrasParams.orderRef;

        ApplicationManager manager = getApp().getAppManager();
        logger.logInfo("frmRedirect savedInstanceState=" + savedInstanceState + ", state=" + manager.getCurrentState());

        // When the app is still syncing at creation, the back stack is cleared and the manager
        // processes the state itself instead of redirecting; if that lands in composing, the map
        // screen for the draft opens directly.
        if (manager.getCurrentState() instanceof SyncingState) {
            logger.logInfo("frmRedirect restored within EXIT state. Emulating standard app run...");

            // A null name with INCLUSIVE pops every entry on the back stack.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getApp().getAppManager().processCurrentState();
            if (getApp().getAppManager().getCurrentState() instanceof OrderStore
                        && getApp().getAppManager().getOrderState().isComposing()) {
                openFromMap(getApp().getComposingManager().getData().getRefid());
            }
        } else {
            redirectToForm(false);
        }
        // Added after the first redirect, so the initial fragment transaction does not trigger
        // updateBar through this listener.
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
        // A new app state brings this activity back over the first-run and registration screens, to show its screen;
        // an order or draft to be shown (value true) gets its screen where the fragments can still change.
        appListener = (key, value) -> runOnUiThread(() -> {
            if (isClosing()) return;
            if (getApp().getAppManager().getCurrentState() != previousState) {
                startActivity(new Intent(this, frmRedirect.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else if (value) {
                orderRefId = key;
                binding.getRoot().post(() -> {
                    if (!isClosing() && !getSupportFragmentManager().isStateSaved()) redirectToForm(false);
                });
            }
        });
        manager.addListener(appListener);

        // The MapView needs each lifecycle call forwarded to it; onCreate here, and the matching
        // ones in onStart, onResume, onPause, onStop, onSaveInstanceState and onLowMemory.
        binding.mapView.onCreate(savedInstanceState);
        binding.activeOrders.setMapHolder(this);

        updateMargins();

        // Subscribed with observeForever, so it must be removed in onDestroy.
        featureChooseCouponAutomatically.observeRecreateState.subscribeRecreate();
        subscribeAlertMessages();
    }

    /**
     * Undoes the registrations from onCreate: the back-stack listener, the app listener and the
     * recreate observer; an open bonus dialog is dismissed so it is not left attached to a
     * destroyed window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        getApp().getAppManager().removeListener(appListener);
        MapCameraUtils.applyRenderWorkaround(binding.mapView);
        if (bonusDialog != null) {
            bonusDialog.dismiss();
        }

        featureChooseCouponAutomatically.observeRecreateState.unsubscribeRecreate();
    }

    /**
     * Each change of the draft is saved through the composing manager and the drawer's bonus
     * section is refreshed.
     */
    public void onEventMainThread(ComposingOrderData.ComposingOrderChangedEvent event) {
        getApp().getComposingManager().save();
        updateBar();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    /**
     * The activity's own relaunch from the app listener (CLEAR_TOP with SINGLE_TOP) arrives here
     * as well as external intents.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        final ExtrasParams extrasParams = parseExtras(intent);
        if (!TextUtils.isEmpty(extrasParams.orderRef)) orderRefId = extrasParams.orderRef;

        // When the intent asks to show the current order, the order store is told to show it and
        // no redirect runs here.
        if (extrasParams.needShowCurrentOrder) {
            getApp().getAppManager().getOrderState().showOrder(orderRefId);
        } else {
            redirectToForm(extrasParams.isForced);
        }

        // Posted sticky so the chat opens for this order even if its subscriber registers after
        // this call.
        if (extrasParams.needOpenChatMessages) {
            EventBusHolder.getInstance().postSticky(new OrderChatManager.OrderChatNeedOpenEvent(orderRefId));
        }
    }

    /**
     * The drawer toggle gets the first chance at the item; the home button acts as back only when
     * more than one back-stack entry exists.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.isDrawerIndicatorEnabled()) {
            if (drawerToggle.onOptionsItemSelected(item)) {
                return true;
            }
        }
        if (item.getItemId() == android.R.id.home) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                onBackPressed();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes every callback and message, which stops the stateChecker loop until
        // onResume restarts it.
        handler.removeCallbacksAndMessages(null);

        binding.mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBar();

        // Runs the check at once; the runnable then reschedules itself every second.
        stateChecker.run();
        checkPromoCode();

        binding.mapView.onResume();

        // Called on every resume; LiveData ignores adding the same observer again with the same
        // owner.
        featureChooseCouponAutomatically.observeChoosedCoupon.subscribeCouponInfo();
        resetActionBar();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-checks the form each time the activity becomes visible, since state may have changed
        // while it was stopped.
        redirectToForm(false);
        binding.mapView.onStart();
        getApp().getAlertManager().loadData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.mapView.onStop();
    }

    @Override
    public ImageView getZoomInButton() {
        return binding.imageViewThree;
    }

    @Override
    public FloatingActionButton getAddOrderButton() {
        return binding.secondFab;
    }

    @Override
    public ImageView getMarkerIcon() {
        return binding.imageViewTwo;
    }

    /**
     * Coupons take priority over bonus, and neither bar shows when the active-orders strip would
     * show.
     */
    @Override
    public void setActionBarAnimated(boolean isExit) {
        ParamRespConfig config = getApp().getSettings().getCurrentConfig();
        if (config.isCouponEnabled() && !hasMultipleOrders()) {
            setActionBarVisibility(View.VISIBLE);
            if (couponBarController == null) {
                // The shared container is emptied only when switching controller type, so a repeat
                // call with the same mode just updates the existing controller.
                binding.thirdFrameLayout.removeAllViews();
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                couponBarController = new CouponBarController(this
                        , inflater
                        , binding.thirdFrameLayout);
                bonusBarController = null;
            }
            couponBarController.update(isExit);
        } else if (config.isBonusEnabled() && !hasMultipleOrders()) {
            setActionBarVisibility(View.VISIBLE);
            if (bonusBarController == null) {
                binding.thirdFrameLayout.removeAllViews();
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                bonusBarController = new BonusBarController(this
                        , inflater
                        , binding.thirdFrameLayout);
                couponBarController = null;
            }
            bonusBarController.update(isExit);
        } else {
            setActionBarVisibility(View.GONE);
        }
    }

    @Override
    public FrameLayout getBottomContainer() {
        return binding.frameLayout;
    }

    @Override
    public ImageView getZoomOutButton() {
        return binding.imageViewOne;
    }

    /**
     * Asks whether to start a new order; only the yes button acts, through
     * applyAddressFromHistory, and the drawer is closed first.
     */
    public void showExitDialog() {
        binding.drawerLayout.closeDrawers();
        AlertUtils.createDialogFromResIds(StringIds.newOrderTitle
                , StringIds.newOrderMessage
                , new DialogBtnData(getString(StringIds.newOrderYes)
                , null
                , () -> {
            applyAddressFromHistory();
            return null;
        })
                , new DialogBtnData(
                                          getString(StringIds.newOrderNo)
                , null
                , null)
        )
                .show(getSupportFragmentManager(), null);
    }

    public void onEventMainThread(Settings.CurrentConfigChangedEvent event) {
        updateBar();
    }

    /**
     * Holds the values parseExtras read; orderRef can be null when the extras bundle has no ref.
     */
    private class ExtrasParams {
        boolean isForced;
        boolean needShowCurrentOrder;
        boolean needOpenChatMessages;

        String orderRef;

        public ExtrasParams(boolean isForced
                , boolean needShowCurrentOrder
                , boolean needOpenChatMessages
                , String orderRef) {
            this.isForced = isForced;
            this.needShowCurrentOrder = needShowCurrentOrder;
            this.needOpenChatMessages = needOpenChatMessages;
            this.orderRef = orderRef;
        }
    }

    /**
     * Slides the chosen-coupon notice in from the right while a draft is composed and hides it
     * after ten seconds or when the order state signals a recreate.
     */
    private class FeatureChooseCouponAutomatically {
        /**
         * Separate from the activity's handler, so onPause clearing that one does not cancel a
         * pending coupon hide.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final ObserveChoosedCouponAutomatically observeChoosedCoupon = new ObserveChoosedCouponAutomatically();
        private final ObserveRecreateComposingState observeRecreateState = new ObserveRecreateComposingState();

        /**
         * Only a visible notice is animated out, moving right by its measured width over 500 ms
         * before being hidden.
         */
        private void hideCouponBar() {
            if (binding.chosenCouponWidget.getVisibility() == View.VISIBLE) {
                binding.chosenCouponWidget.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final int width = binding.chosenCouponWidget.getMeasuredWidth();
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.chosenCouponWidget, View.TRANSLATION_X, 0, width);
                animator.setDuration(500);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        binding.chosenCouponWidget.setVisibility(View.GONE);
                    }
                });
                animator.start();
            }
        }

        /**
         * On each recreate event, pending hides are dropped and the notice is hidden immediately.
         */
        private class ObserveRecreateComposingState {
            private final Observer recreateListener = data -> {
                handler.removeCallbacksAndMessages(null);
                hideCouponBarDelayed(FeatureChooseCouponAutomatically.this);
            };

            private void subscribeRecreate() {
                getApp().getAppManager().getOrderState().getRecreateEvent().observeForever(recreateListener);
            }

            private void unsubscribeRecreate() {
                getApp().getAppManager().getOrderState().getRecreateEvent().removeObserver(recreateListener);
            }
        }

        private class ObserveChoosedCouponAutomatically {

            /**
             * Shows the notice only while composing and schedules its hide ten seconds after the
             * show starts, which includes the one-second animation delay.
             */
            private final Observer couponListener = data -> {
                ParamCouponInfo couponSer = (ParamCouponInfo) data;

                if (getApp().getAppManager().getOrderState().isComposing()) {
                    showCouponBar(couponSer);
                    handler.postDelayed(
                            () -> hideCouponBarDelayed(FeatureChooseCouponAutomatically.this),
                            10000L
                    );
                }
            };

            /**
             * Formats the coupon nominal as money and slides the notice from its own width to 0
             * after a 1000 ms delay over 500 ms, making it visible when the animation starts.
             */
            private void showCouponBar(ParamCouponInfo couponSer) {
                String nominal = getApp()
                        .getSettings()
                        .getFormatters()
                        .services
                        .formatMoney(couponSer.getNominal());
                // &#160; is the HTML entity for a non-breaking space, replacing plain spaces so
                // the amount stays on one line.
                String nominalMessage = nominal.replace(" ", "&#160;");
                // The message may take at most two fifths of the screen width; on a
                // 1080-pixel-wide screen that is 432 pixels.
                binding.chosenCouponWidget.setMaxMessageWidth((getResources().getDisplayMetrics().widthPixels) * 2 / 5);
                binding.chosenCouponWidget.setMessage(getString(StringIds.couponChosen, nominalMessage));
                binding.chosenCouponWidget.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final int width = binding.chosenCouponWidget.getMeasuredWidth();
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.chosenCouponWidget, View.TRANSLATION_X, width, 0);
                animator.setStartDelay(1000);
                animator.setDuration(500);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation, boolean isReverse) {
                        binding.chosenCouponWidget.setVisibility(View.VISIBLE);
                    }
                });
                animator.start();
            }

            /**
             * Subscribes only if a draft is being composed and the composing manager exposes a
             * chosen-coupon source; otherwise no notice is shown for this resume.
             */
            private void subscribeCouponInfo() {
                if (getApp().getAppManager().getOrderState().isComposing()) {
                    if (getApp().getComposingManager().getChosenCoupon() != null) {
                        getApp().getComposingManager().getChosenCoupon().observe(frmRedirect.this, couponListener);
                    }
                }
            }
        }

        /**
         * Hides at once; the delay comes from the callers posting it through the handler.
         */
        static void hideCouponBarDelayed(FeatureChooseCouponAutomatically ctx) {
            ctx.hideCouponBar();
        }
    }
}
