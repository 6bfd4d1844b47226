package forgotpassword.injection

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the password reset validation screen: the address the reset was sent to, under
 * the key "email" that GoToForgotPasswordValidation writes. The argument is required.
 */
data class ForgotPasswordValidationArgs(
    val email: String
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("email", email)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordValidationArgs {
            bundle.setClassLoader(ForgotPasswordValidationArgs::class.java.classLoader)
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            return ForgotPasswordValidationArgs(email)
        }
    }
}
