/*
 * Gson model of the versioning remote config JSON: a minimum version, a list of disabled versions,
 * and the title and description text shown for an invalid version.
 */
package com.ldf.solrevex.view.util.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class Versioning(
    @SerializedName("minimum_version")
    val minimumVersion: Int,
    @SerializedName("disabled_versions")
    val disabledVersions: List<Int>,
    @SerializedName("invalid_version_title")
    val invalidVersionTitle: String,
    @SerializedName("invalid_version_description")
    val invalidVersionDescription: String
) {
    companion object {
        /** The remote config key that holds this JSON. */
        const val KEY_VERSIONING = "versioning"
    }
}
