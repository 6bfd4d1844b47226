/*
 * ContentDestination singleton that shares its value and toString text with
 * WallpapersPopUpDestination, yet equals tells the two apart by type.
 */
package app.analytics4

object WallpapersDestination: PianoAnalytics.ContentDestination(value = "papiers_peints") {
    override fun toString(): String = "Wallpapers"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WallpapersDestination)
            return false

        return true
    }

    override fun hashCode(): Int {
        return -2045989292
    }
}
