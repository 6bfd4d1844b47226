/*
 * Rebuilds a TimestampedEntry by reading field 2 as the key, field 3 as the value and field 4 as
 * the timestamp. Other ids go to skipUnknownField, and the end position is then passed to
 * ensureAtEnd.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class TimestampedEntryCreator implements Parcelable.Creator
{
	public TimestampedEntryCreator() {}

	public TimestampedEntryCreator(final int i) {}

	public final Object createFromParcel(final Parcel parcel) {
		final int end = SafeParcelReader.validateObjectHeader(parcel);
		// Absent fields leave timestamp 0 and null strings, which are passed on unchanged.
		long timestamp = 0L;
		String key = null;
		String s = null;
		while (parcel.dataPosition() < end) {
			final int fieldHeader = parcel.readInt();
			// The char cast keeps the low 16 bits, so a header of 0x00080004 selects the
			// timestamp.
			switch ((char)fieldHeader) {
			case 2: {
				key = SafeParcelReader.createString(parcel, fieldHeader);
				continue;
			}
			case 3: {
				s = SafeParcelReader.createString(parcel, fieldHeader);
				continue;
			}
			case 4: {
				timestamp = SafeParcelReader.readLong(parcel, fieldHeader);
				continue;
			}
			default: {
				SafeParcelReader.skipUnknownField(parcel, fieldHeader);
				continue;
			}
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new TimestampedEntry(key, s, timestamp);
	}

	public final Object[] newArray(final int n) {
		return new TimestampedEntry[n];
	}
}
