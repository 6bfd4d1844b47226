/*
 * Turns each ListResult2 state from the view model into UI changes on the sheet. Loading clears
 * field errors and shows button progress. Success shows a toast and dismisses the sheet, and
 * failure stops progress and passes the errors to handleError.
 */
package app.password

import app.result.ListResult2
import app.result.ListResult2.Loading as LoadingState2
import com.ldf.gulli.view.R
import kotlinx.coroutines.flow.FlowCollector

class ValidationEventCollector(
    private val sheet: ChangePasswordBottomSheet,
) : FlowCollector<ListResult2<*>> {

    override suspend fun emit(value: ListResult2<*>) = with(sheet.binding) {
        when (value) {
            is LoadingState2 -> {
                // Clearing all three fields at the start of each attempt keeps messages from an
                // earlier failure from lingering.
                inputNewPassword.removeError()
                inputOldPassword.removeError()
                inputValidateNewPassword.removeError()
                btnValidate.isLoading = true
            }
            is ListResult2.Success -> {
                btnValidate.isLoading = false
                sheet.toaster.shortToast(sheet.getString(R.string.me_password_update_success))

                sheet.dismissAllowingStateLoss()
            }
            is ListResult2.Failure -> {
                btnValidate.isLoading = false
                sheet.handleError(value.errors)
            }
        }
    }
}
