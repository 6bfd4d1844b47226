/*
 * Builds the SoundCommand values that SoundPoolThread queues; fields a command type does not use
 * are set to zero, and cancel carries no sound id.
 */
package app.sound

// Command types: 1 = load, 2 = play, 3 = unload, 4 = cancel
object SoundCommandFactory {

    fun play(soundId: Int, volume: Float, priority: Int): SoundCommand {
        return SoundCommand(soundId, volume, priority, 2)
    }

    fun cancel(): SoundCommand {
        return SoundCommand(0, 0f, 0, 4)
    }

    fun load(soundId: Int): SoundCommand {
        return SoundCommand(soundId, 0f, 0, 1)
    }

    fun unload(soundId: Int): SoundCommand {
        return SoundCommand(soundId, 0f, 0, 3)
    }
}
