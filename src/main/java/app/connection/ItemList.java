/*
 * Safe-parcelable holder of an int count and a list of ConnectionInfo2 entries, written as fields
 * 1 and 2 and rebuilt by ItemListCreator. ServiceBroker.connect takes it as its argument.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcel.ParcelWriter;

import java.util.ArrayList;
import java.util.List;

public class ItemList extends AbstractSafeParcelable {
	public static final Parcelable.Creator<ItemList> CREATOR = new ItemListCreator();
	private final int count;
	private List items;

	public ItemList(int count, List items) {
		this.count = count;
		this.items = items;
	}

	/**
	 * Creates the list on first use, so an instance built with null items can still take entries.
	 * The count stays what the constructor set.
	 */
	public final void addItem(ConnectionInfo2 connectionInfo) {
		if (this.items == null) {
			this.items = new ArrayList();
		}
		this.items.add(connectionInfo);
	}

	public final int getCount() {
		return this.count;
	}

	/**
	 * Returns the held list itself, which is null if it was built with null and nothing was added.
	 */
	public final List getItems() {
		return this.items;
	}

	public final void writeToParcel(Parcel parcel, int i) {
		int header = ParcelWriter.writeHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, count);
		ParcelWriter.writeTypedList(parcel, 2, items, false);
		ParcelWriter.finishObject(parcel, header);
	}
}
