/*
 * Rebuilds a ConnectionConfiguration from a parcel with fifteen fields, ids 2 to 16, each kept in
 * a local and passed to the constructor in id order. Strings, the string list and the nested
 * ListsHolder default to null and ints to 0. Booleans default to false, except field 15, which
 * starts at true. The ListsHolder at field 16 is read through ListsHolder.CREATOR.
 */
package api2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.ConnectionConfiguration;

import java.util.ArrayList;

import safeparcel.SafeParcelReader;

public final class ConnectionConfigurationCreator implements Parcelable.Creator {
    public ConnectionConfigurationCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str4 = null;
        String createString = null;
        int i = 0;
        int i2 = 0;
        boolean z = false;
        boolean z2 = false;
        String str = null;
        boolean z3 = false;
        String str2 = null;
        String str3 = null;
        int i3 = 0;
        ArrayList arrayList = null;
        boolean z4 = false;
        // Starting at true means a parcel without field 15 still yields true for that argument;
        // only an explicit false in the parcel changes it.
        boolean z5 = true;
        ListsHolder listsHolder = null;
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id; the escape literals in the
            // cases are plain numbers, '\b' being 8, '\t' 9, '\n' 10, '\f' 12 and '\r' 13, so the
            // cases run through ids 2 to 16 without a gap.
            switch ((char) readHeader) {
                case 2:
                    str4 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    createString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 5:
                    i2 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 6:
                    z = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 7:
                    z2 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case '\b':
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case '\t':
                    z3 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case '\n':
                    str2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 11:
                    str3 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case '\f':
                    i3 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case '\r':
                    // Field 13 is a list of strings; when it is absent, null is passed to the
                    // constructor rather than an empty list.
                    arrayList = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 14:
                    z4 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 15:
                    z5 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 16:
                    listsHolder = SafeParcelReader.createParcelable(parcel, readHeader, ListsHolder.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ConnectionConfiguration(str4, createString, i, i2, z, z2, str, z3, str2, str3, i3, arrayList, z4, z5, listsHolder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionConfiguration[i];
    }

    public ConnectionConfigurationCreator(int i) {}
}
