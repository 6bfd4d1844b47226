/*
 * Rebuilds a CapabilityInfoImpl from a safe-parcel object. Field 2 is the name and field 3 a list
 * read with FlaggedRecord.CREATOR, the same numbering CapabilityInfoImpl.writeToParcel writes.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import safeparcel.SafeParcelReader;

public final class CapabilityInfoCreator implements Parcelable.Creator
{
	public CapabilityInfoCreator() {}

	public CapabilityInfoCreator(final int i) {}

	public final Object createFromParcel(final Parcel parcel) {
		final int end = SafeParcelReader.validateObjectHeader(parcel);
		ArrayList list = null;
		String name = null;
		while (parcel.dataPosition() < end) {
			final int fieldHeader = parcel.readInt();
			// Casting to char keeps the low 16 bits as the field id, so a header of 0x00100003
			// selects field 3. Any id other than 2 or 3 goes to skipUnknownField.
			switch ((char)fieldHeader) {
			case 2: {
				name = SafeParcelReader.createString(parcel, fieldHeader);
				continue;
			}
			case 3: {
				list = SafeParcelReader.createTypedList(parcel, fieldHeader, FlaggedRecord.CREATOR);
				continue;
			}
			default: {
				SafeParcelReader.skipUnknownField(parcel, fieldHeader);
				continue;
			}
			}
		}
		// A field that never appeared leaves its local null, and that null reaches the
		// CapabilityInfoImpl constructor.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new CapabilityInfoImpl(name, list);
	}

	public final Object[] newArray(final int n) {
		return new CapabilityInfoImpl[n];
	}
}
