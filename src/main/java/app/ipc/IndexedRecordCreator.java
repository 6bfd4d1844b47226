/*
 * Reads an IndexedRecord from a safe-parcel object: field 2 is the index and field 3 a record read
 * with FlaggedRecord.CREATOR. Other ids go to skipUnknownField, and missing fields leave index 0
 * and a null record.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class IndexedRecordCreator implements Parcelable.Creator
{
	public IndexedRecordCreator() {}

	public IndexedRecordCreator(final int i) {}

	public final Object createFromParcel(final Parcel parcel) {

		final Parcel index = parcel;
		// End position of the object in the parcel
		final int i = SafeParcelReader.validateObjectHeader(index);
		
		int number = 0;

		FlaggedRecord ls = null;
		
		while ((index.dataPosition()) < i) {
			
			final int fieldHeader = index.readInt();
			// The low 16 bits are the field id, so 0x00080003 selects the record.
			switch (fieldHeader & 0xFFFF) {
			default: {
				SafeParcelReader.skipUnknownField(index, fieldHeader);
				break;
			}
			case 0x02: {
				number = SafeParcelReader.readInt(index, fieldHeader);
				break;
			}
			case 0x03: {
				ls = SafeParcelReader.createParcelable(index, fieldHeader, FlaggedRecord.CREATOR);
				break;
			}
			}
		}
		
		// Ensure additional fields do not overrun parser
		SafeParcelReader.ensureAtEnd(index, i);
		return new IndexedRecord(number, ls);

	}

	public final Object[] newArray(final int n) {
		return new IndexedRecord[n];
	}
}
