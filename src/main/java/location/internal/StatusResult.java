/*
 * Parcelable Result that carries one Status, written as safe-parcel field 1 and read back by
 * StatusResultCreator. It is the value FusedLocationCallback.onResult carries across the binder.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcel.ParcelWriter;

public final class StatusResult extends AbstractSafeParcelable implements Result {
    private final Status status;
    private static final StatusResult defaultInstance = new StatusResult(Status.RESULT_SUCCESS);
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();

    public StatusResult(Status status) {
        this.status  = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int head = ParcelWriter.writeHeader(dest);
        ParcelWriter.writeParcelable(dest, 1, getStatus(), flags, false);
        ParcelWriter.finishObject(dest, head);
    }
}
