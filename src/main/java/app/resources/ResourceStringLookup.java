/*
 * Looks up string values in the Android resources of a given package by hashing each key into a
 * resource name, resolving that name to an identifier, and reading the string. Any failure along
 * the way, whether in hashing, a missing identifier or the resource lookup, yields the caller's
 * default value. Subclasses supply the context and package name through the constructor.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.support.ByteEncoder;

abstract class ResourceStringLookup implements StringLookup {
    private final Context context;
    private final String packageName;

    ResourceStringLookup(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    // Resource names are "agc_" followed by the hex-encoded SHA-256 of the key.
    private static String toResourceKey(String key) {
        try {
            return "agc_" + ByteEncoder.encode(sha256(key.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            // An empty result tells getString to skip the resource lookup and return the default.
            return "";
        }
    }

    private static byte[] sha256(byte[] bytes) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256").digest(bytes);
    }

    @Override
    public String getString(String key, String defaultValue) {
        String resourceKey = toResourceKey(key);
        if (!TextUtils.isEmpty(resourceKey)) {
            int identifier = this.context.getResources().getIdentifier(resourceKey, "string", packageName);
            // getIdentifier returns 0 when no string resource with that name exists in the
            // package, so the default is returned without reading anything.
            if (identifier != 0) {
                try {
                    return this.context.getResources().getString(identifier);
                } catch (Resources.NotFoundException e) {
                    return defaultValue;
                }
            }
        }
        return defaultValue;
    }
}
