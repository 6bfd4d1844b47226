/*
 * Holds an id and the list of profile ids tied to it.
 */
package com.ldf.solrevex.view.data.local.entity.update

data class DownloadedProgramProfilesUpdate(
    @JvmField val id: String,
    @JvmField val profileIds: List<String>,
)
