package app.geo;

import app.res2.StringIds;
import lime.taxi.key.lib.ngui.ClientApplication;

/**
 * вспомогательный класс, позволяющий в некоторых случаях не использовать контекст
 */
public abstract class ResourceTextMatcher {

    /**
     * проверяет, является ли переданная строка toCheck строкой с id primaryMatchText
     * @param toCheck строка для проверки
     * @return true, если в ресурсах строка с id primaryMatchText соответствует toCheck, иначе false
     */
    public static boolean matchesPrimaryText(String toCheck) {
        // The resource is looked up on every call through the application context, so no caller
        // context is needed.
        String resourceStr = ClientApplication.getInstance().getResources().getString(StringIds.primaryMatchText);
        return equalsIgnoreCaseTrimmed(toCheck, resourceStr);
    }

    /**
     * см. matchesPrimaryText, но тут используется secondaryMatchText
     */
    public static boolean matchesSecondaryText(String toCheck) {
        String resourceStr = ClientApplication.getInstance().getResources().getString(StringIds.secondaryMatchText);
        return equalsIgnoreCaseTrimmed(toCheck, resourceStr);
    }

    /**
     * Returns false if either side is null, even when both are. Edges are trimmed and case is
     * ignored, so " Home " matches "home".
     */
    public static boolean equalsIgnoreCaseTrimmed(String str1, String str2) {
        if (str1 == null || str2 == null) {
            return false;
        }

        str1 = str1.trim();
        str2 = str2.trim();

        return str1.equalsIgnoreCase(str2);
    }


}
