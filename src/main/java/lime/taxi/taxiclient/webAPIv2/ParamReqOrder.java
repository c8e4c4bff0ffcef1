/*
 * Carries an order request as a Jackson-annotated bean that skips unknown JSON properties and
 * keeps several older field names next to their newer replacements. The compat methods collapse
 * each old/new pair into one value, preferring the newer name and never returning null for the
 * flags. The full constructor writes each new value into its legacy twin too, so both names carry
 * the same data. equals and hashCode cover every instance field, legacy ones included, so two
 * requests that differ only in a legacy field are unequal.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Параметры заказа
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqOrder implements Serializable {
    private static final long serialVersionUID = 1L;

    ParamReqAuthRec authrec;
    /**
     * Older single pickup and destination fields kept alongside addressList; the full constructor
     * leaves both null, so only setters fill them.
     */
    @Deprecated
    SerializedAddress from = null;
    @Deprecated
    SerializedAddress to = null;
    /**
     * Ordered replacement for from/to; equals compares it element by element, so the same
     * addresses in a different order make requests unequal.
     */
    List<SerializedAddress> addressList;
    String comment;
    /**
     * orderoptionid and optionid hold the same option under two names; read them through
     * compatOptionId rather than directly.
     */
    Integer orderoptionid;
    Integer optionid;
    String endtime;
    String refid;
    String useragent_type;
    String useragent;
    /**
     * bonustrip/withbonus and bydogovor/withdogovor are further old/new pairs, resolved by
     * compatWithbonus and compatWithdogovor.
     */
    Boolean bonustrip;
    Boolean withbonus;
    /**
     * Stored as given, but getWithcard reports null as false.
     */
    Boolean withcard;
    Boolean bydogovor;
    Boolean withdogovor;
    String bindingid;
    Integer toautoid;
    List<ParamReqOrderFeatureInfo> featureInfoList;
    Integer couponid;
    /**
     * BigDecimal equality is scale-sensitive, so offers of 100 and 100.00 make two requests
     * unequal in equals.
     */
    BigDecimal offerCost;
    /**
     * The only private field; the others are package-private, so classes in this package can read
     * them without getters.
     */
    private ParamReqFormData formData = null;

    /**
     * Prefers optionid, falls back to orderoptionid, then maps 0 to null. Example: optionid null
     * and orderoptionid 5 gives 5; optionid 0 gives null even when orderoptionid is 7, because a
     * non-null optionid is never replaced before the zero check.
     */
    public Integer compatOptionId() {
        Integer no = optionid;
        if (no == null) no = orderoptionid;
        if (no == null || no == 0) no = null;
        return no;
    }

    /**
     * Returns withbonus when set, else bonustrip, else false, so callers never get null; an
     * explicit false in withbonus wins over true in bonustrip.
     */
    public Boolean compatWithbonus() {
        if (withbonus != null) return withbonus;
        if (bonustrip != null) return bonustrip;
        return false;
    }

    /**
     * Same precedence for the dogovor pair: withdogovor, then bydogovor, then false.
     */
    public Boolean compatWithdogovor() {
        if (withdogovor != null) return  withdogovor;
        if (bydogovor != null) return  bydogovor;
        return false;
    }


    /**
     * Null-safe comparison of every instance field; nested types such as authrec and formData are
     * compared through their own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a subclass instance never equals a plain ParamReqOrder.
        if (o == null || getClass() != o.getClass()) return false;

        ParamReqOrder that = (ParamReqOrder) o;

        if (authrec != null ? !authrec.equals(that.authrec) : that.authrec != null) return false;
        if (from != null ? !from.equals(that.from) : that.from != null) return false;
        if (to != null ? !to.equals(that.to) : that.to != null) return false;
        if (addressList != null ? !addressList.equals(that.addressList) : that.addressList != null) return false;
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) return false;
        if (optionid != null ? !optionid.equals(that.optionid) : that.optionid != null) return false;
        if (orderoptionid != null ? !orderoptionid.equals(that.orderoptionid) : that.orderoptionid != null) return false;
        if (endtime != null ? !endtime.equals(that.endtime) : that.endtime != null) return false;
        if (refid != null ? !refid.equals(that.refid) : that.refid != null) return false;
        if (useragent_type != null ? !useragent_type.equals(that.useragent_type) : that.useragent_type != null)
            return false;
        if (useragent != null ? !useragent.equals(that.useragent) : that.useragent != null) return false;
        if (withbonus != null ? !withbonus.equals(that.withbonus) : that.withbonus != null) return false;
        if (bonustrip != null ? !bonustrip.equals(that.bonustrip) : that.bonustrip != null) return false;
        // Compares the raw withcard field, so null and false differ here even though getWithcard
        // returns false for both.
        if (withcard != null ? !withcard.equals(that.withcard) : that.withcard != null) return false;
        if (withdogovor != null ? !withdogovor.equals(that.withdogovor) : that.withdogovor != null) return false;
        if (bydogovor != null ? !bydogovor.equals(that.bydogovor) : that.bydogovor != null) return false;
        if (bindingid != null ? !bindingid.equals(that.bindingid) : that.bindingid != null) return false;
        if (toautoid != null ? !toautoid.equals(that.toautoid) : that.toautoid != null) return false;
        if (featureInfoList != null ? !featureInfoList.equals(that.featureInfoList) : that.featureInfoList != null)
            return false;
        if (couponid != null ? !couponid.equals(that.couponid) : that.couponid != null) return false;
        if (offerCost != null ? !offerCost.equals(that.offerCost) : that.offerCost != null) return false;
        return formData != null ? formData.equals(that.formData) : that.formData == null;

    }

    public List<SerializedAddress> getAddressList() {
        return addressList;
    }

    public ParamReqAuthRec getAuthrec() {
        return authrec;
    }

    public String getBindingid() {
        return bindingid;
    }

    public Boolean getBonustrip() {
        return bonustrip;
    }

    public Boolean getBydogovor() {
        return bydogovor;
    }

    public String getComment() {
        return comment;
    }

    public Integer getCouponid() {
        return couponid;
    }

    public String getEndtime() {
        return endtime;
    }

    public List<ParamReqOrderFeatureInfo> getFeatureInfoList() {
        return featureInfoList;
    }

    public ParamReqFormData getFormData() {
        return formData;
    }

    public SerializedAddress getFrom() {
        return from;
    }

    public BigDecimal getOfferCost() {
        return offerCost;
    }

    public Integer getOptionid() {
        return optionid;
    }

    public Integer getOrderoptionid() {
        return orderoptionid;
    }

    public String getRefid() {
        return refid;
    }

    public SerializedAddress getTo() {
        return to;
    }

    public Integer getToautoid() {
        return toautoid;
    }

    public String getUseragent() {
        return useragent;
    }

    public String getUseragent_type() {
        return useragent_type;
    }

    public Boolean getWithbonus() {
        return withbonus;
    }

    /**
     * Null becomes false, so a serializer using this getter writes false rather than null, while
     * equals and hashCode still see the raw null.
     */
    public Boolean getWithcard() {
        return withcard == null ? false : withcard;
    }

    public Boolean getWithdogovor() {
        return withdogovor;
    }

    /**
     * Combines the same fields as equals in a multiply-by-31 chain with null counted as 0, so
     * equal objects hash alike; a field added to one method must also go into the other.
     */
    @Override
    public int hashCode() {
        int result = authrec != null ? authrec.hashCode() : 0;
        result = 31 * result + (from != null ? from.hashCode() : 0);
        result = 31 * result + (to != null ? to.hashCode() : 0);
        result = 31 * result + (addressList != null ? addressList.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (optionid != null ? optionid.hashCode() : 0);
        result = 31 * result + (orderoptionid != null ? orderoptionid.hashCode() : 0);
        result = 31 * result + (endtime != null ? endtime.hashCode() : 0);
        result = 31 * result + (refid != null ? refid.hashCode() : 0);
        result = 31 * result + (useragent_type != null ? useragent_type.hashCode() : 0);
        result = 31 * result + (useragent != null ? useragent.hashCode() : 0);
        result = 31 * result + (withbonus != null ? withbonus.hashCode() : 0);
        result = 31 * result + (bonustrip != null ? bonustrip.hashCode() : 0);
        result = 31 * result + (withcard != null ? withcard.hashCode() : 0);
        result = 31 * result + (withdogovor != null ? withdogovor.hashCode() : 0);
        result = 31 * result + (bydogovor != null ? bydogovor.hashCode() : 0);
        result = 31 * result + (bindingid != null ? bindingid.hashCode() : 0);
        result = 31 * result + (toautoid != null ? toautoid.hashCode() : 0);
        result = 31 * result + (featureInfoList != null ? featureInfoList.hashCode() : 0);
        result = 31 * result + (couponid != null ? couponid.hashCode() : 0);
        result = 31 * result + (offerCost != null ? offerCost.hashCode() : 0);
        result = 31 * result + (formData != null ? formData.hashCode() : 0);
        return result;
    }

    public void setAddressList(List<SerializedAddress> addressList) {
        this.addressList = addressList;
    }

    public void setAuthrec(ParamReqAuthRec authrec) {
        this.authrec = authrec;
    }

    public void setBindingid(String bindingid) {
        this.bindingid = bindingid;
    }

    public void setBonustrip(Boolean bonustrip) {
        this.bonustrip = bonustrip;
    }

    public void setBydogovor(Boolean bydogovor) {
        this.bydogovor = bydogovor;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCouponid(Integer couponid) {
        this.couponid = couponid;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setFeatureInfoList(List<ParamReqOrderFeatureInfo> featureInfoList) {
        this.featureInfoList = featureInfoList;
    }

    public void setFormData(ParamReqFormData formData) {
        this.formData = formData;
    }

    public void setFrom(SerializedAddress from) {
        this.from = from;
    }

    public void setOfferCost(BigDecimal offerCost) {
        this.offerCost = offerCost;
    }

    public void setOptionid(Integer optionid) {
        this.optionid = optionid;
    }

    public void setOrderoptionid(Integer orderoptionid) {
        this.orderoptionid = orderoptionid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public void setTo(SerializedAddress to) {
        this.to = to;
    }

    public void setToautoid(Integer toautoid) {
        this.toautoid = toautoid;
    }

    public void setUseragent(String useragent) {
        this.useragent = useragent;
    }

    public void setUseragent_type(String useragent_type) {
        this.useragent_type = useragent_type;
    }

    public void setWithbonus(Boolean withbonus) {
        this.withbonus = withbonus;
    }

    public void setWithcard(Boolean withcard) {
        this.withcard = withcard;
    }

    public void setWithdogovor(Boolean withdogovor) {
        this.withdogovor = withdogovor;
    }

    /**
     * Prints only the current field names; orderoptionid, bonustrip and bydogovor are left out, so
     * two requests that print identically may still be unequal.
     */
    @Override
    public String toString() {
        return "ParamReqOrder{" +
                "authrec=" + authrec +
                ", from=" + from +
                ", to=" + to +
                ", addressList=" + addressList +
                ", comment='" + comment + '\'' +
                ", optionid=" + optionid +
                ", endtime='" + endtime + '\'' +
                ", refid='" + refid + '\'' +
                ", useragent_type='" + useragent_type + '\'' +
                ", useragent='" + useragent + '\'' +
                ", withbonus=" + withbonus +
                ", withcard=" + withcard +
                ", withdogovor=" + withdogovor +
                ", bindingid='" + bindingid + '\'' +
                ", toautoid=" + toautoid +
                ", featureInfoList=" + featureInfoList +
                ", couponid=" + couponid +
                ", offerCost=" + offerCost +
                ", formData=" + formData +
                '}';
    }

    /**
     * Bean-style constructor; every field stays null until set.
     */
    public ParamReqOrder() {
    }

    /**
     * Accepts only the current names and copies optionid, withbonus and withdogovor into
     * orderoptionid, bonustrip and bydogovor, so the compat methods and both serialized names
     * agree. The lists are stored as passed, not copied.
     */
    public ParamReqOrder(ParamReqAuthRec authrec, List<SerializedAddress> addressList, String comment, Integer optionid, String endtime, String refid, String useragent_type, String useragent, Boolean withbonus, Boolean withcard, Boolean withdogovor, String bindingid, Integer toautoid, List<ParamReqOrderFeatureInfo> featureInfoList, Integer couponid, BigDecimal offerCost, ParamReqFormData formData) {
        this.authrec = authrec;
        this.addressList = addressList;
        this.comment = comment;
        this.optionid = optionid;
        this.orderoptionid = optionid;
        this.endtime = endtime;
        this.refid = refid;
        this.useragent_type = useragent_type;
        this.useragent = useragent;
        this.withbonus = withbonus;
        this.bonustrip = withbonus;
        this.withcard = withcard;
        this.withdogovor = withdogovor;
        this.bydogovor = withdogovor;
        this.bindingid = bindingid;
        this.toautoid = toautoid;
        this.featureInfoList = featureInfoList;
        this.couponid = couponid;
        this.offerCost = offerCost;
        this.formData = formData;
    }
}
