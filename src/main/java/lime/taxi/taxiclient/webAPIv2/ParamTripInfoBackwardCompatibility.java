/*
 * Holds one trip's figures as a plain bean: an id, cost and bonus amounts, distance, time, end
 * time, route points, address list, coupon value, status text and two flags. Every getter and
 * setter reads or writes its field directly, with no checks or derived values, so what comes in is
 * what goes out. Unknown JSON properties are skipped when reading, and the class can also be
 * written with Java serialization.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// Создан с целью обратной совместимости: набор полей поездки, неизвестные поля Джэксон игнорирует
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamTripInfoBackwardCompatibility implements Serializable {
    /**
     * Fixed stream version for Java serialization; keep it at 1L so instances written before a
     * compatible field change can still be read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The fields are package-private, so classes in this package can read and write them without
     * the accessors.
     */
    String refid;
    /**
     * Primitive numbers and flags default to 0 and false, so a JSON body that leaves them out
     * yields zeros, and a reader cannot tell a missing value from a real zero.
     */
    double cost;
    double distance;
    double time;
    Date endtime;
    List<ParamPoint> coords;
    double bonusPaySum;
    double bonusAccSum;
    double costWithoutBonus;
    double balanceBonus;
    /**
     * Starts as an empty list, while coords stays null until it is set; setAddressList can still
     * replace this list with null.
     */
    List<ParamAddressInfo> addressList = new ArrayList<ParamAddressInfo>();
    double couponValue;
    String tripStatus;
    boolean containsFeedbackDialog;
    boolean completed;

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object.
     */
    public List<ParamAddressInfo> getAddressList() {
        return addressList;
    }

    public double getBalanceBonus() {
        return balanceBonus;
    }

    public double getBonusAccSum() {
        return bonusAccSum;
    }

    public double getBonusPaySum() {
        return bonusPaySum;
    }

    /**
     * May return null, because coords has no initializer and is only filled by setCoords.
     */
    public List<ParamPoint> getCoords() {
        return coords;
    }

    public double getCost() {
        return cost;
    }

    public double getCostWithoutBonus() {
        return costWithoutBonus;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public double getDistance() {
        return distance;
    }

    public Date getEndtime() {
        return endtime;
    }

    public String getRefid() {
        return refid;
    }

    public double getTime() {
        return time;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isContainsFeedbackDialog() {
        return containsFeedbackDialog;
    }

    public void setAddressList(List<ParamAddressInfo> addressList) {
        this.addressList = addressList;
    }

    public void setBalanceBonus(double balanceBonus) {
        this.balanceBonus = balanceBonus;
    }

    public void setBonusAccSum(double bonusAccSum) {
        this.bonusAccSum = bonusAccSum;
    }

    public void setBonusPaySum(double bonusPaySum) {
        this.bonusPaySum = bonusPaySum;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setContainsFeedbackDialog(boolean containsFeedbackDialog) {
        this.containsFeedbackDialog = containsFeedbackDialog;
    }

    public void setCoords(List<ParamPoint> coords) {
        this.coords = coords;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setCostWithoutBonus(double costWithoutBonus) {
        this.costWithoutBonus = costWithoutBonus;
    }

    public void setCouponValue(double couponValue) {
        this.couponValue = couponValue;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEndtime(Date endtime) {
        this.endtime = endtime;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    @Override
    public String toString() {
        // Labels the text TripInfo instead of the class name, so log searches must look for that
        // prefix; each list prints through its elements' toString, and a null list prints as null.
        return "TripInfo{" +
                "refid='" + refid + '\'' +
                ", cost=" + cost +
                ", distance=" + distance +
                ", time=" + time +
                ", endtime=" + endtime +
                ", coords=" + coords +
                ", bonusPaySum=" + bonusPaySum +
                ", bonusAccSum=" + bonusAccSum +
                ", costWithoutBonus=" + costWithoutBonus +
                ", balanceBonus=" + balanceBonus +
                ", addressList=" + addressList +
                ", couponValue=" + couponValue +
                ", tripStatus='" + tripStatus + '\'' +
                ", containsFeedbackDialog=" + containsFeedbackDialog +
                ", completed=" + completed +
                '}';
    }
}
