/*
 * Builds a FlaggedRecord from a safe-parcel object with strings in fields 2 and 3, an int in field
 * 4 and a boolean in field 5. Other ids go to skipUnknownField, and the end position is then
 * passed to ensureAtEnd.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class RecordCreator implements Parcelable.Creator
{
	public RecordCreator() {}

	public RecordCreator(final int i) {}

	@Override
	public final Object createFromParcel(final Parcel parcel) {
		final Parcel index = parcel;
		// End position of the object in the parcel
		final int i = SafeParcelReader.validateObjectHeader(index);
		
		// Values kept when a field is absent: false, 0 and null strings.
		boolean b = false;
		int number = 0;

		String s = null;
		String pk = null;
		
		while ((index.dataPosition()) < i) {
			
 			final int fieldHeader = index.readInt();
			// The mask keeps the field id, so 0x00040005 selects the boolean.
			switch (fieldHeader & 0xFFFF) {
			default: {
				SafeParcelReader.skipUnknownField(index, fieldHeader);
				break;
			}
			
			case 0x02: {
				pk = SafeParcelReader.createString(index, fieldHeader);
				break;
			}
			
			case 0x03: {
				s = SafeParcelReader.createString(index, fieldHeader);
				break;
			}

			case 0x04: {
				number = SafeParcelReader.readInt(index, fieldHeader);
				break;
			}
			case 0x05: {
				b = SafeParcelReader.readBoolean(index, fieldHeader);
				break;
			}
			}
		}
		
		// Ensure additional fields do not overrun parser
		SafeParcelReader.ensureAtEnd(index, i);
		// Arguments follow field order 2, 3, 4, 5, not the order the locals were declared in.
		return new FlaggedRecord(pk, s, number, b);
	}
	
	@Override
	public final Object[] newArray(final int n) {
		return new FlaggedRecord[n];
	}
}
