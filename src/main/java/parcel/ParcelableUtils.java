/*
 * Turns a Parcelable into raw Parcel bytes, holding only what writeToParcel writes and no type
 * name, and stores them as a byte-array Intent extra.
 */
package parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableUtils {
    public static byte[] toBytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    public static void putParcelableExtra(Parcelable value, Intent intent, String key) {
        intent.putExtra(key, ParcelableUtils.toBytes(value));
    }
}
