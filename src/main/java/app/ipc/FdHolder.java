/*
 * Carries a file descriptor together with an int index across a parcel as a safe-parcel object.
 * The index is field 2 and the descriptor field 3, the ids FdHolderCreator reads.
 */
package app.ipc;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class FdHolder extends AbstractSafeParcelable
{
	public static final Parcelable.Creator<FdHolder> CREATOR;
	public final int index;
	public final ParcelFileDescriptor descriptor;

	static {
		CREATOR = new FdHolderCreator(0);
	}

	/**
	 * descriptor is null when built from a parcel that had no field 3.
	 */
	public FdHolder(final int index, final ParcelFileDescriptor descriptor) {
		super(0);
		this.index = index;
		this.descriptor = descriptor;
	}

	public final void writeToParcel(final Parcel parcel, final int flags) {
		final int header = ParcelWriter.beginObjectHeader(parcel, 20293);
		final int index = this.index;
		// The 4 declares the byte size of the single int written next; a different value type
		// needs a matching size here.
		ParcelWriter.writeFieldHeader(parcel, 2, 4);
		parcel.writeInt(index);
		// 0x1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE
		ParcelWriter.writeParcelable(parcel, 3, this.descriptor, flags | 0x1, false);
		ParcelWriter.finishObjectHeader(parcel, header);
	}
}
