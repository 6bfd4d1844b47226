/*
 * Rebuilds a DataItemParcel from a parcel: field 2 is a Uri, 4 a Bundle, 5 a byte array and 6 a
 * long, and the constructor takes them in that order. Id 3 has no case, so a field 3 in the parcel
 * goes to skipUnknownField like any other unknown id.
 */
package api2;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class DataItemCreator implements Parcelable.Creator {
    public DataItemCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The long stays 0 and the others null when their field is missing from the parcel; if an
        // id appears twice, the later value replaces the earlier one.
        long l = 0;
        byte[] byArray = null;
        Bundle bundle = null;
        Uri uri = null;
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch ((char) readHeader) {
                case 2: {
                    uri = SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                    break;
                }
                case 4: {
                    bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    break;
                }
                case 5: {
                    byArray = SafeParcelReader.createByteArray(parcel, readHeader);
                    break;
                }
                case 6: {
                    l = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new DataItemParcel(uri, bundle, byArray, l);
    }

    @Override
    public final Object[] newArray(int n) {
        return new DataItemParcel[n];
    }

    public DataItemCreator(int i) {}
}
