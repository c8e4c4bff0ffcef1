package parcel;

import android.content.Intent;
import android.os.Parcel;

public abstract class ParcelableUtils {
    public static byte[] toBytes(ParcelWritable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /**
     * The extra holds marshalled bytes, so readers must unmarshall it rather than read a
     * Parcelable.
     */
    public static void putParcelableExtra(ParcelWritable value, Intent intent, String key) {
        intent.putExtra(key, ParcelableUtils.toBytes(value));
    }
}
