/*
 * Converts user data between layers: network DTOs become local entities, and a stored entity plus
 * a separate profile list becomes the domain User. Two small methods reduce request responses to a
 * RequestResult success flag. toUserEntity replaces each null string field of the DTO with an
 * empty string and drops newsletters that have no id, so those entity fields never hold null.
 * toUser copies entity fields one to one and hands each profile to the injected AccountMapper.
 * toUser reads only an entity, so it never sees the DTO's nulls directly.
 */
package app.mapper

import com.ldf.solrevex.view.data.local.entity.NewsletterEntity
import com.ldf.solrevex.view.data.local.entity.ProfileEntity
import com.ldf.solrevex.view.data.local.entity.SubscriptionEntity
import com.ldf.solrevex.view.data.local.entity.UserEntity
import com.ldf.solrevex.view.data.remote.dto.RequestResultDTO
import com.ldf.solrevex.view.data.remote.dto.UserDTO
import com.ldf.solrevex.view.data.remote.dto.result.RegisterResultDTO
import com.ldf.solrevex.view.domain.model.Newsletter
import com.ldf.solrevex.view.domain.model.RequestResult
import com.ldf.solrevex.view.domain.model.Subscription
import com.ldf.solrevex.view.domain.model.User

class UserMapper(private val profileMapper: AccountMapper) : GenderMapper(0) {

    fun toRegisterResult(source: RegisterResultDTO): RequestResult {
        // Registration counts as successful only when the response carries a user object; for a
        // null check, `!==` gives the same answer as `!=`.
        return RequestResult(success = source.user !== null)
    }

    fun toRequestResult(source: RequestResultDTO): RequestResult {
        return RequestResult(success = source.success)
    }

    /**
     * Profiles come in as a separate argument rather than from the entity, and a null list is
     * accepted.
     */
    fun toUser(source: UserEntity, profileList: List<ProfileEntity>?): User {
        // run makes the entity's fields usable unqualified in the User constructor below.
        return source.run {
            // Newsletters and subscriptions are copied field by field into domain objects, keeping
            // list order.
            val newsletters = source.newsletter.map {
                Newsletter(
                    id = it.id,
                    name = it.name
                )
            }

            // Each profile entity goes through profileMapper.toProfile; a null list yields an
            // empty list, e.g. null → [] and [a, b] → [toProfile(a), toProfile(b)].
            val profiles = profileList?.map { it.run { profileMapper.toProfile(this) } }.orEmpty()

            val subscriptions = source.subscriptions.map {
                Subscription(
                    end = it.end,
                    id = it.id,
                    name = it.name,
                    origin = it.origin,
                    start = it.start,
                    status = it.status
                )
            }

            User(
                address = address,
                birthdate = birthdate,
                childSecurity = childSecurity,
                city = city,
                country = country,
                email = email,
                firstName = firstName,
                id = id,
                isCompleted = isCompleted,
                isValidated = isValidated,
                lastConnection = lastConnection,
                lastName = lastName,
                login = login,
                newsletter = newsletters,
                phone = phone,
                profiles = profiles,
                registrationDate = registrationDate,
                subscriptions = subscriptions,
                ticket = ticket,
                wifiOnly = wifiOnly,
                zipcode = zipcode
            )
        }
    }

    fun toUserEntity(source: UserDTO): UserEntity {
        return source.run {
            // Entries that are null or have a null id are skipped, and a null name is stored as
            // "". Example: [{id "1", name null}, null, {id null}] → [NewsletterEntity("1", "")].
            val newslettersMapped = this.newsletter?.mapNotNull {
                val newsletterId = it?.id
                if (newsletterId != null) {
                    NewsletterEntity(newsletterId, it.name.orEmpty())
                } else null
            }.orEmpty()

            // Items are read through the subscriptions wrapper; a null wrapper or a null items
            // list both give an empty list, and each null string field becomes "".
            val subscriptionsMapped = this.subscriptions?.items?.map {
                SubscriptionEntity(
                    end = it.end.orEmpty(),
                    id = it.id.orEmpty(),
                    name = it.name.orEmpty(),
                    origin = it.origin.orEmpty(),
                    start = it.start.orEmpty(),
                    status = it.status.orEmpty()
                )
            }.orEmpty()

            // Every string field falls back to "", and the four flags childSecurity, isCompleted,
            // isValidated and wifiOnly are converted with toBoolean.
            UserEntity(
                id = id.orEmpty(),
                address = address.orEmpty(),
                birthdate = birthdate.orEmpty(),
                childSecurity = toBoolean(childSecurity),
                city = city.orEmpty(),
                country = country.orEmpty(),
                email = email.orEmpty(),
                firstName = firstName.orEmpty(),
                isCompleted = toBoolean(isCompleted),
                isValidated = toBoolean(isValidated),
                lastConnection = lastConnection.orEmpty(),
                lastName = lastName.orEmpty(),
                login = login.orEmpty(),
                newsletter = newslettersMapped,
                phone = phone.orEmpty(),
                registrationDate = registrationDate.orEmpty(),
                subscriptions = subscriptionsMapped,
                ticket = ticket.orEmpty(),
                wifiOnly = toBoolean(wifiOnly),
                zipcode = zipcode.orEmpty()
            )
        }
    }

}
