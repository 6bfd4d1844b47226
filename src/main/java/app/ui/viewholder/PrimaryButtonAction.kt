package app.ui.viewholder

/**
 * The max card's primary button (subscribe to the max offer), sent by ButtonsViewHolder.
 */
object PrimaryButtonAction : ButtonClick()
