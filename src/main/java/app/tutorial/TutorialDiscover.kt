/*
 * Declares the Discover tutorial step as a parcelable singleton with its analytics id, connection,
 * button, click event and navigation context.
 */
package app.tutorial

import app.analytics4.ClickContext
import app.analytics4.Connection2
import app.analytics4.TutorialDiscoverClick
import app.analytics4.TutorialDiscover as TutorialDiscoverId
import kotlinx.parcelize.Parcelize

@Parcelize
data object TutorialDiscover : TutorialStep(TutorialDiscoverId, Connection2, DiscoverButton,  TutorialDiscoverClick, ClickContext.NAVIGATION)
