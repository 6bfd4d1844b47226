/*
 * Rebuilds a ListsHolder from a parcel holding three lists: field 1 is a typed list of UriFilter
 * read with UriFilter.CREATOR, and fields 2 and 3 are string lists. They reach the constructor in
 * id order, and each one missing from the parcel is passed as null.
 */
package api2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import safeparcel.SafeParcelReader;

public final class ListsHolderCreator implements Parcelable.Creator {
    public ListsHolderCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        ArrayList arrayList3 = null;
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch ((char) readHeader) {
                case 1:
                    // Each element of this list is built by UriFilter.CREATOR, which is a
                    // UriFilterCreator, so every element's fields follow that creator's ids 1 and
                    // 2.
                    arrayList3 = SafeParcelReader.createTypedList(parcel, readHeader, UriFilter.CREATOR);
                    break;
                case 2:
                    arrayList2 = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 3:
                    arrayList = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ListsHolder(arrayList3, arrayList2, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ListsHolder[i];
    }

    public ListsHolderCreator(int i) {}
}
