package app.lanviren

/** Thrown by LanviRen.musicSource when build() was given no music source. */
class MusicSourceUnavailableException : IllegalStateException("The music source has not been set: call LanviRen.Builder.build() first.")

/** Thrown by LanviRen.musicServiceConnection before build() has created it. */
class MusicServiceUnavailableException : IllegalStateException("The music service connection is not available: call LanviRen.Builder.build() first.")

/** Thrown by LanviRen.Builder.build() when a required part (the music source) is missing. */
class PlayerBuildException : IllegalStateException("LanviRen could not be built: a music source is required.")
