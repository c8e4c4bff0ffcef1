/*
 * Rebuilds a ServiceRequest from a safe parcel by reading tagged fields up to the end offset from
 * readObjectHeader. It then calls the package-private constructor, which this class can reach
 * because it is in the same package.
 */
package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelReader;
import com.google.android.gms.common.ConnectionResult;

public final class ServiceRequestCreator implements Parcelable.Creator {
	public final Object createFromParcel(Parcel parcel) {
		int objectHeader = ParcelReader.readObjectHeader(parcel);
		int version = 0;
		IBinder iBinder = null;
		// Fields missing from the parcel keep these defaults. A parcel holding only field 1 set to
		// 2 gives version 2, a null binder, a null ConnectionResult and both flags false.
		ConnectionResult connectionResult = null;
		boolean allowed = false;
		boolean retry = false;
		while (parcel.dataPosition() < objectHeader) {
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
				case 1:
					version = ParcelReader.readInt(parcel, header);
					break;
				case 2:
					iBinder = ParcelReader.readStrongBinder(parcel, header);
					break;
				case 3:
					// Decoded with ConnectionResult.CREATOR, matching the parcelable that
					// ServiceRequest.writeToParcel puts in field 3.
					connectionResult = (ConnectionResult) ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
					break;
				case 4:
					allowed = ParcelReader.readBoolean(parcel, header);
					break;
				case 5:
					retry = ParcelReader.readBoolean(parcel, header);
					break;
				default:
					ParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		ParcelReader.ensureAtEnd(parcel, objectHeader);
		return new ServiceRequest(version, iBinder, connectionResult, allowed, retry);
	}

	public final Object[] newArray(int i) {
		return new ServiceRequest[i];
	}
}
