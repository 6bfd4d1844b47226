package app.animation

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of the program lists (the search results, the program grid, the downloaded
 * program and the watched list). It is a SimpleItemAnimator, as BlockListFragment expects when it
 * turns change animations off; adds, moves and removals keep the default animations.
 */
class ProgramItemAnimator : DefaultItemAnimator()
