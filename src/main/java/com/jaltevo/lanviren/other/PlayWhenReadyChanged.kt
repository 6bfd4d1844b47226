/*
 * Carries a playWhenReady flag and an int reason through a Parcel. The flag is written as 1 or 0
 * and read back as nonzero, and both values are read in the order they were written.
 */
package com.jaltevo.lanviren.other

import android.os.Parcel
import android.os.Parcelable

class PlayWhenReadyChanged(val playWhenReady: Boolean, val reason: Int): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For playWhenReady true with reason 2, the parcel holds 1 and then 2.
        dest.writeInt(if (playWhenReady) 1 else 0)
        dest.writeInt(reason)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayWhenReadyChanged> = Creator()
    }

    class Creator: Parcelable.Creator<PlayWhenReadyChanged> {
        override fun createFromParcel(source: Parcel): PlayWhenReadyChanged {
            return PlayWhenReadyChanged(source.readInt() != 0, source.readInt())
        }

        override fun newArray(size: Int): Array<PlayWhenReadyChanged?> {
            return arrayOfNulls(size)
        }
    }
}
