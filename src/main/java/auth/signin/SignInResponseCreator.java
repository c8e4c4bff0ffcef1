/*
 * Rebuilds a SignInResponse by reading safe-parcel fields by id until it reaches the end taken
 * from the object header: field 1 is the result code, 2 the request code and 3 the extras.
 */
package auth.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel p) {
        int end = ParcelReader.readObjectHeader(p);
        // Absent fields keep these defaults: a parcel with only field 2 set to 7 gives resultCode
        // 0, requestCode 7 and null extras.
        int resultCode = 0;
        Bundle bundle = null;
        int requestCode = 0;
        while (p.dataPosition() < end) {
            int header = ParcelReader.readHeader(p);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    resultCode = ParcelReader.readInt(p, header);
                    break;
                case 2:
                    requestCode = ParcelReader.readInt(p, header);
                    break;
                case 3:
                    bundle = ParcelReader.readBundle(p, header);
                    break;
                default:
                    // Other ids go to skipUnknownField and leave the three values untouched.
                    ParcelReader.skipUnknownField(p, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(p, end);
        return new SignInResponse(resultCode, requestCode, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInResponse[size];
    }
}
