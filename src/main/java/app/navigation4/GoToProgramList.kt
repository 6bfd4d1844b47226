/*
 * Navigation action to the program list screen, carrying a ContentType, a tag and a title. Reading
 * arguments builds a fresh Bundle with the tag and title as strings and the content type stored as
 * Parcelable or Serializable, whichever its class implements.
 */
package app.navigation4

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.ContentType
import java.io.Serializable

data class GoToProgramList(
    val contentType: ContentType,
    val tag: String,
    val title: String
) : NavDirections {
    override val actionId: Int = R.id.go_to_programList

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("tag", this.tag)
            // If ContentType is an enum that is not Parcelable, it reaches the Serializable
            // branch, since Java enums are Serializable.
            if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
                result.putParcelable("contentType", this.contentType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
                result.putSerializable("contentType", this.contentType as Serializable)
            } else {
                throw UnsupportedOperationException(ContentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("title", this.title)
            return result
        }
}
