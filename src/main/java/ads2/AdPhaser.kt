package ads2

import java.util.concurrent.Phaser

/**
 * Counts the VAST fetches of one ad request still running; when the last one has arrived it runs
 * [onAllArrived] once and terminates.
 */
class AdPhaser(private val onAllArrived: () -> Any) : Phaser() {

    override fun onAdvance(phase: Int, registeredParties: Int): Boolean {
        onAllArrived()
        return true
    }
}
