/*
 * Coordinates account operations between the remote UserApi and the local user and profile tables.
 * Most calls send their request first, then write the server's answer or the requested change into
 * the stored user. They rebuild the domain User from that row plus the stored profiles. Logout
 * clears both tables once its request returns. The single stored user row is read with find(), so
 * calls that patch it return null when no user is stored.
 */
package app.repository

import app.bookmark.dao.ProfileDao
import app.bookmark.dao.UserDao
import app.mapper.GenderMapper
import app.mapper.UserMapper
import app.remote.UserApi
import com.ldf.solrevex.view.data.local.entity.NewsletterEntity
import com.ldf.solrevex.view.data.remote.bundle.LoginBundle
import com.ldf.solrevex.view.data.remote.bundle.RegisterBundle
import com.ldf.solrevex.view.data.remote.bundle.SubscribeBundle
import com.ldf.solrevex.view.data.remote.bundle.UpdateEmailBundle
import com.ldf.solrevex.view.data.remote.bundle.UpdateNewslettersBundle
import com.ldf.solrevex.view.data.remote.dto.UserDTO
import com.ldf.solrevex.view.domain.model.SolrevexNewsletter
import com.ldf.solrevex.view.domain.model.Newsletter
import com.ldf.gulli.view.domain.model.PartnersNewsletter
import com.ldf.solrevex.view.domain.model.RequestResult
import com.ldf.solrevex.view.domain.model.User

internal class UserRepositoryImpl(
    private val userApi: UserApi,
    private val userMapper: UserMapper,
    private val profileMapper: GenderMapper,
    private val userDao: UserDao,
    private val profileDao: ProfileDao,
) {

    suspend fun login(loginBundle: LoginBundle): User {
        val userDTO: UserDTO = userApi.login(loginBundle)
        val userEntity = userMapper.toUserEntity(userDTO)
        // The response may carry no profiles; profileEntities then stays null, nothing is inserted
        // after the table is cleared, and toUser receives null.
        val profileEntities = userDTO.profiles?.map { profileMapper.toProfileEntity(it) }

        userDao.insert(userEntity)

        // we clean the profiles table when we connect, then store the profiles of this account
        profileDao.removeAll()
        if (profileEntities != null) {
            profileDao.insert(profileEntities)
        }
        return userMapper.toUser(userEntity, profileEntities)
    }

    suspend fun logout(): RequestResult {
        // Without a stored user or ticket no request is sent and failure is returned. With a
        // ticket, local data is cleared even when the server reports failure, and the returned
        // flag mirrors result.success.
        return userDao.find()?.ticket?.let {
            val result = userApi.logout(it)

            // remove user and profiles data from local
            userDao.remove()
            profileDao.removeAll()

            if (result.success) RequestResult(true) else RequestResult(false)
        } ?: RequestResult(false)
    }

    suspend fun register(registerBundle: RegisterBundle): RequestResult {
        return userApi.register(registerBundle).let {
            userMapper.toRequestResult(it)
        }
    }

    suspend fun resetPassword(email: String): RequestResult {
        return userApi.resetPassword(email).let {
            userMapper.toRequestResult(it)
        }
    }

    suspend fun subscribe(partnerId: String, subscribeBundle: SubscribeBundle): User? {
        // first, update DTO user subscriptions
        val userDTO = userApi.subscribe(partnerId, subscribeBundle)
        val userEntity = userMapper.toUserEntity(userDTO)

        // Only the subscriptions taken from the response replace the stored user's value, and
        // every other stored field is kept. When no user is stored the method returns null,
        // although the subscribe request has already been sent.
        return userDao.find()?.copy(subscriptions = userEntity.subscriptions)?.let {
            // then, save the user
            userDao.insert(it)

            // and return domain user
            userMapper.toUser(it, profileDao.findAll())
        }
    }

    suspend fun updateEmail(userId: String, updateEmailBundle: UpdateEmailBundle): User? {
        // A response without success returns null and leaves local data untouched. On success the
        // stored email becomes new_email from the bundle, not a value read from the response.
        return userApi.updateEmail(userId, updateEmailBundle).takeIf { it.success }?.let {
            // data source updated with success: update local data to make it match data source
            userDao.find()?.copy(email = updateEmailBundle.new_email)?.let {
                userDao.update(it)
                userMapper.toUser(it, profileDao.findAll()) // return user to get new email
            }
        }
    }

    suspend fun updateNewsletters(userId: String, newsletters: List<Newsletter>): User? {
        // Each flag is "yes" when the list contains that newsletter object and "no" otherwise, so
        // an empty list sends "no" for both.
        return userApi.updateNewsletters(
            userId = userId,
            updateNewslettersBundle = UpdateNewslettersBundle(
                newsletter_solrevex = if (newsletters.contains(SolrevexNewsletter)) "yes" else "no",
                newsletter_bons_plans = if (newsletters.contains(PartnersNewsletter)) "yes" else "no",
            )
        ).takeIf { it.success }?.let {
            // data source updated with success: update local data to make it match data source
            userDao.find()?.copy(newsletters = newsletters.map { NewsletterEntity(it.id, it.name) })?.let {
                userDao.update(it)
                userMapper.toUser(it, profileDao.findAll()) // return user to get new newsletters
            }
        }
    }
}
