package app.style

/**
 * The two looks of a content card: dark art on a light card or light art on a dark card.
 */
enum class CardStyle {
    LIGHT,
    DARK
}
