/*
 * Describes one program item as received from the remote API, with nearly every field an optional
 * string so that absent or null JSON keys simply leave it null. Each property is bound to its JSON
 * key through @Json, and the nested SeasonDTO does the same for each entry of the seasons list.
 * Moshi reads and writes these classes through ProgramDTOJsonAdapter and
 * ProgramDTO_SeasonDTOJsonAdapter, which rely on the defaults declared here.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * itemType is the only non-null property; when the key is absent it defaults to "unknown" and is
 * passed on to the ContentDTO constructor. The JSON key disponibilite is exposed as availability.
 */
@JsonClass(generateAdapter = true)
class ProgramDTO (
    @Json(name = "item_type")
    override val itemType: String = "unknown",

    @Json(name = "class_identifier")
    val classIdentifier: String? = null,

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "clewon_serie")
    val clewonSerie: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "image_2_3")
    val image23: String? = null,

    @Json(name = "image_4_3")
    val image43: String? = null,

    @Json(name = "image_1_1")
    val imageSquared: String? = null,

    @Json(name = "image_patate")
    val imagePatate: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "publication_date_end")
    val publicationDateEnd: String? = null,

    @Json(name = "publication_date_start")
    val publicationDateStart: String? = null,

    @Json(name = "seasons")
    val seasons: List<SeasonDTO>? = null,

    @Json(name = "context")
    val context: List<ContentDTO.ContextDTO>? = null,

    @Json(name = "svod_only")
    val svodOnly: String? = null,

    @Json(name = "start_color")
    val startColor: String? = null,

    @Json(name = "end_color")
    val endColor: String? = null,

    @Json(name = "subtitle")
    val subtitle: String? = null,

    @Json(name = "sticker")
    val sticker: String? = null,

    @Json(name = "disponibilite")
    val availability: String? = null
) : ContentDTO(itemType) {

    @JsonClass(generateAdapter = true)
    data class SeasonDTO(
        @Json(name = "program_code")
        val programCode: String? = null,

        @Json(name = "program_key")
        val programKey: String? = null,

        @Json(name = "program_name")
        val programName: String? = null,

        @Json(name = "season")
        val season: String? = null,

        @Json(name = "is_svod")
        val isSVOD: String? = null
    )
}
