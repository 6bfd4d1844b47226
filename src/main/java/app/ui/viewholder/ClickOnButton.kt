package app.ui.viewholder

/**
 * Wraps a ButtonClick so button events travel as one DataItemApi type.
 */
data class ClickOnButton(val buttonClicked: ButtonClick) : DataItemApi
