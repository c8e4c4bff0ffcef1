/*
 * Holds one trip's cost breakdown as BigDecimal amounts together with distance and time as
 * doubles, filled by Jackson or by the full constructor. No serialVersionUID is declared, so Java
 * derives one from the class structure, and any change to the class can make streams written by an
 * earlier build unreadable.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 
 * информация по данным заказа (обЪем работы и стоимость выполнения)
 * при запросе от сервера
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamTripInfo implements Serializable{
	/**
	 * Every money field starts at BigDecimal.ZERO, so arithmetic on a default instance cannot hit
	 * null unless a setter or the constructor passes null.
	 */
	BigDecimal cost = BigDecimal.ZERO;
	/**
	 * Both default to 0.0 when the JSON omits them.
	 */
	double distance;
	double time;
	BigDecimal bonusPaySum = BigDecimal.ZERO;
	BigDecimal bonusAccSum = BigDecimal.ZERO;
	BigDecimal couponValue = BigDecimal.ZERO;
	BigDecimal costWithoutBonus = BigDecimal.ZERO;
	BigDecimal balanceBonus = BigDecimal.ZERO;
	
	
	public BigDecimal getBalanceBonus() {
		return balanceBonus;
	}
	public BigDecimal getBonusAccSum() {
		return bonusAccSum;
	}
	public BigDecimal getBonusPaySum() {
		return bonusPaySum;
	}
	public BigDecimal getCost() {
		return cost;
	}
	public BigDecimal getCostWithoutBonus() {
		return costWithoutBonus;
	}
	public BigDecimal getCouponValue() {
		return couponValue;
	}
	public double getDistance() {
		return distance;
	}

	public double getTime() {
		return time;
	}
	public void setBalanceBonus(BigDecimal balanceBonus) {
		this.balanceBonus = balanceBonus;
	}
	public void setBonusAccSum(BigDecimal bonusAccSum) {
		this.bonusAccSum = bonusAccSum;
	}
	public void setBonusPaySum(BigDecimal bonusPaySum) {
		this.bonusPaySum = bonusPaySum;
	}
	
	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}
	public void setCostWithoutBonus(BigDecimal costWithoutBonus) {
		this.costWithoutBonus = costWithoutBonus;
	}
	public void setCouponValue(BigDecimal couponValue) {
		this.couponValue = couponValue;
	}
	public void setDistance(double distance) {
		this.distance = distance;
	}
	public void setTime(double time) {
		this.time = time;
	}
	@Override
	public String toString() {
		// The label is "TripInfo" rather than the class name, which matters when searching logs.
		return "TripInfo{" +
				", cost=" + cost +
				", distance=" + distance +
				", time=" + time +
				", bonusPaySum=" + bonusPaySum +
				", bonusAccSum=" + bonusAccSum +
				", costWithoutBonus=" + costWithoutBonus +
				", balanceBonus=" + balanceBonus +
				", couponValue=" + couponValue +
				'}';
	}
	/**
	 * Arguments are stored as given, so a null amount replaces its zero default.
	 */
	public ParamTripInfo(BigDecimal cost, double distance, double time,
						 BigDecimal bonusPaySum, BigDecimal bonusAccSum,
						 BigDecimal couponValue, BigDecimal costWithoutBonus,
						 BigDecimal balanceBonus) {
		super();
		this.cost = cost;
		this.distance = distance;
		this.time = time;
		this.bonusPaySum = bonusPaySum;
		this.bonusAccSum = bonusAccSum;
		this.couponValue = couponValue;
		this.costWithoutBonus = costWithoutBonus;
		this.balanceBonus = balanceBonus;
	}
	/**
	 * Leaves all fields at their defaults for Jackson, which sets only the properties present in
	 * the JSON.
	 */
	public ParamTripInfo() {
		
	}
	
	
}
