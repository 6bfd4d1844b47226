/*
 * Converts stored strings to and from app objects as JSON, with a matching pair of "to" and "from"
 * functions for each type. Single objects go through Moshi's generated adapters, built on the
 * shared moshi instance. Lists go through a fresh Gson with a TypeToken that carries the element
 * type. Only the AdSlot and Obleno pairs put a default in place of null, in either direction. The
 * other single-object readers return a nullable result, and the list functions hand back Gson's
 * output as it comes.
 */
package com.ldf.solrevex.view.data.local

import com.squareup.moshi.Moshi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ldf.solrevex.view.data.local.entity.CustomisationEntity
import com.ldf.solrevex.view.data.local.entity.CustomisationEntityJsonAdapter
import com.ldf.solrevex.view.data.local.entity.EpisodeEntity
import com.ldf.solrevex.view.data.local.entity.EpisodeEntity_LinksEntityJsonAdapter
import com.ldf.solrevex.view.data.local.entity.EpisodeEntity_LiteProgramEntityJsonAdapter
import com.ldf.solrevex.view.data.local.entity.EpisodeEntity_MediaEntityJsonAdapter
import com.ldf.solrevex.view.data.local.entity.EpisodeEntity_SourceEntityJsonAdapter
import com.ldf.solrevex.view.data.local.entity.SolrevexCategoryEntity
import com.ldf.solrevex.view.data.local.entity.SolrevexCategoryEntityJsonAdapter
import com.ldf.solrevex.view.data.local.entity.SolrevexContextEntity
import com.ldf.solrevex.view.data.local.entity.NewsletterEntity
import com.ldf.solrevex.view.data.local.entity.PackageEntity
import com.ldf.solrevex.view.data.local.entity.PackageEntityJsonAdapter
import com.ldf.solrevex.view.data.local.entity.PermissionsEntity
import com.ldf.solrevex.view.data.local.entity.PermissionsEntityJsonAdapter
import com.ldf.solrevex.view.data.local.entity.ProfileEntity
import com.ldf.solrevex.view.data.local.entity.ProgramEntity
import com.ldf.solrevex.view.data.local.entity.ProgramEntityJsonAdapter
import com.ldf.solrevex.view.data.local.entity.SubscriptionEntity
import com.ldf.solrevex.view.data.local.entity.ThemeColorEntity
import com.ldf.solrevex.view.data.local.entity.ThemeColorEntityJsonAdapter
import com.ldf.solrevex.view.domain.model.obleno.AdSlot
import com.ldf.solrevex.view.domain.model.obleno.AdSlotJsonAdapter
import com.ldf.solrevex.view.domain.model.obleno.Obleno
import com.ldf.solrevex.view.domain.model.obleno.OblenoJsonAdapter

/**
 * The class holds no state besides the Moshi instance, so one instance can serve every conversion.
 * Each call builds its adapter or Gson object afresh.
 */
class DataConverter {

    @JvmField
    val moshi = Moshi
        .Builder()
        .build()

    /*
     * AdSlot
     */

    fun fromStringToAdSlot(string: String): AdSlot {
        // fromJson returns null when the text is the JSON literal null, and that case yields
        // AdSlot.generateDefault(). Malformed text still throws from Moshi.
        return AdSlotJsonAdapter(moshi).fromJson(string) ?: AdSlot.generateDefault()
    }

    /**
     * Writing the default in place of null means a null slot is read back by fromStringToAdSlot as
     * that same default, never as the JSON literal null.
     */
    fun fromAdSlotToString(slot: AdSlot?): String =
        AdSlotJsonAdapter(moshi).toJson(slot ?: AdSlot.generateDefault())


    /*
     * ObleNo
     */

    fun fromStringToObleno(string: String): Obleno {
        // Same fallback as AdSlot: a JSON null reads as the default Obleno.
        return OblenoJsonAdapter(moshi).fromJson(string) ?: Obleno.generateDefault()
    }

    /**
     * A null Obleno is stored as the default rather than as JSON null.
     */
    fun fromOblenoToString(obleno: Obleno?): String =
        OblenoJsonAdapter(moshi).toJson(obleno ?: Obleno.generateDefault())

    /*
     * SolrevexCategoryEntity
     */

    fun toSolrevexCategoryEntity(value: String) =
        SolrevexCategoryEntityJsonAdapter(moshi).fromJson(value)

    /**
     * Unlike the AdSlot pair, no default stands in for a null entity, so how null is written is
     * left to the generated adapter. The reader above returns null for a JSON null.
     */
    fun fromSolrevexCategoryEntity(entity: SolrevexCategoryEntity?): String =
        SolrevexCategoryEntityJsonAdapter(moshi).toJson(entity)


    /*
     * LinksEntity
     */
    fun toLinksEntity(value: String) = EpisodeEntity_LinksEntityJsonAdapter(moshi).fromJson(value)

    /**
     * Inverse of toLinksEntity. The adapter name follows Moshi's Outer_Inner naming for the nested
     * class EpisodeEntity.LinksEntity.
     */
    fun fromLinksEntity(entity: EpisodeEntity.LinksEntity?): String = EpisodeEntity_LinksEntityJsonAdapter(moshi).toJson(entity)


    /*
     * LiteProgramEntity
     */
    fun toLiteProgramEntity(value: String) = EpisodeEntity_LiteProgramEntityJsonAdapter(moshi).fromJson(value)

    fun fromLiteProgramEntity(entity: EpisodeEntity.LiteProgramEntity?): String = EpisodeEntity_LiteProgramEntityJsonAdapter(moshi).toJson(entity)

    /*
     * MediaEntity
     */
    fun toMediaEntity(value: String) = EpisodeEntity_MediaEntityJsonAdapter(moshi).fromJson(value)

    fun fromMediaEntity(entity: EpisodeEntity.MediaEntity?): String = EpisodeEntity_MediaEntityJsonAdapter(moshi).toJson(entity)


    /*
     * PackageEntity
     */
    fun toPackageEntity(value: String) = PackageEntityJsonAdapter(moshi).fromJson(value)

    fun fromPackageEntity(entity: PackageEntity?): String = PackageEntityJsonAdapter(moshi).toJson(entity)


    /*
     * PermissionsEntity
     */
    fun toPermissionsEntity(value: String) = PermissionsEntityJsonAdapter(moshi).fromJson(value)

    fun fromPermissionsEntity(entity: PermissionsEntity?): String = PermissionsEntityJsonAdapter(moshi).toJson(entity)


    /*
     * ProgramEntity
     */
    fun toProgramEntity(value: String) = ProgramEntityJsonAdapter(moshi).fromJson(value)

    fun fromProgramEntity(entity: ProgramEntity?): String = ProgramEntityJsonAdapter(moshi).toJson(entity)

    /*
     * SourceEntity
     */
    fun toSourceEntity(value: String) = EpisodeEntity_SourceEntityJsonAdapter(moshi).fromJson(value)

    fun fromSourceEntity(entity: EpisodeEntity.SourceEntity?): String = EpisodeEntity_SourceEntityJsonAdapter(moshi).toJson(entity)

    /*
     * CustomisationEntity
     */
    fun toCustomisationEntity(value: String) = CustomisationEntityJsonAdapter(moshi).fromJson(value)

    fun fromCustomisationEntity(entity: CustomisationEntity?): String = CustomisationEntityJsonAdapter(moshi).toJson(entity)

    /*
     * ThemeColorEntity
     */
    fun toThemeColorEntity(value: String) = ThemeColorEntityJsonAdapter(moshi).fromJson(value)

    fun fromThemeColorEntity(entity: ThemeColorEntity?): String = ThemeColorEntityJsonAdapter(moshi).toJson(entity)

    
    /*
     * List<NewsletterEntity>
     */
    fun toNewsletterList(value: String): List<NewsletterEntity> {
        // The anonymous TypeToken subclass keeps the generic element type at runtime. With a raw
        // List type, Gson would fill the list with its own map objects instead of
        // NewsletterEntity.
        val type = object : TypeToken<List<NewsletterEntity>>() {}.type
        // A new Gson is created on every call, and the Gson-based list converters share no
        // configuration with moshi.
        return Gson().fromJson(value, type)
    }

    fun fromNewsletterList(value: List<NewsletterEntity>): String {
        val gson = Gson()
        val type = object : TypeToken<List<NewsletterEntity>>() {}.type
        return gson.toJson(value, type)
    }

    /*
     * List<String>
     */
    fun toStringList(value: String): List<String> {
        val type = object : TypeToken<List<String>>() {}.type
        // For example, the text ["a","b"] reads as a two-element list.
        return Gson().fromJson(value, type)
    }


    fun fromStringList(value: List<String>): String {
        val gson = Gson()
        val type = object : TypeToken<List<String>>() {}.type
        // Inverse of toStringList: listOf("a", "b") is written as ["a","b"].
        return gson.toJson(value, type)
    }

    /*
     * List<ProfileEntity>
     */
    fun toProfileList(value: String): List<ProfileEntity> {
        val type = object : TypeToken<List<ProfileEntity>>() {}.type
        return Gson().fromJson(value, type)
    }

    fun fromProfileList(value: List<ProfileEntity>): String {
        val gson = Gson()
        val type = object : TypeToken<List<ProfileEntity>>() {}.type
        return gson.toJson(value, type)
    }

    /*
     * List<SolrevexContextEntity>
     */
    fun toContextList(value: String): List<SolrevexContextEntity> {
        val type = object : TypeToken<List<SolrevexContextEntity>>() {}.type
        return Gson().fromJson(value, type)
    }

    fun fromContextList(value: List<SolrevexContextEntity>): String {
        val gson = Gson()
        val type = object : TypeToken<List<SolrevexContextEntity>>() {}.type
        return gson.toJson(value, type)
    }

    /*
     * List<SubscriptionEntity>
     */
    fun toSubscriptionList(value: String): List<SubscriptionEntity> {
        val type = object : TypeToken<List<SubscriptionEntity>>() {}.type
        return Gson().fromJson(value, type)
    }

    fun fromSubscriptionList(value: List<SubscriptionEntity>): String {
        val gson = Gson()
        val type = object : TypeToken<List<SubscriptionEntity>>() {}.type
        return gson.toJson(value, type)
    }

    /*
     * List<SeasonEntity>
     */
    fun toSeasonList(value: String): List<ProgramEntity.SeasonEntity> {
        // SeasonEntity is nested in ProgramEntity, and the token names it through ProgramEntity so
        // that Gson builds that nested type for each element.
        val type = object : TypeToken<List<ProgramEntity.SeasonEntity>>() {}.type
        return Gson().fromJson(value, type)
    }

    fun fromSeasonList(value: List<ProgramEntity.SeasonEntity>): String {
        val gson = Gson()
        val type = object : TypeToken<List<ProgramEntity.SeasonEntity>>() {}.type
        return gson.toJson(value, type)
    }

}
