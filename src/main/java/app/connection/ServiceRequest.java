/*
 * Immutable safe-parcelable carrying a version, an optional binder, a ConnectionResult and two
 * flags. writeToParcel emits them as fields 1 to 5, and ServiceRequestCreator, exposed through
 * CREATOR, reads them back. The binder is turned into an IAccountAccessor only on demand, through
 * getService.
 */
package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcel.ParcelWriter;
import com.google.android.gms.common.ConnectionResult;

public final class ServiceRequest extends AbstractSafeParcelable {
	public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator();
	final int version;
	final IBinder binder;
	private final ConnectionResult connectionResult;
	private final boolean allowed;
	private final boolean retry;

	ServiceRequest(int version, IBinder binder, ConnectionResult connectionResult, boolean allowed, boolean retry) {
		this.version = version;
		this.binder = binder;
		this.connectionResult = connectionResult;
		this.allowed = allowed;
		this.retry = retry;
	}

	public final boolean isAllowed() {
		return this.allowed;
	}

	public final boolean isRetry() {
		return this.retry;
	}

	/**
	 * Two requests match when their ConnectionResults are equal and the accessors wrapped from
	 * their binders match under Objects2. Version and both flags play no part, so requests that
	 * differ only in retry compare equal.
	 */
	public final boolean equals(Object object) {
		if (object == null) {
			return false;
		} else if (this == object) {
			return true;
		} else if (!(object instanceof ServiceRequest)) {
			return false;
		} else {
			ServiceRequest serviceRequest = (ServiceRequest) object;
			return this.connectionResult.equals(serviceRequest.connectionResult) && Objects2.equalsObjects(this.getService(), serviceRequest.getService());
		}
	}

	public final ConnectionResult getConnectionResult() {
		return this.connectionResult;
	}

	/**
	 * A null binder gives null without calling asInterface.
	 */
	public final IAccountAccessor getService() {
		return this.binder == null ? null : IAccountAccessor.Stub.asInterface(this.binder);
	}

	public final void writeToParcel(Parcel parcel, int i) {
		int header = ParcelWriter.writeHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, this.version);
		ParcelWriter.writeStrongBinder(parcel, 2, this.binder, false);
		ParcelWriter.writeParcelable(parcel, 3, this.connectionResult, i, false);
		ParcelWriter.writeBoolean(parcel, 4, this.isAllowed());
		ParcelWriter.writeBoolean(parcel, 5, this.isRetry());
		ParcelWriter.finishObject(parcel, header);
	}
}
