/*
 * Converts account data between remote DTOs, local database entities and domain models. Profiles
 * take two steps: toProfileEntity turns a ProfileDTO into a ProfileEntity and gives every missing
 * DTO value a default, so no null from the DTO reaches the entity. toProfile then builds the
 * domain Profile from that entity, turning the numeric flags into booleans and passing the gender
 * code through getGender. Avatars follow the same DTO-to-entity-to-model path, and the category id
 * is supplied only at the last step. Request, bookmark and timer results go straight from DTO to
 * model.
 */
package app.mapper

import com.ldf.solrevex.view.data.local.entity.AvatarEntity
import com.ldf.solrevex.view.data.local.entity.CustomisationEntity
import com.ldf.solrevex.view.data.local.entity.PermissionsEntity
import com.ldf.solrevex.view.data.local.entity.ProfileEntity
import com.ldf.solrevex.view.data.remote.dto.AvatarDTO
import com.ldf.solrevex.view.data.remote.dto.BookmarksDTO
import com.ldf.solrevex.view.data.remote.dto.ProfileDTO
import com.ldf.solrevex.view.data.remote.dto.RequestResultDTO
import com.ldf.solrevex.view.data.remote.dto.result.TimerResultDTO
import com.ldf.gulli.view.domain.model.Avatar
import com.ldf.solrevex.view.domain.model.Bookmarks
import com.ldf.solrevex.view.domain.model.Customisation
import com.ldf.gulli.view.domain.model.Permissions
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.RequestResult
import com.ldf.solrevex.view.domain.model.TimerResult

/**
 * The constructor argument is only passed on to GenderMapper, and the class keeps no fields of its
 * own.
 */
class AccountMapper(unused: Int = 0) : GenderMapper(unused) {

    fun toRequestResult(source: RequestResultDTO) = RequestResult(source.success)

    /**
     * A missing video or audio list becomes an empty list rather than null, so callers get a list
     * in both cases. Each element that is present is mapped with its own toMobile.
     */
    fun toBookmarks(source: BookmarksDTO) =
        Bookmarks(
            videoList = source.videoList?.map{ it.toMobile() } ?: emptyList(),
            audioList = source.audioList?.map{ it.toMobile() } ?: emptyList())

    /**
     * Every field gets a fallback: an empty string for text, 0 for numbers, and an empty list for
     * the excluded and included lists. Theme and theme colour fall back to the named classic
     * defaults. A DTO whose customisation is null yields a CustomisationEntity made entirely of
     * these fallbacks.
     */
    fun toProfileEntity(source: ProfileDTO) =
        ProfileEntity(
            id = source.id ?: "",
            image = source.image ?: "",
            nickname = source.nickname ?: "",
            firstName = source.firstName ?: "",
            lastName = source.lastName ?: "",
            birthdate = source.birthdate ?: "",
            gender = source.gender ?: 0,
            customisation = CustomisationEntity(
                avatar = source.customisation?.avatar ?: "",
                godMode = source.customisation?.godmode ?: 0,
                excluded = source.customisation?.excluded ?: emptyList(),
                included = source.customisation?.included ?: emptyList(),
                ageView = source.customisation?.ageview ?: "",
                tousMode = source.customisation?.tousmode ?: 0,
                theme = source.customisation?.theme ?: "classic_default",
                themeColor = source.customisation?.themeColor ?: "classic_color_green"
            ),
            todayWatchRemainingTime = source.todayWatchRemainingTime ?: 0,
            permissions = source.permissions?.let {
                // A day missing from the DTO becomes -1. A missing permissions object gives -1 for
                // all seven days, so both cases store the same value.
                PermissionsEntity(
                    monday = it.mon ?: -1,
                    tuesday = it.tue ?: -1,
                    wednesday = it.wed ?: -1,
                    thursday = it.thu ?: -1,
                    friday = it.fri ?: -1,
                    saturday = it.sat ?: -1,
                    sunday = it.sun ?: -1,
                )
            } ?: PermissionsEntity(
                monday = -1,
                tuesday = -1,
                wednesday = -1,
                thursday = -1,
                friday = -1,
                saturday = -1,
                sunday = -1,
            )
        )

    /**
     * Flags are decoded by exact match: godMode and tousMode become true only when they equal 1.
     * The fallback 0 from toProfileEntity, or any other number such as 2, gives false. Weekday
     * permissions are copied unchanged, and this includes the -1 fallbacks.
     */
    fun toProfile(source: ProfileEntity)=
        Profile(
            id= source.id,
            image = source.image,
            nickname = source.nickname,
            firstName = source.firstName,
            lastName = source.lastName,
            birthdate = source.birthdate,
            gender = getGender(source.gender),
            todayWatchRemainingTime = source.todayWatchRemainingTime,
            customisation = Customisation(
                avatar = source.customisation.avatar,
                godModeEnabled = source.customisation.godMode == 1,
                excluded = source.customisation.excluded,
                included =  source.customisation.included,
                ageView = source.customisation.ageView,
                tousModeEnabled = source.customisation.tousMode == 1,
                theme = source.customisation.theme,
                themeColor = source.customisation.themeColor
            ),
            permissions = Permissions(
                monday = source.permissions.monday,
                tuesday = source.permissions.tuesday,
                wednesday = source.permissions.wednesday,
                thursday = source.permissions.thursday,
                friday = source.permissions.friday,
                saturday = source.permissions.saturday,
                sunday = source.permissions.sunday
            ),
        )


    /**
     * Missing file, start and end become empty strings. The key is passed in as the first
     * constructor argument and is not read from the DTO.
     */
    fun toAvatarEntity(key: String, source: AvatarDTO) = AvatarEntity(
        key,
        source.file ?: "",
        source.start ?: "",
        source.end ?: "",
        )

    /**
     * categoryId is not stored in AvatarEntity, so the caller must supply it. Null start or end
     * colours fall back to empty strings.
     */
    fun toAvatar(source: AvatarEntity, categoryId: String) = Avatar(
        id = source.id,
        imageUrl = source.imageUrl,
        startColor = source.startColor ?: "",
        endColor = source.endColor ?: "",
        categoryId = categoryId,
    )

    /**
     * Fields are copied with no null defaults.
     */
    fun toTimerResult(source: TimerResultDTO) = TimerResult(
        date = source.date,
        profileId = source.profileId,
        lastMediaId = source.lastMediaId,
        position = source.position,
        videoUsage = source.videoUsage,
        todayWatchRemainingTime =  source.todayWatchRemainingTime
    )
}
