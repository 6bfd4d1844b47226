/*
 * Player lifecycle callbacks; progress gives position and remaining time, and ads give a duration.
 */
package app.player2;

public interface PlayerListener {
    void onPlayerLoading();
    void onPlayerPlay();
    void onPlayerPause();
    void onPlayerEnded();
    void onPlayerStop();
    void onPlayAd(int duration);
    void onPlayerProgress(long position, long remaining);

}
