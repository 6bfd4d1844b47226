/*
 * Reads a UriFilter back from a parcel: field 1 is the Uri and field 2 the int filter type,
 * matching the ids that UriFilter.writeToParcel writes.
 */
package api2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class UriFilterCreator implements Parcelable.Creator {
    public UriFilterCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Without field 2 the filter type is 0, and without field 1 the Uri is null; unknown ids
        // go to skipUnknownField and change neither value.
        int n = 0;
        Uri uri = null;
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch ((char) readHeader) {
                case 1: {
                    uri = SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                    break;
                }
                case 2: {
                    n = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new UriFilter(uri, n);
    }

    @Override
    public final Object[] newArray(int n) {
        return new UriFilter[n];
    }

    /**
     * UriFilter.CREATOR uses this overload; the int is ignored.
     */
    public UriFilterCreator(int i) {}
}
