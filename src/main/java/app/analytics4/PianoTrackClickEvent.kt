package app.analytics4

/**
 * Data of a tracked click event.
 */
public data class PianoTrackClickEvent(
  public val eventClick: ClickContext,
  public val click: PianoAnalytics.ParcelableValue,
  public val generalPlacement: ClickArea,
  public val detailedPlacement: PianoAnalytics.ContentDestination,
  public val appTheme: String? = null,
  public val appWallpaper: String? = null,
  public val appColor: String? = null,
  public val isSend: Boolean = true,
  public val customProperties: Map<String, Any> = emptyMap(),
  public val position: Int? = null
)
