package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonClass
import com.ldf.solrevex.view.domain.model.obleno.Obleno

/**
 * A JSON adapter is generated for this class, so renaming or retyping a property changes the
 * stored format; the solrevexCategory, gender and obleno types must serialize too.
 */
@JsonClass(generateAdapter = true)
data class WatchedEpisodeEntity(
	val id: String,
	val mediaId: String,
	val profileId: String,
	val watchedPosition: Int,

	val name: String,
	val description: String,
	val endDate: String,
	val programId: String,
	val durationInSeconds: String,
	val season: String,
	val number: String,
	val image: String,
	val itemType: String,
	val solrevexCategory: SolrevexCategoryEntity,
	val displayMidRoll: String,
	val duration: String,
	val episodeKey: String,
	val gender: SolrevexCategoryEntity,
	val image23: String,
	val imageSquared: String,
	val isSvod: String,
	val title: String,
	val videoUrl: String,
	val audioUrl: String,
	val subtitleUrl: String,
	val obleno: Obleno
)
