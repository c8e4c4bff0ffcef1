/*
 * Holds four values fixed at construction and turns them into the Intent used to reach the
 * service. equals and hashCode cover the same four fields, so a config can serve as a hash key.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

/**
 * Identifies one service binding of ConnectionManager: the service's package and class, the bind
 * flags and the caller's flag. Equal configs share one ServiceConnectionHolder.
 */
public final class ServiceConfig {
    private final String packageName;
    private final String className;
    private final int flags;
    private final boolean customFlag;

    public ServiceConfig(String packageName, String className, int flags, boolean customFlag) {
        this.packageName = packageName;
        this.className = className;
        this.flags = flags;
        this.customFlag = customFlag;
    }

    public final String getPackageName() {
        return packageName;
    }

    /**
     * Null when only the package is known.
     */
    public final ComponentName getComponentName() {
        return className == null ? null : new ComponentName(packageName, className);
    }

    public final int getFlags() {
        return flags;
    }

    public final Intent getAction(Context context) {
        ComponentName componentName = getComponentName();
        // With a class name, the Intent targets that exact component. Without one, it only
        // restricts the target to the package.
        return componentName != null ? new Intent().setComponent(componentName) : new Intent().setPackage(packageName);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ServiceConfig)) {
            return false;
        }
        ServiceConfig other = (ServiceConfig) o;
        // All four fields take part, so two configs for one service that differ only in flags or
        // customFlag are distinct keys.
        return Objects2.equalsObjects(packageName, other.packageName) && Objects2.equalsObjects(className, other.className)
                && flags == other.flags && customFlag == other.customFlag;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{packageName, className, flags, customFlag});
    }

    @Override
    public final String toString() {
        // Example: package a.b with class a.b.S prints a.b/a.b.S. With no class it prints a.b, or
        // null when the package is null too.
        return className == null ? String.valueOf(packageName) : packageName + "/" + className;
    }
}
