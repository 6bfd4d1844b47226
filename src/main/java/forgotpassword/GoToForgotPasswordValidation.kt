/*
 * Carries the email argument to the forgot-password validation destination, with value equality
 * based on that email.
 */
package forgotpassword

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ldf.gulli.view.R

class GoToForgotPasswordValidation(val email: String) : NavDirections {

    override val actionId: Int = R.id.goToForgotPasswordValidation

    /**
     * Hash and equality both depend only on email, so two instances with the same email compare
     * equal.
     */
    override fun hashCode(): Int {
        return email.hashCode()
    }

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A fresh Bundle is built on each read, with the email stored under the key email.
            result.putString("email", email)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoToForgotPasswordValidation) return false

        if (email != other.email) return false

        return true
    }

    override fun toString(): String {
        return "GoToForgotPasswordValidation(email=$email)"
    }
}
