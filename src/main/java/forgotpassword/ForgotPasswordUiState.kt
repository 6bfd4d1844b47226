/*
 * Holds the forgot-password screen state: a loading flag, optional errors and a success flag.
 */
package forgotpassword

import com.ldf.solrevex.view.domain.model.Error

data class ForgotPasswordUiState(
    val isLoading: Boolean = false,
    val errors: List<Error>? = null,
    val success: Boolean = false
)
