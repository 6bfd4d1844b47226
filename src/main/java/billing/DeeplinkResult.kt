package billing

/**
 * The home tab that a deeplink asks for: DeeplinkHandler passes it to the callback of
 * executePendingDeeplink, and MainHomeFragment selects that tab of its bottom navigation.
 */
enum class DeeplinkResult {
    GO_TO_VIDEO,
    GO_TO_AUDIO,
    GO_TO_GAME,
    GO_TO_PROFILE
}
