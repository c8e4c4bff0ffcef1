/*
 * Linear membership tests over arrays that treat a null array as empty, so they return false
 * instead of throwing.
 */
package app.util;

import app.connection.Objects2;

public abstract class ArrayUtils {
    public static boolean containsInt(int[] array, int value) {
        if (array == null) {
            return false;
        }
        int length = array.length;
        int i = 0;
        while (i < length) {
            // Scans from index 0 and stops at the first match; for example {3, 5} with 5 returns
            // true at i = 1.
            if (array[i] != value) {
                i++;
            } else {
                return true;
            }
        }
        return false;
    }

    public static boolean containsObject(Object[] array, Object value) {
        Object[] objArr = array != null ? array : new Object[0];
        int i = 0;
        int length = objArr.length;
        while (i < length) {
            Object obj = objArr[i];
            // Equality is delegated to Objects2.equalsObjects, including for null elements.
            if (!Objects2.equalsObjects(obj, value)) {
                i++;
            } else if (i >= 0) {
                return true;
            } else {
                break;
            }
        }
        return false;
    }
}
