package app.analytics4

/**
 * The Piano event name of a tracked click (the name of the event that trackClickEvent sends).
 */
enum class ClickContext(val value: String) {
    NAVIGATION("click.navigation"),
    ACTION("click.action"),
    DOWNLOAD("click.download"),
    DEEPLINK("click.deeplink"),
}
