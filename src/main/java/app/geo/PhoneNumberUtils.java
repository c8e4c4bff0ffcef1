/*
 * Wraps libphonenumber to format and check phone numbers. Numbers without a leading + are resolved
 * against the country of the device's default locale.
 */
package app.geo;

import java.util.Locale;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

abstract public class PhoneNumberUtils {
    public static String sanitizePhone(String phone) {
        AsYouTypeFormatter asYouTypeFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(Locale.getDefault().getCountry());
        String result = phone;
        // Only '+' and digits reach the as-you-type formatter, so spaces and dashes in the input
        // are dropped and the formatter adds its own grouping. The result is the formatter's
        // output after the last such character. With no digit or '+', the input comes back
        // unchanged, e.g. an empty string stays empty.
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            if (c == '+' || Character.isDigit(c)) {
                result = asYouTypeFormatter.inputDigit(c);
            }
        }
        return result;
    }

    public static String formatE164(String phone) throws NumberParseException {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        // If this throws NumberParseException, the exception reaches the caller.
        Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(phone, Locale.getDefault().getCountry());
        phoneNumber.getCountryCode();
        // E164 gives '+' followed by the country code and national number, with no spaces.
        return phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    public static String formatInternational(String phone) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        // On a parse failure the input is returned as given.
        try {
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(phone, Locale.getDefault().getCountry());
            phone = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException ignored) {}
        return phone;
    }

    public static boolean isValidPhone(String phone) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        Phonenumber.PhoneNumber phoneNumber = null;
        try {
            phoneNumber = phoneUtil.parse(phone, Locale.getDefault().getCountry());
        } catch (NumberParseException ignored) {
            return false;
        }
        // A number that parses but fails the library's validity rules for its region also gives
        // false.
        return phoneUtil.isValidNumber(phoneNumber);
    }
}
