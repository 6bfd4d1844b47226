// Stands in for the ad SDK's (Obleno) player capability flags, which no registry serves: what an
// ad player tells the ad server it can do.
package app.adplayer.data

enum class PlayerCapability(val value: String) {
    AUTOPLAY("autoPlay"),
    MUTE("mute"),
    SKIP("skip"),
}
