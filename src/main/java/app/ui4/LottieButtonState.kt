package app.ui4

/**
 * The two states of SolrevexLottieButton, each shown by its own Lottie animation.
 */
enum class LottieButtonState {
    ON,
    OFF
}
