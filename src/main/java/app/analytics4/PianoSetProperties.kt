package app.analytics4

/**
 * Properties describing a page: the page itself, its chapters and the vision type.
 */
public data class PianoSetProperties(
  public val page: PianoAnalytics.Screen,
  public val pageChapter1: PianoAnalytics.Chapter? = null,
  public val pageChapter2: DrabeRaOrigin? = null,
  public val pageChapter3: String? = null,
  public val typeVision: String? = null
)
