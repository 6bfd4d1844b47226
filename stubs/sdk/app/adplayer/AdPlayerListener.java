// Stands in for the ad SDK's (Obleno) ad player listener, which no registry serves: what an ad
// player tells the ad session about its playback.
package app.adplayer;

public interface AdPlayerListener {
    void onLoading(Integer index);

    void onLoadingFinished(Integer index);

    void onPlay();

    void onResume();

    void onPause();

    void onEnded();

    void onError(String message);
}
