/*
 * Keeps the signed-in user in step between the user API and the local user and profile tables.
 * Each remote operation runs inside SafeApiCaller.safeApiCall on Dispatchers.IO, with ErrorDTO as
 * the error class for most calls and FormErrorDTO for register and the update calls. Calls that
 * return a user (login, getUser, subscribe and the updates) write it to the DAOs and rebuild the
 * domain User from the stored entity plus the stored profiles. Logout clears both tables, while
 * getUser reads them and needs a stored user to get its ticket.
 */
package app.repository

import app.bookmark.dao.ProfileDao
import app.bookmark.dao.UserDao
import app.mapper.AccountMapper as ProfileMapper
import app.mapper.UserMapper
import app.remote.SafeApiCaller
import app.remote.UserApi
import app.download.UserApi as UserRepository
import app.result.Result
import com.ldf.solrevex.view.data.local.UserDatabase
import com.ldf.solrevex.view.data.remote.bundle.LoginBundle
import com.ldf.solrevex.view.data.remote.bundle.RegisterBundle
import com.ldf.solrevex.view.data.remote.bundle.SubscribeBundle
import com.ldf.solrevex.view.data.remote.bundle.UpdateEmailBundle
import com.ldf.solrevex.view.data.remote.bundle.UpdatePasswordBundle
import com.ldf.solrevex.view.data.remote.bundle.UpdateUserBundle
import com.ldf.solrevex.view.data.remote.dto.UserDTO
import com.ldf.solrevex.view.data.remote.dto.error.ErrorDTO
import com.ldf.solrevex.view.data.remote.dto.error.FormErrorDTO
import com.ldf.gulli.view.domain.model.PartnersNewsletter
import com.ldf.solrevex.view.data.remote.bundle.UpdateNewslettersBundle
import com.ldf.solrevex.view.data.local.entity.NewsletterEntity
import com.ldf.solrevex.view.domain.model.Newsletter
import com.ldf.solrevex.view.domain.model.SolrevexNewsletter
import com.ldf.solrevex.view.domain.model.User
import kotlinx.coroutines.Dispatchers

/**
 * User repository implementation.
 *
 * @property userAPI Instance of the User Api for remote data access.
 * @property userMapper Instance of the User Mapper.
 * @property profileMapper Instance of the Profile Mapper.
 */
internal class UserRepositoryImpl(
  private val userAPI: UserApi,
  private val userMapper: UserMapper,
  private val profileMapper: ProfileMapper,
  database: UserDatabase,
) : UserRepository {

  /**
   * Both DAOs are taken from the database once, at construction, and shared by every method.
   */
  private val userDao: UserDao = database.userDao
  private val profileDao: ProfileDao = database.profileDao

  override suspend fun deleteUser(userId: String) = SafeApiCaller.safeApiCall(
    dispatcher = Dispatchers.IO,
    errorDtoClass = ErrorDTO::class.java,
  ) {
    userAPI.deleteUser(userId).let(userMapper::toRequestResult)
  }

  override suspend fun getUser(forceUpdate: Boolean): User? {
    val dbUser = userDao.find()
    val dbProfiles = profileDao.findAll()

    // The remote refresh runs only when forced and a user is stored, because its ticket is needed.
    // For example, forceUpdate = true with no stored user returns null without calling the server.
    if (!forceUpdate || dbUser == null) return dbUser?.let { userMapper.toUser(it, dbProfiles) }

    val result = SafeApiCaller.safeApiCall(
      dispatcher = Dispatchers.IO,
      errorDtoClass = ErrorDTO::class.java,
    ) {
      userAPI.getUser(dbUser.ticket)
    }

    if (result is Result.Success) {
      return storeUser(result.data as UserDTO)
    } else {
      return userMapper.toUser(dbUser, dbProfiles)
    }
  }

  /**
   * Stores the user the server answered with and its profiles, and answers with the domain user.
   */
  private suspend fun storeUser(data: UserDTO): User {
    val userEntity = userMapper.toUserEntity(data)
    // A null profile list from the server is kept as null, not turned into an empty list.
    val profileEntities = data.profiles?.map(profileMapper::toProfileEntity)

    userDao.insert(userEntity)
    // Old profiles are removed before the new ones are inserted, so none are left behind. When the
    // server sends no profiles, the table is left empty and toUser gets null.
    profileDao.removeAll()
    if (profileEntities != null) profileDao.insert(profileEntities)

    return userMapper.toUser(
      userEntity,
      profileEntities,
    )
  }

  override suspend fun login(bundle: LoginBundle) = SafeApiCaller.safeApiCall(
    dispatcher = Dispatchers.IO,
    errorDtoClass = ErrorDTO::class.java,
  ) {
    // Storing the logged-in user is what lets getUser later find it and its ticket.
    userAPI.login(bundle).let { storeUser(it) }
  }

  override suspend fun logout(userId: String) = SafeApiCaller.safeApiCall(
    dispatcher = Dispatchers.IO,
    errorDtoClass = ErrorDTO::class.java,
  ) {
    // The local clear runs in also, after the remote logout has returned. If that call throws, the
    // stored user and profiles stay in place.
    userAPI.logout(userId).let(userMapper::toRequestResult)
      // remove user and profiles data from local
      .also { userDao.remove(); profileDao.removeAll() }
  }

  override suspend fun register(bundle: RegisterBundle) = SafeApiCaller.safeApiCall(
    dispatcher = Dispatchers.IO,
    errorDtoClass = FormErrorDTO::class.java,
  ) {
    userAPI.register(bundle).let(userMapper::toRequestResult)
  }

  override suspend fun resetPassword(email: String) = SafeApiCaller.safeApiCall(
    dispatcher = Dispatchers.IO,
    errorDtoClass = ErrorDTO::class.java,
  ) {
    userAPI.resetPassword(email).let(userMapper::toRequestResult)
  }

  override suspend fun subscribe(userId: String?, bundle: SubscribeBundle) = SafeApiCaller.safeApiCall(
    dispatcher = Dispatchers.IO,
    errorDtoClass = ErrorDTO::class.java,
  ) {
    checkNotNull(userId)

    // The server answers with the user and its new subscriptions; it replaces the stored user.
    val userEntity = userMapper.toUserEntity(userAPI.subscribe(userId, bundle))
    userDao.insert(userEntity)
    userMapper.toUser(userEntity, profileDao.findAll())
  }

  override suspend fun updateEmail(userId: String?, bundle: UpdateEmailBundle) = SafeApiCaller.safeApiCall(
    dispatcher = Dispatchers.IO,
    errorDtoClass = FormErrorDTO::class.java,
  ) {
    checkNotNull(userId)

    // The screen puts the returned user in the session, so the stored user gets the new e-mail.
    userAPI.updateEmail(userId, bundle).takeIf { it.success }?.let {
      // This step runs only when the server reports success. Only the e-mail of the stored row
      // changes, and with no stored user the result is null.
      userDao.find()?.copy(email = bundle.new_email)?.also { userDao.update(it) }?.let { userMapper.toUser(it, profileDao.findAll()) }
    }
  }

  override suspend fun updateNewsletters(userId: String?, newsletters: List<Newsletter>) = SafeApiCaller.safeApiCall(
    dispatcher = Dispatchers.IO,
    errorDtoClass = FormErrorDTO::class.java,
  ) {
    checkNotNull(userId)

    userAPI.updateNewsletters(
      userId,
      UpdateNewslettersBundle(
        newsletter_solrevex = if (newsletters.contains(SolrevexNewsletter)) "yes" else "no",
        newsletter_bons_plans = if (newsletters.contains(PartnersNewsletter)) "yes" else "no",
      ),
    ).takeIf { it.success }?.let {
      // The stored newsletter list is replaced wholesale by the given list, mapped to entities by
      // id and name.
      userDao.find()?.copy(newsletter = newsletters.map { NewsletterEntity(it.id, it.name) })?.also { userDao.update(it) }
        ?.let { userMapper.toUser(it, profileDao.findAll()) }
    }
  }

  override suspend fun updatePassword(userId: String, bundle: UpdatePasswordBundle) = SafeApiCaller.safeApiCall(
    dispatcher = Dispatchers.IO,
    errorDtoClass = FormErrorDTO::class.java,
  ) {
    userAPI.updatePassword(userId, bundle).let(userMapper::toRequestResult)
  }

  override suspend fun updateUser(userId: String, bundle: UpdateUserBundle) = SafeApiCaller.safeApiCall(
    dispatcher = Dispatchers.IO,
    errorDtoClass = FormErrorDTO::class.java,
  ) {
    val result = userAPI.updateUser(userId, bundle)
    // Both null and false count as failure, so nothing is written locally and the result is null.
    if (result.success != true) return@safeApiCall null

    userDao.find()?.let { daoUser ->
      val firstName = bundle.firstName ?: daoUser.firstName
      val lastName = bundle.lastName ?: daoUser.lastName
      val zipcode = bundle.zipcode?.toString() ?: ""

      daoUser.copy(
        address = bundle.address,
        city = bundle.city,
        country = bundle.country,
        firstName = firstName,
        lastName = lastName,
        phone = bundle.phone,
        zipcode = zipcode,
      )
    }?.also { userDao.update(it) }?.let {
      userMapper.toUser(it, profileDao.findAll())
    }
  }
}
