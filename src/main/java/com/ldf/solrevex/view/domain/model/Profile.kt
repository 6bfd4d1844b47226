/*
 * Holds one profile decoded from JSON: identity, birthdate, customisation, weekday watch
 * permissions and remaining watch time. avatar and isCurrentProfile are declared outside the
 * constructor, so the data class's equals, hashCode, copy and parcel form all ignore them.
 */
package com.ldf.solrevex.view.domain.model

import com.ldf.gulli.view.domain.enums.Gender
import com.squareup.moshi.JsonClass
import com.ldf.gulli.view.domain.model.Avatar
import com.ldf.gulli.view.domain.model.Content
import com.ldf.gulli.view.domain.model.Permissions
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Profile(
  val id: String,
  val birthdate: String,
  val customisation: Customisation,
  val firstName: String,
  val gender: Gender,
  val image: String,
  val lastName: String,
  val nickname: String,
  val permissions: Permissions,
  val todayWatchRemainingTime: Int
) : Content(id) {
  var avatar: Avatar? = null
  var isCurrentProfile: Boolean = false
}
