package app.ui4

/**
 * What SolrevexLottieButton.setListener takes. The button keeps no listener, so nothing is called
 * on it.
 */
interface LottieButtonListener
