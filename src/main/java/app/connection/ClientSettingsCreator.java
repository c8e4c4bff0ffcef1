/*
 * Rebuilds a ClientSettings2 from a safe parcel by reading tagged fields until the parcel position
 * reaches the end offset taken from readObjectHeader.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelReader;

public final class ClientSettingsCreator implements Parcelable.Creator {
	public final Object createFromParcel(Parcel parcel) {
		int objectHeader = ParcelReader.readObjectHeader(parcel);
		// These defaults cover fields missing from the parcel. A parcel holding only field 4 set
		// to 30 yields version 0, both flags false, timeout 30 and retries 0.
		int retries = 0;
		int timeout = 0;
		boolean enabled = false;
		boolean verbose = false;
		int version = 0;
		while (parcel.dataPosition() < objectHeader) {
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
				case 1:
					version = ParcelReader.readInt(parcel, header);
					break;
				case 2:
					enabled = ParcelReader.readBoolean(parcel, header);
					break;
				case 3:
					verbose = ParcelReader.readBoolean(parcel, header);
					break;
				case 4:
					timeout = ParcelReader.readInt(parcel, header);
					break;
				case 5:
					retries = ParcelReader.readInt(parcel, header);
					break;
				default:
					// Unknown ids are skipped, so a parcel written with extra fields still
					// decodes.
					ParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		ParcelReader.ensureAtEnd(parcel, objectHeader);
		return new ClientSettings2(version, enabled, verbose, timeout, retries);
	}

	public final Object[] newArray(int i) {
		return new ClientSettings2[i];
	}
}
