/*
 * Unparcels the SearchResult singleton; one int is consumed so reads after it start where
 * writeToParcel left off.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class SearchResultCreator : Parcelable.Creator<SearchResult> {
  public override fun createFromParcel(parcel: Parcel): SearchResult {
    // Consume the marker written by writeToParcel.
    parcel.readInt()
    return SearchResult
  }

  public override fun newArray(size: Int): Array<SearchResult?> = arrayOfNulls(size)
}
