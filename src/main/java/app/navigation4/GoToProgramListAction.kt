/*
 * Carries a content type, tag and title to the program list action. Every read of arguments writes
 * all three into a new Bundle under keys matching the property names.
 */
package app.navigation4

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.ContentType

import java.io.Serializable

data class GoToProgramListAction(
  val contentType: ContentType,
  val tag: String,
  val title: String
) : NavDirections {
  override val actionId: Int
      get() = R.id.go_to_program_list

  override val arguments: Bundle
      get() {
          val result = Bundle()
          // Bundle lookups go by key, so writing the tag before contentType has no effect on the
          // receiving screen.
          result.putString("tag", this.tag)
          // ContentType is required here. A class supporting neither Parcelable nor Serializable
          // throws on each read of arguments, after tag has already been written to the discarded
          // bundle.
          if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
              result.putParcelable("contentType", this.contentType as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
              result.putSerializable("contentType", this.contentType as Serializable?)
          } else {
              throw UnsupportedOperationException(ContentType::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          // The title comes from the caller or from the default in
          // ProgramNavigator.goToProgramList.
          result.putString("title", this.title)
          return result
      }

  override fun toString(): String = "GoToProgramList(contentType=$contentType, tag=$tag, title=$title)"
}
