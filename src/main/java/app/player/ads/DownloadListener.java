/*
 * Enum of four constants whose ordinals follow the declared order HIDING, HIDDEN, SHOWING, SHOWN.
 */
package app.player.ads;

public enum DownloadListener {
    HIDING,
    HIDDEN,
    SHOWING,
    SHOWN;

    private DownloadListener() {
    }
}
