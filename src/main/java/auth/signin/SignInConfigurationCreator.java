/*
 * Rebuilds a SignInConfiguration from a safe-parcel. It reads the object header for the end
 * position, then reads fields by id, taking a string from field 2 and GoogleSignInOptions from
 * field 5. Absent fields stay null, and other ids go to skipUnknownField.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

import parcel.ParcelReader;

public final class SignInConfigurationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel p) {
        int end = ParcelReader.readObjectHeader(p);
        String str = null;
        GoogleSignInOptions options = null;
        // Fields may arrive in any order; the loop runs until the read position reaches the end
        // from the header.
        while (p.dataPosition() < end) {
            int header = ParcelReader.readHeader(p);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    str = ParcelReader.readString(p, header);
                    break;
                case 5:
                    options = (GoogleSignInOptions) ParcelReader.readParcelable(p,
                            header,
                            GoogleSignInOptions.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(p, header);
            }
        }
        ParcelReader.ensureAtEnd(p, end);
        return new SignInConfiguration(str, options);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInConfiguration[size];
    }
}
