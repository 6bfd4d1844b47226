/*
 * Reads an IndexedParcelable by taking field 2 as the index and field 3 as the payload through the
 * payload type's CREATOR. Other ids go to skipUnknownField, and absent fields leave index 0 and a
 * null payload.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class IndexedParcelableCreator implements Parcelable.Creator
{
	public IndexedParcelableCreator() {}

	public IndexedParcelableCreator(final int i) {}

	public final Object createFromParcel(final Parcel parcel) {

		final Parcel index = parcel;
			// End position of the object in the parcel
		final int i = SafeParcelReader.validateObjectHeader(index);
		
		int number = 0;

		DidomiManager ls = null;
		
		while ((index.dataPosition()) < i) {
			
			final int fieldHeader = index.readInt();
			// The 0xFFFF mask keeps the field id from the header, so 0x00040002 selects field 2.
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
				ls = SafeParcelReader.createParcelable(index, fieldHeader, DidomiManager.CREATOR);
				break;
			}
			}
		}
		
		// Ensure additional fields do not overrun parser
		SafeParcelReader.ensureAtEnd(index, i);
		return new IndexedParcelable(number, ls);

	}

	public final Object[] newArray(final int n) {
		return new IndexedParcelable[n];
	}
}
