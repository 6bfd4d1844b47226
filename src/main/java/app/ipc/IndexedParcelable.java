/*
 * Parcels an int index together with a nested parcelable payload, the index as field 2 and the
 * payload as field 3. IndexedParcelableCreator reads back the same numbering.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class IndexedParcelable extends AbstractSafeParcelable
{
	public static final Parcelable.Creator<IndexedParcelable> CREATOR;
	public final int index;
	public final DidomiManager payload;

	static {
		CREATOR = new IndexedParcelableCreator(0);
	}

	public IndexedParcelable(final int index, final DidomiManager payload) {
		super(0);
		this.index = index;
		this.payload = payload;
	}

	public final void writeToParcel(final Parcel parcel, final int flags) {
		final int header = ParcelWriter.beginObjectHeader(parcel, 20293);
		final int index = this.index;
		ParcelWriter.writeFieldHeader(parcel, 2, 4);
		parcel.writeInt(index);
		// The caller's flags reach the payload's write unchanged.
		ParcelWriter.writeParcelable(parcel, 3, this.payload, flags, false);
		ParcelWriter.finishObjectHeader(parcel, header);
	}
}
