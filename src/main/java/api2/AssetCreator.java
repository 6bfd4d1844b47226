/*
 * Rebuilds an Asset from a parcel: field 2 gives a byte array, 3 a string, 4 a
 * ParcelFileDescriptor and 5 a Uri, each read by its own reader and passed to the constructor in
 * that order. Fields missing from the parcel stay null, and when an id repeats the last occurrence
 * wins because each case simply overwrites its local.
 */
package api2;

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.wearable.Asset;

import safeparcel.SafeParcelReader;

public final class AssetCreator implements Parcelable.Creator {
    public AssetCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        byte[] byteArray = null;
        String string = null;
        ParcelFileDescriptor parcelable = null;
        Uri uri = null;
        // The value returned by the header check is this object's end position, so the loop stops
        // at its boundary even when more data follows in the parcel.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch ((char) readHeader) {
                case 2: {
                    byteArray = SafeParcelReader.createByteArray(parcel, readHeader);
                    break;
                }
                case 3: {
                    string = SafeParcelReader.createString(parcel, readHeader);
                    break;
                }
                case 4: {
                    parcelable = SafeParcelReader.createParcelable(parcel, readHeader, ParcelFileDescriptor.CREATOR);
                    break;
                }
                case 5: {
                    uri = SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new Asset(byteArray, string, parcelable, uri);
    }

    @Override
    public final Object[] newArray(int n) {
        return new Asset[n];
    }

    public AssetCreator(int i) {}
}
