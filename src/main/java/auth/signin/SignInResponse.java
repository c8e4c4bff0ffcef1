/*
 * Parcelable carrying a result code, a request code and an extras Bundle, written as safe-parcel
 * fields 1, 2 and 3 that SignInResponseCreator reads back by the same ids.
 */
package auth.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class SignInResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();

    final int resultCode;
    private int requestCode;
    private Bundle extras;

    SignInResponse(int resultCode, int requestCode, Bundle extras) {
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.extras = extras;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value writeHeader returns must be handed to finishObject after the last field.
        int contentSize = ParcelWriter.writeHeader(dest);
        ParcelWriter.writeInt(dest, 1, resultCode);
        ParcelWriter.writeInt(dest, 2, getRequestCode());
        ParcelWriter.writeBundle(dest, 3, extras, false);
        ParcelWriter.finishObject(dest, contentSize);
    }
}
