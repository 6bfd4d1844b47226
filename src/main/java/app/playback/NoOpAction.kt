/*
 * A shared no-argument callback that does nothing, usable as a placeholder.
 */
package app.playback

class NoOpAction : () -> Unit {
    override fun invoke() {}

    companion object {
        val NO_OP = NoOpAction()
    }
}
