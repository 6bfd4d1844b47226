package app.ui4

import com.ldf.gulli.view.R

/**
 * The three states of SolrevexSwitchButton, each with the MotionLayout state it shows. A disabled
 * switch shows the off position.
 */
enum class SwitchState(val stateId: Int) {
    ON(R.id.switch_on),
    OFF(R.id.switch_off),
    DISABLED(R.id.switch_off);

    /**
     * ON and OFF swap; DISABLED stays DISABLED.
     */
    fun toggle(): SwitchState = when (this) {
        ON -> OFF
        OFF -> ON
        DISABLED -> DISABLED
    }
}
