/*
 * Carries a chosen AgeView to profile event handlers, with an optional discover flag.
 */
package app.profile3

import com.ldf.gulli.view.domain.enums.AgeView

class AgeViewEvent(val ageView: AgeView, val isDiscover: Boolean = false): ProfileEvent
