package app.analytics4

/** A click that carries no detailed placement (a home slideshow teaser): "nc", not filled in. */
data object NoActionDetail : PianoAnalytics.ContentDestination("nc")
