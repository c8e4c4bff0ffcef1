/*
 * Reflection helpers. findUniqueMethod picks a public method by name only when exactly one method
 * has that name, and invokeMethod and invokeOrDefault call it. They report failure through a
 * boolean or a fallback value instead of checked exceptions.
 */
package app.geo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectionUtils {
    public static boolean invokeMethod(Object o, Method m, Object[] result, Object... args) {
        // result[0] is cleared first, so a failed call leaves null there.
        if (result != null && result.length > 0)
            result[0] = null;

        if (m == null) {
            return false;
        }

        try {
            Object ret = m.invoke(o, args);
            if (result != null && result.length > 0) {
                result[0] = ret;
            }
        } catch (IllegalArgumentException | IllegalAccessException e) {
            return false;
        } catch (InvocationTargetException e) {
            final Throwable cause = e.getCause();
            // Errors and unchecked exceptions thrown by the target are rethrown as they are;
            // checked ones are swallowed and reported as false.
            if (cause instanceof Error) {
                throw (Error) cause;
            } else if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else {
                return false;
            }
        }
        return true;
    }

    public static Method findMethod(Object o, String name) {
        Class c = o.getClass();
        return findUniqueMethod(c, name);
    }

    public static Method findUniqueMethod(Class c, String name) {
        if (c == null) {
            return null;
        }

        Method res = null;
        // getMethods lists public methods, inherited ones included, so an overload in a superclass
        // also counts as a match.
        Method[] methods = c.getMethods();
        for (Method method : methods) {
            if (method.getName().equals(name)) {
                if (res != null) {
                    // A second method with the same name makes the choice ambiguous, so null is
                    // returned, as when no method matches.
                    return null;
                }
                res = method;
            }
        }

        return res;
    }

    public static Object invokeOrDefault(Object o, Method method, Object defaultValue, Object... args) {
        Object[] result = new Object[1];
        result[0] = defaultValue;
        // invokeMethod clears the preset default before calling, so on success result[0] holds the
        // real return value, which is null for a void method.
        if (!invokeMethod(o, method, result, args))
            return defaultValue;
        else
            return result[0];
    }

}
