/*
 * Rebuilds MessageOptions from a parcel whose only known field is id 2, an int encryption type
 * that defaults to 0 when absent.
 */
package api2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.MessageOptions;

import safeparcel.SafeParcelReader;

public final class MessageOptionsCreator implements Parcelable.Creator {
    public MessageOptionsCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int encryptionType = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // With one known id an if takes the place of a switch: every header whose low 16 bits
            // are not 2 is skipped, and a repeated field 2 leaves its last value.
            if ((char) readHeader != 2) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                encryptionType = SafeParcelReader.readInt(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new MessageOptions(encryptionType);
    }

    @Override
    public final Object[] newArray(int n) {
        return new MessageOptions[n];
    }

    public MessageOptionsCreator(int i) {}
}
