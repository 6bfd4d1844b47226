package app.ui.viewholder

/**
 * The max card's secondary button (log in), shown only while logged out; sent by ButtonsViewHolder.
 */
object SecondaryButtonAction : ButtonClick()
