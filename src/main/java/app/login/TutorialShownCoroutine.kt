/*
 * Waits 400 ms, then marks the tutorial as shown in the view model, then posts a DispatchRunnable
 * through the discover button's UI queue.
 */
package app.login

import app.playback.DispatchRunnable
import com.ldf.gulli.view.databinding.FragmentLoginBinding
import com.ldf.gulli.view.presentation.ui.login.LoginFragment
import kotlinx.coroutines.delay

internal suspend fun showTutorialAfterDelay(fragment: LoginFragment) {
    delay(400)
    (fragment.viewModel as LoginViewModel).onTutorialShown()
    (fragment.binding as FragmentLoginBinding).btnDiscover.post(DispatchRunnable(fragment, 4))
}
