/*
 * Unparcels TutorialHomeAudioClick by reading and discarding one int, then returning
 * TutorialHomeAudioClick directly instead of constructing anything.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class TutorialHomeAudioClickCreator : Parcelable.Creator<TutorialHomeAudioClick> {
    override fun createFromParcel(parcel: Parcel): TutorialHomeAudioClick {
        parcel.readInt()
        return TutorialHomeAudioClick
    }

    /**
     * Hands back an array of the requested size whose slots all start null.
     */
    override fun newArray(size: Int): Array<TutorialHomeAudioClick?> {
        return arrayOfNulls(size)
    }
}
