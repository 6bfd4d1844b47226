package carousel

/**
 * Which page set the information carousel shows: the register screen's pages or the larger pages
 * of the new-experience (first profile) landing.
 */
enum class CarouselType {
    REGISTER,
    NEW_EXPERIENCE
}
