package app.repository

import app.mapper.AccountMapper
import app.remote.ProfileApi
import app.download.ProfileApi as ProfileSource
import app.remote.SafeApiCaller.safeApiCall
import app.result.Result
import com.ldf.solrevex.view.data.local.AvatarDatabase
import com.ldf.solrevex.view.data.local.UserDatabase
import com.ldf.solrevex.view.data.local.entity.AvatarCategoryEntity
import com.ldf.solrevex.view.data.local.entity.AvatarEntity
import com.ldf.solrevex.view.data.remote.bundle.AgeViewBundle
import com.ldf.solrevex.view.data.remote.bundle.CreateProfileBundle
import com.ldf.solrevex.view.data.remote.bundle.ExclusionBundle
import com.ldf.solrevex.view.data.remote.bundle.GodModeBundle
import com.ldf.solrevex.view.data.remote.bundle.ThemeBundle
import com.ldf.solrevex.view.data.remote.bundle.TimerBundle
import com.ldf.solrevex.view.data.remote.bundle.TousModeBundle
import com.ldf.solrevex.view.data.remote.bundle.UpdateProfileBundle
import com.ldf.solrevex.view.data.remote.bundle.WatchTimeBundle
import com.ldf.solrevex.view.data.remote.dto.AvatarCategoryDTO
import com.ldf.solrevex.view.data.remote.dto.ProfileDTO
import com.ldf.solrevex.view.data.remote.dto.error.ErrorDTO
import com.ldf.gulli.view.domain.model.Avatar
import com.ldf.solrevex.view.domain.model.AvatarCategory
import kotlinx.coroutines.Dispatchers

/**
 * Each remote operation goes through safeApiCall on Dispatchers.IO with ErrorDTO as the error body
 * class and returns its Result as is; its body is the loader, updater or call beside this file.
 * Profiles the server answers with are stored (mapAndStore, createProfilesCall), and avatars are
 * cached locally.
 */
class ProfileRepositoryImpl(
    internal val profileApi: ProfileApi,
    internal val profileMapper: AccountMapper,
    userDatabase: UserDatabase,
    avatarDatabase: AvatarDatabase,
) : ProfileSource {

    internal val profileDao = userDatabase.profileDao
    private val avatarDao = avatarDatabase.dao

    ///////////////////USERS//////////////////////////////////////////////
    override suspend fun updateProfile(
        uid: String,
        profileId: String,
        newProfileConfig: UpdateProfileBundle
    ): Result {
        return safeApiCall(
            dispatcher = Dispatchers.IO,
            errorDtoClass = ErrorDTO::class.java
        ) {
            ProfileUpdater(this, uid, profileId, newProfileConfig).load()
        }
    }


    override suspend fun setTheme(
        uid: String,
        profileId: String,
        newProfileMap: ThemeBundle
    ): Result {
        return safeApiCall(
            dispatcher = Dispatchers.IO,
            errorDtoClass = ErrorDTO::class.java
        ) {
            ThemeUpdater(this, uid, profileId, newProfileMap).load()
        }

    }

    override suspend fun updateTimer(
        uid: String,
        profileId: String,
        newProfileMap: TimerBundle
    ): Result {
        return safeApiCall(
            dispatcher = Dispatchers.IO,
            errorDtoClass = ErrorDTO::class.java
        ) {
            TimerUpdater(this, uid, profileId, newProfileMap).load()
        }
    }

    override suspend fun setGodMode(
        uid: String,
        profileId: String,
        newProfileMap: GodModeBundle
    ): Result {
        return safeApiCall(
            dispatcher = Dispatchers.IO,
            errorDtoClass = ErrorDTO::class.java
        ) {
            GodModeUpdater(this, uid, profileId, newProfileMap).load()
        }

    }

    override suspend fun setAgeView(uid: String, profileId: String, ageView: AgeViewBundle): Result {
        return safeApiCall(
            dispatcher = Dispatchers.IO,
            errorDtoClass = ErrorDTO::class.java
        ) {
            AgeViewUpdater(this, uid, profileId, ageView).load()
        }
    }

    override suspend fun setTousMode(
        uid: String,
        profileId: String,
        newProfileMap: TousModeBundle
    ): Result {
        return safeApiCall(
            dispatcher = Dispatchers.IO,
            errorDtoClass = ErrorDTO::class.java
        ) {
            TousModeUpdater(this, uid, profileId, newProfileMap).load()
        }

    }

    override suspend fun excludePrograms(
        uid: String,
        profileId: String,
        bundle: ExclusionBundle
    ): Result {
        return safeApiCall(
            dispatcher = Dispatchers.IO,
            errorDtoClass = ErrorDTO::class.java
        ) {
            excludeProgramsCall(this, uid, profileId, bundle)
        }
    }

    override suspend fun setProfileWatchTime(
        uid: String,
        profileId: String,
        watchTimeBundle: WatchTimeBundle
    ): Result {
        return safeApiCall(
            dispatcher = Dispatchers.IO,
            errorDtoClass = ErrorDTO::class.java
        ) {
            WatchTimeUpdater(this, uid, profileId, watchTimeBundle).load()
        }
    }

    override suspend fun createProfile(uid: String, profile: CreateProfileBundle): Result {
        return safeApiCall(
            dispatcher = Dispatchers.IO,
            errorDtoClass = ErrorDTO::class.java
        ) {
            createProfilesCall(this, uid, profile)
        }

    }

    override suspend fun deleteProfile(uid: String, id: String): Result {
        return safeApiCall(
            dispatcher = Dispatchers.IO,
            errorDtoClass = ErrorDTO::class.java
        ) {
            deleteProfileCall(this, uid, id)
        }
    }

    override suspend fun addBookmark(uid: String, profileId: String, programId: String): Result {
        return safeApiCall(
            dispatcher = Dispatchers.IO,
            errorDtoClass = ErrorDTO::class.java
        ) {
            addBookmarkCall(this, uid, profileId, programId)
        }
    }

    override suspend fun deleteBookmark(uid: String, profileId: String, programId: String): Result {
        return safeApiCall(
            dispatcher = Dispatchers.IO,
            errorDtoClass = ErrorDTO::class.java
        ) {
            deleteBookmarkCall(this, uid, profileId, programId)
        }

    }

    override suspend fun getProfile(uid: String, profileId: String): Result {
        return safeApiCall(
            dispatcher = Dispatchers.IO,
            errorDtoClass = ErrorDTO::class.java
        ) {
            ProfileLoader(this, uid, profileId).load()
        }
    }

    override suspend fun getProfiles(uid: String): Result {
        return safeApiCall(
            dispatcher = Dispatchers.IO,
            errorDtoClass = ErrorDTO::class.java
        ) {
            ProfilesLoader(this, uid).load()
        }
    }

    /**
     * Stored avatars are returned without a network call when any exist, unless showLoading is
     * true. With showLoading, or an empty cache, the API is asked and the cache is rebuilt from
     * its answer.
     */
    override suspend fun getAvatars(showLoading: Boolean): List<AvatarCategory> {
        val avatarEntities: List<AvatarEntity> = avatarDao.findAll()
        val shouldSupplyFromDatabase = showLoading.not() && avatarEntities.isNotEmpty()

        if (shouldSupplyFromDatabase) {
            return getDbAvatars(avatarEntities)
        }


        val apiAvatarsResult = safeApiCall(
            dispatcher = Dispatchers.IO,
            errorDtoClass = ErrorDTO::class.java
        ) {
            AvatarCategoriesLoader(this).load()
        }
        // A failed fetch falls back to whatever is cached, even when showLoading asked for fresh
        // data. With nothing cached the result is an empty list, not an error.
        if (apiAvatarsResult !is Result.Success) {
            if (avatarEntities.isNotEmpty()) {
                return getDbAvatars(avatarEntities)
            } else {
                return emptyList()
            }
        }

        @Suppress("UNCHECKED_CAST")
        val resultRemote = apiAvatarsResult.data as List<AvatarCategoryDTO>

        val avatarCategoriesEntity: MutableList<AvatarCategoryEntity> = mutableListOf()
        val newAvatars = mutableListOf<AvatarEntity>()

        resultRemote.forEach { eachCategory ->
            val title = eachCategory.title ?: ""
            val avatarsList = eachCategory.items ?: emptyMap()
            // The category keeps its avatar ids in the map's iteration order, and buildCategories
            // later lists avatars in this order.
            val idsList = avatarsList.keys.toList()
            avatarCategoriesEntity.add(AvatarCategoryEntity(eachCategory.id, title, idsList))

            // A null items map yields a category with no ids and adds no avatars.
            eachCategory.items?.forEach { (t, u) ->

                newAvatars += profileMapper.toAvatarEntity(t, u)
            }
        }

        // The whole avatar cache is replaced: categories and avatars are each cleared before
        // insertion, so entries missing from this response do not survive.
        avatarDao.removeAllCategories()
        avatarDao.insertCategories(avatarCategoriesEntity)
        avatarDao.removeAll()
        avatarDao.insert(newAvatars)

        // Built from the freshly fetched lists rather than reread from the database.
        return buildCategories(
            categories = avatarCategoriesEntity,
            avatarEntities = newAvatars
        )

    }


    ///////////////////BOOKMARK//////////////////////////////////////////////
    override suspend fun getAllBookmarks(uid: String, profileId: String): Result {
        return safeApiCall(
            dispatcher = Dispatchers.IO,
            errorDtoClass = ErrorDTO::class.java
        ) {
            BookmarksLoader(this, uid, profileId).load()
        }
    }

    override suspend fun getWatchedList(
        uid: String,
        profileId: String,
        limit: Int,
        offset: Int
    ): Result {
        return safeApiCall(
            dispatcher = Dispatchers.IO,
            errorDtoClass = ErrorDTO::class.java
        ) {
            WatchedListLoader(this, uid, profileId, offset, limit).load()
        }
    }

    // Stores the profile locally and returns its domain form.
    internal suspend fun mapAndStore(dto: ProfileDTO) = profileMapper.toProfileEntity(dto).let { entity ->
        profileDao.insert(entity)
        profileMapper.toProfile(entity)
    }

    //////////////////////AVATARS//////////////////////////////////////////////
    private suspend fun getDbAvatars(avatarEntities: List<AvatarEntity>): List<AvatarCategory> {
        val categories = avatarDao.findAllCategories()
        // Categories stored by an earlier fetch are used to regroup the cached avatars.
        if (categories.isNotEmpty()) {

            return buildCategories(categories, avatarEntities)
        }
        // Without stored categories, every cached avatar is returned in one BLANK category with an
        // empty title.
        val avatars: List<Avatar> = avatarEntities.map {
            profileMapper.toAvatar(it, "")
        }

        return listOf(AvatarCategory.BLANK(avatars))
    }

    private fun buildCategories(
        categories: List<AvatarCategoryEntity>,
        avatarEntities: List<AvatarEntity>
    ): List<AvatarCategory> {
        // Ids with no matching entity are dropped, so a category may hold fewer avatars than ids.
        // When the same id appears more than once in avatarEntities, the first match is used. For
        // example, itemsIds [a, b, c] with entities only for a and c gives two avatars, a then c.
        return categories.map { category ->
            AvatarCategory(
                id = category.id,
                title = category.title,
                items = category.itemsIds.mapNotNull { avatarId ->
                    avatarEntities.find { it.id == avatarId }?.let {
                        // Each avatar carries the title of the category it is listed under.
                        profileMapper.toAvatar(it, category.title)
                    }
                }
            )
        }
    }
}
