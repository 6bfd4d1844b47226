package app.sound

/**
 * One command for [SoundPoolThread]; [type] is 1 = load, 2 = play, 3 = unload, 4 = cancel (see
 * [SoundCommandFactory]).
 */
data class SoundCommand(val soundId: Int, val volume: Float, val priority: Int, val type: Int)
