/*
 * Fills payment-choice widgets and builds a payment-type popup menu from the order being composed,
 * the user's saved info and the current config, all read through the OrderManager singleton. The
 * bind methods set an icon, a first line and a second line, and later steps may overwrite the
 * second line, so the last status written is the one shown. Binding a widget can also change the
 * order, because bindCouponAvailability calls clearInvalidCoupon.
 */
package lime.taxi.key.lib.ngui.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;

import core.OrderManager;

import java.util.List;

import lime.taxi.key.lib.dao.ComposingOrderData;
import lime.taxi.key.lib.dao.UserInfo;
import lime.taxi.key.lib.ngui.ListItemWidget;
import lime.taxi.key.lib.ngui.choosepayment.adapter.PaymentTypeHolder;
import lime.taxi.key.lib.ngui.widgets.PayItemWidget;
import lime.taxi.taxiclient.webAPIv2.ParamCardBindInfo;
import lime.taxi.taxiclient.webAPIv2.ParamCouponInfo;
import lime.taxi.taxiclient.webAPIv2.ParamRespCheckOrder;

import androidx.core.graphics.drawable.DrawableCompat;
import app.format.Formatters;
import app.res2.ColorIds;
import app.res2.DrawableIds;
import app.res2.StringIds;

public abstract class PayTypeHelper {
	
	/**
	 * The second line starts empty. A chosen coupon shows its nominal; otherwise the coupon hint
	 * may be set and the order's coupon id may be cleared.
	 */
	public static void bindDefaultPayment(PayItemWidget view, ParamCouponInfo couponInfo, ComposingOrderData data) {
		view.setIcon(ContextCompat.getDrawable(view.getContext(), DrawableIds.cashIcon));
		view.setFirstLine(view.getResources().getString(StringIds.paymentCash));
		view.setSecondLine("");

		if(couponInfo != null) {
			bindCouponLine(view, couponInfo);
		} else {
			bindCouponAvailability(view, data);
		}
	}

	// Falls back to payment variant 1 when the remembered variant can no longer be used.
	public static void resolvePaymentType(ComposingOrderData orderData) {
		UserInfo info = OrderManager.getInstance().getSettings().getUserInfo();
		
		// Variant 3 depends on a remembered card. It is reset, and the card cleared, when no card
		// is remembered or when that card's binding id is absent from the current bound-card list.
		if(info.getLastPaymentVariant() == 3
			&& info.getLastCardUsed() != null && !containsCardBind(OrderManager.getInstance().getSettings().getListCardBinds(), info.getLastCardUsed())
				||
			info.getLastPaymentVariant() == 3 && info.getLastCardUsed() == null) {
			
			info.setLastPaymentVariant(1);
			info.setLastCardUsed(null);
		}
		
		// Variant 2 is dropped only when a check-order response exists and offers no contract id.
		// With no response yet, the variant is kept.
		if(info.getLastPaymentVariant() == 2
			&& orderData.getRespCheckOrder() != null && orderData.getRespCheckOrder().getPredlagdogovorid() == null) {
			info.setLastPaymentVariant(1);
		}
		
		// Zero is treated as unset, so after these steps the stored variant is never 0, and never
		// 3 without a listed card.
		if(info.getLastPaymentVariant() == 0) {
			info.setLastPaymentVariant(1);
		}
		
		// The info is saved before the payment type is derived from it, so the order and the
		// persisted settings agree on the repaired variant.
		OrderManager.getInstance().getSettings().setAndSaveUserInfo(info);
		orderData.setPaymentType( info.getPaymentType(orderData) );
	}

	public static void bindContractPayment(PayItemWidget view, ParamRespCheckOrder respCheckOrder) {

		Drawable contractDrawable = ContextCompat.getDrawable(view.getContext(), DrawableIds.contractIcon);
		if (contractDrawable != null) {
			contractDrawable.setTint(ContextCompat.getColor(view.getContext(), ColorIds.contractTint));
		}

		view.setIcon(contractDrawable);
		view.setFirstLine(respCheckOrder.getPredlagdogovorname());
		view.setSecondLine(view.getResources().getString(StringIds.paymentContractSubtitle));

		// A blocked contract replaces the standard subtitle with the response's comment.
		if (respCheckOrder.getPredlagdogovorblock()) {
			view.setSecondLine(respCheckOrder.getPredlagdogovorcomment());
		}
	}

	/**
	 * Cards are compared by binding id rather than by object, so a separate object with the same
	 * binding id counts as present.
	 */
	private static boolean containsCardBind(List<ParamCardBindInfo> cardBinds, ParamCardBindInfo paramCardBindInfo) {
		for(ParamCardBindInfo bind : cardBinds) {
			if(bind.getBindingId().equals(paramCardBindInfo.getBindingId())) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * The nominal is converted to BigDecimal, formatted with the settings' services formatter, and
	 * placed into the coupon string resource.
	 */
	private static void bindCouponLine(PayItemWidget view, ParamCouponInfo couponInfo) {
		Formatters formatters = OrderManager.getInstance().getSettings().getFormatters();

		String couponLine = view.getResources().getString(
				StringIds.couponNominal,
				formatters.services.format(java.math.BigDecimal.valueOf(couponInfo.getNominal())));

		view.setSecondLine(couponLine);
	}

	public static void bindCardPayment(
			PayItemWidget view,
			ParamCardBindInfo cardInfo,
			ParamCouponInfo couponInfo,
			ComposingOrderData orderData) {

		// The icon comes from the card type derived from the PAN, with the generic card icon as
		// the fallback.
		Drawable cardTypeDrawable = ContextCompat.getDrawable(
				view.getContext(),
				PaymentTypeHolder.Companion.getIconForType(cardInfo.cardTypeByPan(), DrawableIds.cardIcon)
		);

		view.setIcon(cardTypeDrawable);
		view.setFirstLine(cardInfo.formattedPanSmall());
		view.setSecondLine("");

		if(couponInfo != null){
			bindCouponLine(view, couponInfo);
		} else {
			bindCouponAvailability(view, orderData);
		}

		// This check runs after the coupon text, so an expired card, or one no longer in the
		// bound-card list, overrides whatever the coupon steps wrote.
		ParamCardBindInfo currentCardInfo = OrderManager.getInstance().getSettings().getCardByBindingId(OrderManager.getInstance().getSettings().getListCardBinds(), cardInfo.getBindingId());
		if(currentCardInfo != null){
			if(currentCardInfo.expired()){
				view.setSecondLine(view.getResources().getString(StringIds.cardExpired));
			}
		} else {
			view.setSecondLine(view.getResources().getString(StringIds.cardNotFound));
		}
	}

	/**
	 * The hint shows only when coupons are enabled, the config lists at least one coupon, the
	 * order has no coupon id left after clearing, and the saved variant is not 2.
	 */
	private static void bindCouponAvailability(PayItemWidget view, ComposingOrderData orderData){
		OrderManager om = OrderManager.getInstance();

		if (om.getSettings().getCurrentConfig().isCouponEnabled()) {
			// This runs first, so an id for a coupon that has left the config no longer counts as
			// chosen and the hint can appear.
			clearInvalidCoupon(orderData);

			if (om.getSettings().getCurrentConfig().getCouponList().size() > 0
					&& orderData.getCouponId() == null
					&& om.getSettings().getUserInfo().getLastPaymentVariant() != 2) {

				view.setSecondLine(view.getResources().getString(StringIds.couponAvailableHint));
			}
		}
	}

	/**
	 * Unlike bindCardPayment, this uses the generic icon and the full PAN. It sets the second line
	 * only for an expired or missing card and leaves it untouched otherwise.
	 */
	public static void bindCardItem(ListItemWidget view, ParamCardBindInfo cardInfo, ParamCouponInfo couponInfo) {
		view.setIcon(ContextCompat.getDrawable(view.getContext(), DrawableIds.cardIcon));
		view.setFirstLine(cardInfo.formattedPan());

		ParamCardBindInfo currentCardInfo = OrderManager.getInstance().getSettings().getCardByBindingId(OrderManager.getInstance().getSettings().getListCardBinds(), cardInfo.getBindingId());
		if(currentCardInfo != null){
			if(currentCardInfo.expired()){
				view.setSecondLine(view.getResources().getString(StringIds.cardExpired));
			}
		} else {
			view.setSecondLine(view.getResources().getString(StringIds.cardNotFound));
		}
	}

	/**
	 * The order's coupon id is kept only if some coupon in the current config has an equal idx.
	 * Coupons with a null idx never match, and a null id is left as it is.
	 */
	public static void clearInvalidCoupon(ComposingOrderData data) {
		if(data.getCouponId() != null) {
			boolean idFound = false;
			
			for(ParamCouponInfo couponInfo: OrderManager.getInstance().getSettings().getCurrentConfig().getCouponList()){
				if(couponInfo.getIdx() != null && couponInfo.getIdx().equals(data.getCouponId())) {
					idFound = true;
				}
			}
			
			if(!idFound) {
				data.setCouponId(null);
			}
		}
	}

	/**
	 * Fills one MenuBuilder created in the constructor; getMenu returns that same instance, so
	 * items added by the add methods appear in it.
	 */
	public static class PayTypeMenuBuilder {
		private final MenuBuilder menu;
		private final Context context;

		public PayTypeMenuBuilder(Context context) {
			this.context = context;
			this.menu = new MenuBuilder(context);
		}

		/**
		 * The drawable is wrapped so tinting works on older platforms, then tinted with the menu
		 * colour in SRC_IN mode, which keeps the icon's shape and replaces its colours.
		 */
		private MenuItem addTintedMenuItem(MenuBuilder menu, String title, int iconRes) {
			Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, iconRes));
			drawable.setTint(ContextCompat.getColor(menu.getContext(), ColorIds.menuTint));
			drawable.setTintMode(PorterDuff.Mode.SRC_IN);

			return menu.add(title).setIcon(drawable);
		}

		public MenuBuilder getMenu() {
			return menu;
		}

		public void addActionItem(MenuItem.OnMenuItemClickListener listener) {
			addTintedMenuItem(menu,
					context.getString(StringIds.payTypeMenuAction), DrawableIds.actionIcon)
					.setOnMenuItemClickListener(listener);
		}

		public void addCardItems(List<ParamCardBindInfo> cards, CardItemClickListener listener) {
			for(ParamCardBindInfo cardInfo : cards) {
				// Each listener receives its own card through withCard right after construction,
				// so every item reports the card it was built for.
				MenuItem.OnMenuItemClickListener menuListener = new MenuItem.OnMenuItemClickListener() {
					private ParamCardBindInfo card;

					public MenuItem.OnMenuItemClickListener withCard(ParamCardBindInfo card) {
						this.card = card;
						return this;
					}

					@Override
					public boolean onMenuItemClick(MenuItem item) {
						// An expired card shows a toast and returns false, so the selection
						// listener is not called.
						if(card.expired()){
							Toast.makeText(
									context,
									context.getString(StringIds.cardExpiredToast),
									Toast.LENGTH_LONG).show();
							return false;
						}

						listener.onCardSelected(card);
						return true;
					}
				}.withCard(cardInfo);

				addTintedMenuItem(menu, cardInfo.formattedPan(), DrawableIds.cardIcon)
						.setOnMenuItemClickListener(menuListener);
			}
		}

		public interface CardItemClickListener {
			void onCardSelected(ParamCardBindInfo card);
		}
	}

}
