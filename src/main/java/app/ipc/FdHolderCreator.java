/*
 * Reads an FdHolder from a safe-parcel object. Field 2 gives the index and field 3 the
 * ParcelFileDescriptor through its own CREATOR; any other id goes to skipUnknownField, and the end
 * position is then passed to ensureAtEnd.
 */
package app.ipc;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class FdHolderCreator implements Parcelable.Creator
{
	public FdHolderCreator() {}

	public FdHolderCreator(final int i) {}

	public final Object createFromParcel(final Parcel parcel) {
		final int end = SafeParcelReader.validateObjectHeader(parcel);
		// Values used when a field is absent: index 0 and a null descriptor.
		int index = 0;
		ParcelFileDescriptor parcelFileDescriptor = null;
		while (parcel.dataPosition() < end) {
			final int fieldHeader = parcel.readInt();
			// The char cast keeps the low 16 bits as the field id, so a header of 0x00040002
			// selects field 2.
			switch ((char)fieldHeader) {
			case 2: {
				index = SafeParcelReader.readInt(parcel, fieldHeader);
				continue;
			}
			case 3: {
				parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, fieldHeader, ParcelFileDescriptor.CREATOR);
				continue;
			}
			default: {
				SafeParcelReader.skipUnknownField(parcel, fieldHeader);
				continue;
			}
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new FdHolder(index, parcelFileDescriptor);
	}

	public final Object[] newArray(final int n) {
		return new FdHolder[n];
	}
}
