/*
 * Rebuilds an ItemList from a safe parcel, reading field 1 as the count and field 2 as a typed
 * list decoded with ConnectionInfo2.CREATOR, and skipping any other field.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelReader;

import java.util.ArrayList;

public final class ItemListCreator implements Parcelable.Creator {
	public final Object createFromParcel(Parcel parcel) {
		int objectHeader = ParcelReader.readObjectHeader(parcel);
		int count = 0;
		// Stays null when field 2 is absent, so the resulting ItemList holds null items until
		// addItem is called.
		ArrayList arrayList = null;
		while (parcel.dataPosition() < objectHeader) {
			int header = ParcelReader.readHeader(parcel);
			int fieldId = ParcelReader.getFieldId(header);
			if (fieldId != 1) {
				if (fieldId != 2) {
					ParcelReader.skipUnknownField(parcel, header);
				} else {
					arrayList = ParcelReader.readTypedList(parcel, header, ConnectionInfo2.CREATOR);
				}
			} else {
				count = ParcelReader.readInt(parcel, header);
			}
		}
		ParcelReader.ensureAtEnd(parcel, objectHeader);
		return new ItemList(count, arrayList);
	}

	public final Object[] newArray(int i) {
		return new ItemList[i];
	}
}
