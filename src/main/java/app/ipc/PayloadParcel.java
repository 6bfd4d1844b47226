/*
 * Carries a code, a flags value and a byte array through a Parcel as three tagged fields, ids 1 to
 * 3, wrapped in one object header.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import parcel.ParcelWriter;

/**
 * Parcelable holding two ints and a byte array.
 */
public final class PayloadParcel extends ParcelableBase {

    /** Creator. */
    public static final Parcelable.Creator<PayloadParcel> CREATOR = new PayloadParcelCreator(0);

    /** Code. */
    public final int code;

    /** Flags. */
    public final int flags;

    /** Payload. */
    public final byte[] payload;

    /** Basic constructor. */
    public PayloadParcel(final int code, final int flags, final byte[] payload) {
        super(0);
        this.code = code;
        this.flags = flags;
        this.payload = payload;
    }

    /** {@inheritDoc} */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Fields are written inside an object header.
        final int start = ParcelWriter.beginHeader(dest, 20293);
        // Each int's field header precedes its value; the 4 matches that int's width.
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(this.code);
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(this.flags);
        ParcelWriter.writeByteArray(dest, 3, this.payload, false);
        // Must stay last, using the start position from beginHeader, so the header covers all
        // three fields.
        ParcelWriter.finishHeader(dest, start);
    }
}
