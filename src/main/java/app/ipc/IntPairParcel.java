/*
 * Carries two ints across a Parcel by writing them as tagged fields inside an object header that
 * is opened first and closed last.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import parcel.ParcelWriter;

/**
 * Parcelable holding two ints.
 */
public final class IntPairParcel extends ParcelableBase {

    /** Creator. */
    public static final Parcelable.Creator<IntPairParcel> CREATOR = new ProfileViewHolder(0);

    /** First. */
    public final int first;

    /** Second. */
    public final int second;

    /** Basic constructor. */
    public IntPairParcel(final int first, final int second) {
        super(0);
        this.first = first;
        this.second = second;
    }

    /** {@inheritDoc} */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Fields are written inside an object header.
        final int start = ParcelWriter.beginHeader(dest, 20293);
        // Field ids start at 2 here, so a reader must look for ids 2 and 3; the 4 matches the byte
        // width of the int written next.
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(this.first);
        ParcelWriter.writeFieldHeader(dest, 3, 4);
        dest.writeInt(this.second);
        ParcelWriter.finishHeader(dest, start);
    }
}
