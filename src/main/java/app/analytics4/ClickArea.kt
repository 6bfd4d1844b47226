package app.analytics4

/**
 * Where on the screen a click happened: the "event_g_placement" property of a click event.
 */
enum class ClickArea(val value: String) {
    HEADER("header"),
    BODY("body"),
    POP_UP("pop_up"),
}
