/*
 * Creates a DelegateLastClassLoader over a dex path, which searches its own path before the parent
 * loader.
 */
package app.loader;

import dalvik.system.DelegateLastClassLoader;

public abstract class LoaderFactory {
    public static DelegateLastClassLoader createLoader(final String dexPath, final ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
