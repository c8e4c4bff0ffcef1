/*
 * Holds one coupon (identifier, name, nominal value, end date) as a serializable bean that Jackson
 * fills through its setters, ignoring unknown JSON properties. compareTo orders coupons by end
 * date, with undated ones last, and then by name. equals and hashCode use all four fields, while
 * isChecked matches on the identifier alone, so two coupons can count as the same selection yet be
 * unequal.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * Купон
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamCouponInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public ParamCouponInfo() {
		super();
	}


	/**
	 * Nullable identifier; a null idx matches a null selection in isChecked.
	 */
	private Integer idx;
	
	private String name;
	
	private double nominal;
	
	private Date dateEnd;

	
	/**
	 * Сравнить с другим купоном<br>
	 * 1. Сначала сравниваем дату окончания действия (купоны без даты - в конце)<br>
	 * 2. Потом по названию
	 */
	public int compareTo(ParamCouponInfo otherCoupon) {
		// The class does not implement Comparable, so sorting needs a comparator that calls this
		// method. When neither coupon has an end date, only the names decide, and a null name on
		// either side makes the pair tie at 0.
		if (dateEnd == null && otherCoupon.dateEnd == null) return (name != null && otherCoupon.name != null) ? name.compareTo(otherCoupon.name) : 0;
		// A coupon without an end date sorts after any dated one: null against a date gives 1, a
		// date against null gives -1.
		if (dateEnd == null) return 1;
		if (otherCoupon.dateEnd == null) return -1;
		// The earlier end date sorts first. On equal dates the names break the tie, unless a name
		// is null, in which case the 0 from the dates stands.
		int retval = dateEnd.compareTo(otherCoupon.dateEnd);
		if (retval == 0 && name != null && otherCoupon.name != null) {
			retval = name.compareTo(otherCoupon.name);
		}
		return retval;
	}
	
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof ParamCouponInfo)) return false;
		
		ParamCouponInfo couponInfo = (ParamCouponInfo) obj;

		return  (Double.compare(couponInfo.nominal, nominal) == 0 && Objects.equals(idx, couponInfo.idx) && Objects.equals(this.name, couponInfo.name)
				&& Objects.equals(this.dateEnd, couponInfo.dateEnd)
				);		
	}


	public Date getDateEnd() {
		return dateEnd;
	}


	public Integer getIdx() {
		return idx;
	}


	public String getName() {
		return name;
	}


	public double getNominal() {
		return nominal;
	}
	
	

	
	@Override
	public int hashCode() {
		return Objects.hash(idx, name, nominal, dateEnd);
	}


	/**
	 * Проверить, тот ли это выбранный купон?<br>
	 * Совпадает, если оба идентификатора пусты или равны
	 */
	public boolean isChecked(Integer checkedIdx) {
		// The result is the same as Objects.equals(idx, checkedIdx): null matches null, 5 matches
		// 5, and 5 never matches null.
		return (idx == null && checkedIdx == null)
				|| (idx != null && checkedIdx != null && Objects.equals(idx, checkedIdx));
	}


	public void setDateEnd(Date dateEnd) {
		this.dateEnd = dateEnd;
	}


	public void setIdx(Integer idx) {
		this.idx = idx;
	}


	public void setName(String name) {
		this.name = name;
	}


	public void setNominal(double nominal) {
		this.nominal = nominal;
	}


	@Override
	public String toString() {
		return "CouponInfo{" + "idx=" + idx + "'name=" + name + '\'' + ", nominal='" + nominal + '\'' + ", dateEnd='"
				+ dateEnd + '\'' + '}';
	}
	
}
