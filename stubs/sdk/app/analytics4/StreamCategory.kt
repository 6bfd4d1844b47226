// Stand-in for the audience-measurement SDK's stream categories of replays, not served by any
// registry; the metatag is what a tagger's builder is given as stream category and diffusion mode.
package app.analytics4

enum class StreamCategory(val metatag: String) {
    VIDEO_REPLAY("VIDEO_REPLAY"),
    AUDIO_REPLAY("AUDIO_REPLAY"),
    SVOD_REPLAY("SVOD_REPLAY"),
}
