/*
 * Parcels an int index and a name as a safe-parcel object, with the index as field 2 and the name
 * as field 3. IndexedNameCreator is registered as its CREATOR.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class IndexedName extends AbstractSafeParcelable
{
	public static final Parcelable.Creator<IndexedName> CREATOR;
	public final String name;
	public final int index;

	static {
		CREATOR = new IndexedNameCreator(0);
	}

	public IndexedName(final int index, final String name) {
		super(0);
		this.index = index;
		this.name = name;
	}

	public final void writeToParcel(final Parcel parcel, final int flags) {
		final int header = ParcelWriter.beginObjectHeader(parcel, 20293);
		final int index = this.index;
		// The 4 is the byte size of the int written next; writeString on the following line writes
		// its own field header.
		ParcelWriter.writeFieldHeader(parcel, 2, 4);
		parcel.writeInt(index);
		ParcelWriter.writeString(parcel, 3, this.name, false);
		ParcelWriter.finishObjectHeader(parcel, header);
	}
}
