package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonClass
import com.ldf.solrevex.view.domain.model.obleno.Obleno

/**
 * A JSON adapter is generated for this class, so renaming or retyping a property changes the
 * stored format; the solrevexCategory, gender and obleno types must serialize too.
 */
@JsonClass(generateAdapter = true)
data class WatchedEpisodeEntity(
	@JvmField val id: String,
	@JvmField val mediaId: String,
	@JvmField val profileId: String,
	@JvmField val watchedPosition: Int,

	@JvmField val name: String,
	@JvmField val description: String,
	@JvmField val endDate: String,
	@JvmField val programId: String,
	@JvmField val durationInSeconds: String,
	@JvmField val season: String,
	@JvmField val number: String,
	@JvmField val image: String,
	@JvmField val itemType: String,
	@JvmField val solrevexCategory: SolrevexCategoryEntity,
	@JvmField val displayMidRoll: String,
	@JvmField val duration: String,
	@JvmField val episodeKey: String,
	@JvmField val gender: SolrevexCategoryEntity,
	@JvmField val image23: String,
	@JvmField val imageSquared: String,
	@JvmField val isSvod: String,
	@JvmField val title: String,
	@JvmField val videoUrl: String,
	@JvmField val audioUrl: String,
	@JvmField val subtitleUrl: String,
	@JvmField val obleno: Obleno
)
