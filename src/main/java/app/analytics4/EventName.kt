package app.analytics4

/**
 * The Piano event name of a goal (trackGoalType).
 */
enum class EventName(val value: String) {
    USER_SIGNUP("user_signup"),
    USER_PROFILE_CREATION("user_profile_creation"),
    USER_DELETED("user_deleted"),
}
