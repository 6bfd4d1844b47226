/*
 * Rebuilds an AppTheme from a parcel by reading tagged fields up to the end offset that the object
 * header returns. Each known id's int goes into a local, and all four are passed to the
 * constructor in id order. Field ids 1 to 4 map to the constructor's first to fourth arguments,
 * and any id absent from the parcel leaves its argument at 0.
 */
package api2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.AppTheme;

import safeparcel.SafeParcelReader;

public final class AppThemeCreator implements Parcelable.Creator {
    public AppThemeCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int n = 0;
        int n2 = 0;
        int n3 = 0;
        int n4 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // Casting to char keeps only the low 16 bits, which hold the field id; for example a
            // header of 0x00040003 becomes 3 and lands in case 3.
            switch ((char) readHeader) {
                case 1: {
                    n4 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                }
                case 2: {
                    n3 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                }
                case 3: {
                    n2 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                }
                case 4: {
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
        return new AppTheme(n4, n3, n2, n);
    }

    @Override
    public final Object[] newArray(int n) {
        return new AppTheme[n];
    }

    public AppThemeCreator(int i) {}
}
