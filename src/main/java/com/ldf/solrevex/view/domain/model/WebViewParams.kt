/*
 * Describes a page to open in a web view as a title and a URL. It can be passed between Android
 * components as a Parcelable and converted to and from JSON through Moshi codegen. The companion
 * holds three fixed pages whose URLs are read from AppConfig once, when the companion is first
 * initialised, so later changes to AppConfig do not reach them.
 */
package com.ldf.solrevex.view.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.billing.AppConfig

@JsonClass(generateAdapter = true)
data class WebViewParams(
    val title: String,
    val url: String
) : Parcelable {
    /**
     * Reads the two strings in the same order that writeToParcel writes them, and a null string
     * fails the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebViewParams> {
            override fun createFromParcel(parcel: Parcel): WebViewParams {
                return WebViewParams(parcel)
            }

            override fun newArray(size: Int): Array<WebViewParams?> {
                return arrayOfNulls(size)
            }
        }

        val CGU: WebViewParams = WebViewParams(
            title = "Conditions générales d’utilisation",
            url = AppConfig.urlCGU.orEmpty()
        )
        val CGA: WebViewParams = WebViewParams(
            title = "Condition générales d’achat",
            url = AppConfig.urlCGA.orEmpty()
        )

        val CONFIDENTIALITY: WebViewParams = WebViewParams(
            title = "Politique de confidentialité",
            url = AppConfig.urlCC.orEmpty()
        )
    }
}
