package app.ui.viewholder

/**
 * Wraps a ButtonClick so button events travel as one BlockEvent type.
 */
data class ClickOnButton(val buttonClicked: ButtonClick) : BlockEvent
