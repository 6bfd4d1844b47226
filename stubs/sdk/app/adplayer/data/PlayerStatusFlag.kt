// Stands in for the ad SDK's (Obleno) player state flags, which no registry serves: the state an
// ad player reports to the ad server.
package app.adplayer.data

enum class PlayerStatusFlag(val value: String) {
    BACKGROUND("background"),
    FOREGROUND("foreground"),
    MUTED("muted"),
}
