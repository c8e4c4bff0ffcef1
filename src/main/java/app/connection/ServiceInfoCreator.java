/*
 * Decodes a ClientIdentity from a safe parcel, taking field 1 as the int version and field 2 as
 * the name string, and skipping any other id.
 */
package app.connection;

import com.google.android.gms.common.internal.ClientIdentity;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelReader;

public final class ServiceInfoCreator implements Parcelable.Creator {
	public final Object createFromParcel(Parcel parcel) {
		int objectHeader = ParcelReader.readObjectHeader(parcel);
		// A parcel without field 2 leaves the name null, and one without field 1 leaves the
		// version 0.
		String name = null;
		int version = 0;
		while (parcel.dataPosition() < objectHeader) {
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
				case 1:
					version = ParcelReader.readInt(parcel, header);
					break;
				case 2:
					name = ParcelReader.readString(parcel, header);
					break;
				default:
					ParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		ParcelReader.ensureAtEnd(parcel, objectHeader);
		return new ClientIdentity(version, name);
	}

	public final Object[] newArray(int i) {
		return new ClientIdentity[i];
	}
}
