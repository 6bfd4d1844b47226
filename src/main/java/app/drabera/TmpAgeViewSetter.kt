/*
 * Hands the chosen age and the fragment's current tous-mode flag to the session manager as a
 * temporary value.
 */
package app.drabera

import com.ldf.gulli.view.domain.enums.AgeView
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaFragment

internal class TmpAgeViewSetter(private val fragment: DrabeRaFragment, private val ageView: AgeView) {
    suspend fun setTmpAgeView() {
        fragment.sessionManager.setTmpAgeView(ageView, fragment.isTousModeEnabled)
    }
}
