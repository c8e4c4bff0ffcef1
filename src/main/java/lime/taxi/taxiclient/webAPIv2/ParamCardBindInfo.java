/*
 * Describes one bound payment card by its binding id, masked number and expiry value, and derives
 * further data from them. cardTypeByPan reads the card type from the leading digits.
 * cardTypeByPanStr and formattedPan build display text from that type. expired compares the parsed
 * expiry with the start of the current month. equals and hashCode both use the three stored
 * fields.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

/**
 * Параметры привязанной карты
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamCardBindInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Идентификатор привязки */
    private String bindingId;

    /** маскированный номер карты */

    private String maskedPan;

    /** Срок действия */

    private String expiryDate;

    public ParamCardBindInfo() {
        super();
    }

    /**
     * Типы карт
     */
    public static final int CARDTYPE_UNLNOWN = 0;
    /**
     * Distinct codes returned by cardTypeByPan; CARDTYPE_UNLNOWN (0) is returned when no prefix
     * matches.
     */
    public static final int CARDTYPE_VISA = 1;
    public static final int CARDTYPE_MASTERCARD = 2;
    public static final int CARDTYPE_MAESTRO = 3;
    public static final int CARDTYPE_MIR = 4;

    /**
     * Определение типа карты по номеру
     */
    public int cardTypeByPan() {
        // The checks run in this order and the first match wins. maskedPan must be non-null, or
        // startsWith throws NullPointerException. For example, "55…" gives MasterCard, "6…" gives
        // Maestro and "2201…" gives MIR.
        if (maskedPan.startsWith("4"))
            return CARDTYPE_VISA;

        if (maskedPan.startsWith("51") || maskedPan.startsWith("52") || maskedPan.startsWith("53") || maskedPan.startsWith("54") || maskedPan.startsWith("55"))
            return CARDTYPE_MASTERCARD;

        if (maskedPan.startsWith("50") || maskedPan.startsWith("56") || maskedPan.startsWith("57") || maskedPan.startsWith("58") || maskedPan.startsWith("59")
                || maskedPan.startsWith("6"))
            return CARDTYPE_MAESTRO;

        // Only the prefixes 2200 to 2204 are recognized, so a number starting with "2203" gives
        // MIR but one starting with "2300" gives CARDTYPE_UNLNOWN.
        if (maskedPan.startsWith("2200") || maskedPan.startsWith("2201") || maskedPan.startsWith("2202") || maskedPan.startsWith("2203")
                || maskedPan.startsWith("2204"))
            return CARDTYPE_MIR;

        return CARDTYPE_UNLNOWN;
    }

    public String cardTypeByPanStr() {
        switch (cardTypeByPan()) {
            case CARDTYPE_VISA:
                return "Visa";
            case CARDTYPE_MASTERCARD:
                return "MasterCard";
            case CARDTYPE_MAESTRO:
                return "Maestro";
            case CARDTYPE_MIR:
                return "МИР";
            default:
                // An unknown type gives null rather than a label, and formattedPan relies on this
                // to leave the prefix out.
                return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Uses instanceof, so a subclass instance with the same three fields counts as equal.
        if (!(o instanceof ParamCardBindInfo))
            return false;

        ParamCardBindInfo other = (ParamCardBindInfo) o;
        return Objects.equals(bindingId, other.bindingId) && Objects.equals(maskedPan, other.maskedPan)
                && Objects.equals(expiryDate, other.expiryDate);
    }

    public boolean expired() {
        Calendar today = Calendar.getInstance();
        // Moves the current time back to midnight on the first day of the current month, so only
        // the month and year affect the comparison.
        today.set(Calendar.DAY_OF_MONTH, 1);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Date todayDate = today.getTime();
        // A card whose expiry month is the current month parses to exactly todayDate, and before()
        // is false, so it is not expired yet; last month's card is expired.
        return parseExpireDate().before(todayDate);
    }

    public String formattedPan() {
        StringBuilder sb = new StringBuilder();
        String cardTypeStr = cardTypeByPanStr();
        if (cardTypeStr != null) {
            sb.append(cardTypeStr);
            sb.append(" ");
        }
        // With a Visa number this gives "Visa " followed by the masked number; with an unknown
        // type it gives the masked number alone.
        sb.append(maskedPan);
        return sb.toString();
    }

    public String formattedPanSmall() {
        // Returns the last six characters; a maskedPan shorter than six characters makes substring
        // throw StringIndexOutOfBoundsException.
        return maskedPan.substring(maskedPan.length() - 6);
    }

    public String getBindingId() {
        return bindingId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    @Override
    public int hashCode() {
        return Objects.hash(bindingId, maskedPan, expiryDate);
    }

    public Date parseExpireDate() {
        // A new SimpleDateFormat is made on each call, so calls never share parser state.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        try {
            // Appends day "01", so expiryDate is expected in yyyyMM form. A null expiryDate
            // becomes the text "null01", which fails to parse.
            return dateFormat.parse(expiryDate + "01");
        } catch (ParseException e) {
            // Falls back to the epoch on a parse failure, which lies before any current date, so
            // expired() then returns true.
            return new Date(0);
        }
    }

    public void setBindingId(String bindingId) {
        this.bindingId = bindingId;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    @Override
    public String toString() {
        return "CardBindInfo [bindingId=" + bindingId + ", maskedPan=" + maskedPan + ", expiryDate=" + expiryDate + "]";
    }

    public ParamCardBindInfo(String bindingId, String maskedPan, String expiryDate) {
        super();
        this.bindingId = bindingId;
        this.maskedPan = maskedPan;
        this.expiryDate = expiryDate;
    }

}
