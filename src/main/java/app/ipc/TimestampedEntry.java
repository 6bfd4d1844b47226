/*
 * Parcels a key, a value and a long timestamp as safe-parcel fields 2, 3 and 4.
 * TimestampedEntryCreator reads back the same numbering.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class TimestampedEntry extends AbstractSafeParcelable
{
	public static final Parcelable.Creator<TimestampedEntry> CREATOR;
	public final String key;
	public final String value;
	public final long timestamp;

	static {
		CREATOR = new TimestampedEntryCreator(0);
	}

	public TimestampedEntry(final String key, final String value, final long timestamp) {
		super(0);
		this.key = key;
		this.value = value;
		this.timestamp = timestamp;
	}

	public final void writeToParcel(final Parcel parcel, final int flags) {
		final int header = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeString(parcel, 2, this.key, false);
		ParcelWriter.writeString(parcel, 3, this.value, false);
		final long timestamp = this.timestamp;
		// The 8 is the byte size of the long written next; each writeString writes its own header.
		ParcelWriter.writeFieldHeader(parcel, 4, 8);
		parcel.writeLong(timestamp);
		ParcelWriter.finishObjectHeader(parcel, header);
	}
}
