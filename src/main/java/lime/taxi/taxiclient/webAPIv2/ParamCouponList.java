/*
 * Wraps a mutable coupon list that starts empty; the getter returns that same list, so changes
 * made through it show here.
 */
package lime.taxi.taxiclient.webAPIv2;

import java.util.ArrayList;
import java.util.List;

/**
 * Список купонов
 */
public class ParamCouponList {

	List<ParamCouponInfo> couponList = new ArrayList<>();

	public List<ParamCouponInfo> getCouponList() {
		return couponList;
	}

	public void setCouponList(List<ParamCouponInfo> couponList) {
		this.couponList = couponList;
	}
	
	
}
