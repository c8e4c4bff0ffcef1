/*
 * isNullOrBlank is true for null, empty or whitespace-only strings such as "  ".
 */
package app.util;

import java.util.regex.Pattern;

public abstract class StringUtils {

    private static final Pattern placeholderPattern = Pattern.compile("\\$\\{(.*?)\\}");

    public static boolean isNullOrBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
