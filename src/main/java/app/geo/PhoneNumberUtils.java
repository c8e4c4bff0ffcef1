package app.geo;

import java.util.Locale;

abstract public class PhoneNumberUtils {
    public static String sanitizePhone(String phone) {
        // The region comes from the device locale's country, so the same input can format
        // differently on another device.
        y4.b_2 asYouTypeFormatter = y4.i_2.return_().import_(Locale.getDefault().getCountry());
        String result = phone;
        // Only '+' and digits reach the formatter, and its last output wins. With no such
        // characters the input is returned unchanged; a null phone throws.
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            if (c == '+' || Character.isDigit(c)) {
                result = asYouTypeFormatter.super_(c);
            }
        }
        return result;
    }

    public static String formatE164(String phone) throws y4.h_2 {
        y4.i_2 phoneUtil = y4.i_2.return_();
        // If this throws y4.h_2, the exception reaches the caller.
        y4.n_2 phoneNumber = phoneUtil.i(phone, Locale.getDefault().getCountry());
        phoneNumber.new_();
        return phoneUtil.class_(phoneNumber, y4.i_2.b_2.E164);
    }

    public static String formatInternational(String phone) {
        y4.i_2 phoneUtil = y4.i_2.return_();
        try {
            y4.n_2 phoneNumber = phoneUtil.i(phone, Locale.getDefault().getCountry());
            phone = phoneUtil.class_(phoneNumber, y4.i_2.b_2.INTERNATIONAL);
        } catch (y4.h_2 ignored) {}
        return phone;
    }

    public static boolean isValidPhone(String phone) {
        y4.i_2 phoneUtil = y4.i_2.return_();

        y4.n_2 phoneNumber = null;
        try {
            phoneNumber = phoneUtil.i(phone, Locale.getDefault().getCountry());
        } catch (y4.h_2 ignored) {
            // Input that throws while parsing is reported as invalid.
            return false;
        }
        return phoneUtil.interface_(phoneNumber);
    }
}
