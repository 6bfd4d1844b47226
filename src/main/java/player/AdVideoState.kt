package player

/**
 * Raw values are explicit, so reordering entries keeps them unchanged.
 */
enum class AdVideoState(val rawValue: Int) {
    MINIMIZED(0),
    COLLAPSED(1),
    NORMAL(2),
    EXPANDED(3),
    FULLSCREEN(4);

    companion object {
        // Returns null when no state has the given raw value.
        fun toAdVideoState(value: Int): AdVideoState? {
            return AdVideoState.values().firstOrNull { it.rawValue == value }
        }
    }
}
