/*
 * Moves a user record kept as a JSON file named "user" in the app's private files into the
 * database. Moshi parses the file into the nested Old* classes, and each class's mapper turns its
 * part into an entity. Those entities are written through the user and profile DAOs, and the file
 * is deleted only after the writes succeed. The returned user comes from UserApi.getUser(true)
 * when that is non-null; otherwise it is built locally by UserMapper. A separate method clears the
 * downloaded videos folder.
 */
package com.ldf.solrevex.view.data.local

import android.content.Context
import com.ldf.solrevex.view.data.local.entity.CustomisationEntity
import com.ldf.solrevex.view.data.local.entity.PermissionsEntity
import com.ldf.solrevex.view.data.local.entity.ProfileEntity
import com.ldf.solrevex.view.data.local.entity.SubscriptionEntity
import com.ldf.solrevex.view.data.local.entity.UserEntity
import com.ldf.solrevex.view.domain.model.User
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import app.mapper.UserMapper
import app.download.UserApi
import java.io.File

class UserMigration(
    val context: Context,
    val moshi: Moshi,
    val userRepository: UserApi,
    val userMapper: UserMapper,
    database: UserDatabase,
) {
    private val userDao = database.userDao
    private val profileDao = database.profileDao

    companion object

    /**
     * Property names must match the keys in the legacy file. Every property is non-null, so a
     * missing key makes the generated adapter throw, and migrate then returns null.
     */
    @JsonClass(generateAdapter = true)
    data class OldUser(
        val accountValidated: Boolean,
        val birthdate: String,
        val email: String,
        val firstName: String,
        val gender: Int,
        val id: String,
        val isChildSecurityActivated: Boolean,
        val lastConnection: String,
        val lastName: String,
        val newsletter: Boolean,
        var profiles: List<OldProfile>,
        val registrationDate: String,
        val subscription: OldSubscription,
        val ticket: String,
        val userName: String,
        val wifiOnly: Boolean,
        val zipcode: String
    ) {
        /**
         * Only some fields carry over, by position, and the other slots get empty strings, true or
         * an empty list. Gender, newsletter, accountValidated, profiles and subscription.origin
         * are not copied here; profiles are mapped separately in migrate.
         */
        fun toEntity(): UserEntity {
            return UserEntity(
                id,
                "",
                birthdate,
                isChildSecurityActivated,
                "",
                "",
                email,
                firstName,
                true,
                true,
                lastConnection,
                lastName,
                userName,
                emptyList(),
                "",
                registrationDate,
                subscription.items.map { it.toSubscriptionEntity() },
                ticket,
                wifiOnly,
                zipcode,
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class OldSubscription(
        val origin: String,
        val items: List<BillingItem>
    )

    @JsonClass(generateAdapter = true)
    data class OldProfile(
        val id: Int,
        val firstName: String,
        val gender: Int,
        val image: String,
        val birthdate: String,
        var todayWatchRemainingTime: Long,
        var lastMediaId: String,
        var lastMediaPosition: Long,
        var videoUsage: Long
    ) {
        /**
         * The numeric id becomes a string, for example 3 becomes "3". todayWatchRemainingTime is
         * narrowed to Int, and lastMediaId, lastMediaPosition and videoUsage are dropped.
         */
        fun toProfileEntity(): ProfileEntity {
            return ProfileEntity(
                id = id.toString(),
                birthdate = birthdate,
                firstName = firstName,
                gender = gender,
                image = image,
                lastName = "",
                nickname = "",
                todayWatchRemainingTime = todayWatchRemainingTime.toInt(),
                permissions = PermissionsEntity.EMPTY,
                customisation = CustomisationEntity.EMPTY
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class BillingItem(
        val start: String,
        val end: String,
        val name: String,
        val status: String,
        val id: String
    ) {
        /**
         * Arguments are positional, and the fourth slot gets an empty string.
         */
        fun toSubscriptionEntity(): SubscriptionEntity {
            return SubscriptionEntity(
                id,
                end,
                name,
                "",
                start,
                status,
            )
        }
    }

    // Moves the legacy JSON user file into the database, then loads the user.
    suspend fun migrate(): User? {

        // A missing file, unreadable JSON, missing keys or a null parse all end here with a null
        // result, and nothing is written to the database; use closes the reader in every case.
        val oldUser: OldUser = try {
            context.openFileInput("user").bufferedReader().use { it.readText() }
                .run { moshi.adapter(OldUser::class.java).fromJson(this) }

        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } ?: return null

        val user = oldUser.toEntity()
        val profiles = oldUser.profiles.map { it.toProfileEntity() }

        // Existing profiles are cleared so only the legacy ones remain. If any DAO call throws,
        // deleteFile is never reached and the JSON file stays in place.
        userDao.insert(user)
        profileDao.removeAll()
        profileDao.insert(profiles)
        context.deleteFile("user")

        // The API result wins, and the locally mapped user and profiles are used only when it
        // returns null.
        return userRepository.getUser(true) ?: userMapper.toUser(user, profiles)
    }

    fun removeAllDownload() {
        // Deletes filesDir/videos with all its contents, does nothing when the folder is absent,
        // and ignores the Boolean that deleteRecursively returns.
        File(context.filesDir, "videos").takeIf { it.exists() }?.let { it.deleteRecursively() }
    }

}
