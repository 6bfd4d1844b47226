/*
 * A parcelable pair of a Uri and an int filter type, written as fields 1 and 2 and read back by
 * UriFilterCreator with the same ids.
 */
package api2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import common.DescriptionBuilder;
import common.ObjectDescriber;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class UriFilter extends AbstractSafeParcelable {
    /**
     * The argument given to UriFilterCreator's constructor is ignored, since that constructor has
     * an empty body.
     */
    public static final Parcelable.Creator<UriFilter> CREATOR = new UriFilterCreator(0);
    public final Uri uri;
    public final int filterType;

    @Override
    public final String toString() {
        DescriptionBuilder helper = ObjectDescriber.describe(this);
        helper.add("uri", this.uri);
        helper.addInt("filterType", this.filterType);
        return helper.toString();
    }

    public UriFilter(Uri uri, int filterType) {
        super(0);
        this.uri = uri;
        this.filterType = filterType;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.uri, flags, false);
        // header for field 2, followed by its int value
        ParcelWriter.writeHeader(parcel, 2, 4);
        // The 4 passed to writeHeader matches the four bytes that Parcel.writeInt writes for this
        // value.
        parcel.writeInt(this.filterType);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
