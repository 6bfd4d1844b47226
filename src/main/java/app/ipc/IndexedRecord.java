/*
 * Parcels an int index with a FlaggedRecord, the index as field 2 and the record as field 3, the
 * numbering IndexedRecordCreator reads.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class IndexedRecord extends AbstractSafeParcelable
{
	public static final Parcelable.Creator<IndexedRecord> CREATOR;
	public final int index;
	public final FlaggedRecord record;

	static {
		CREATOR = new IndexedRecordCreator(0);
	}

	public IndexedRecord(final int index, final FlaggedRecord record) {
		super(0);
		this.index = index;
		this.record = record;
	}

	public final void writeToParcel(final Parcel parcel, final int flags) {
		final int header = ParcelWriter.beginObjectHeader(parcel, 20293);
		final int index = this.index;
		ParcelWriter.writeFieldHeader(parcel, 2, 4);
		parcel.writeInt(index);
		// The nested record is written with the caller's flags passed through.
		ParcelWriter.writeParcelable(parcel, 3, this.record, flags, false);
		ParcelWriter.finishObjectHeader(parcel, header);
	}
}
