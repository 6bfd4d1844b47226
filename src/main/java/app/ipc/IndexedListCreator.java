/*
 * Builds a BlobResult from a safe-parcel object with an int in field 1 and a NodeEntry list in
 * field 2. The sibling creators here start at field 2, so any writer for this type must use ids 1
 * and 2.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import safeparcel.SafeParcelReader;

public final class IndexedListCreator implements Parcelable.Creator
{
	public IndexedListCreator() {}

	public IndexedListCreator(final int i) {}

	@Override
	public final Object createFromParcel(final Parcel parcel) {
		final Parcel index = parcel;
			// End position of the object in the parcel
		final int i = SafeParcelReader.validateObjectHeader(index);
		
		// Stays 0, and ls stays null, when the matching field is absent.
		int number = 0;

		ArrayList ls = null;
		
		while ((index.dataPosition()) < i) {
			
			final int fieldHeader = index.readInt();
			// Masking with 0xFFFF keeps the field id, so 0x00080001 selects field 1.
			switch (fieldHeader & 0xFFFF) {
			default: {
				SafeParcelReader.skipUnknownField(index, fieldHeader);
				break;
			}
			case 0x01: {
				number = SafeParcelReader.readInt(index, fieldHeader);
				break;
			}
			case 0x02: {
				ls = SafeParcelReader.createTypedList(index, fieldHeader, NodeEntry.CREATOR);
				break;
			}
			}
		}
		
		// Ensure additional fields do not overrun parser
		SafeParcelReader.ensureAtEnd(index, i);
		return new BlobResult(number, ls);
	}
	
	@Override
	public final Object[] newArray(final int n) {
		// The array type is BlobResult, the type createFromParcel returns.
		return new BlobResult[n];
	}
}
