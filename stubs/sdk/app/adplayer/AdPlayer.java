// Stands in for the ad SDK's (Obleno) ad player interface, which no registry serves: the player an
// app hands to the ad session so that it plays the ad creatives (the members the app's podcast
// ad player implements).
package app.adplayer;

import app.adplayer.data.PlayerCapability;
import app.adplayer.data.PlayerStatusFlag;
import java.util.List;
import player.AdVideoState;

public interface AdPlayer {
    void addListener(AdPlayerListener listener);

    void removeListener(AdPlayerListener listener);

    void dequeue(int index);

    String getName();

    List<PlayerCapability> getPlayerCapabilities();

    List<PlayerStatusFlag> getPlayerState();

    String getVersion();

    boolean isBufferingWhilePaused();

    boolean getCacheAssetsHint();

    void setCacheAssetsHint(boolean cacheAssetsHint);

    boolean getEnqueueEnabledHint();

    void setEnqueueEnabledHint(boolean enqueueEnabledHint);

    double getCurrentTime();

    Double getDuration();

    float getVolume();

    void setVolume(float volume);

    void load(String creativeUrlString);

    void play();

    void pause();

    void release();

    void reset();

    void seekTo(double timeS);

    void seekToTrackEnd();

    void setVideoState(AdVideoState videoState);

    PlaybackState status();
}
