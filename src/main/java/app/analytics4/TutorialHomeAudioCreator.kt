/*
 * Rebuilds TutorialHomeAudio from a parcel by skipping its one int marker; the same object is
 * always returned.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class TutorialHomeAudioCreator : Parcelable.Creator<TutorialHomeAudio> {
    override fun createFromParcel(parcel: Parcel): TutorialHomeAudio? {
        parcel.readInt()
        return TutorialHomeAudio
    }

    override fun newArray(size: Int): Array<TutorialHomeAudio?> {
        return arrayOfNulls(size = size)
    }
}
