// Stand-in for the FreeWheel ad SDK (tv.freewheel), which no registry serves. Only the members the app calls.
package tv.freewheel.ad.request.config;

import java.util.ArrayList;
import java.util.List;
import tv.freewheel.ad.request.config.utils.Size;

public class AdRequestConfiguration {
    public final String serverUrl;
    public final String playerProfile;
    public final Size videoDisplaySize;
    public final List<KeyValueConfiguration> keyValues = new ArrayList<>();
    public final List<TemporalSlotConfiguration> slots = new ArrayList<>();
    private SiteSectionConfiguration siteSectionConfiguration;
    private VideoAssetConfiguration videoAssetConfiguration;

    public AdRequestConfiguration(String serverUrl, String playerProfile, Size videoDisplaySize) {
        this.serverUrl = serverUrl;
        this.playerProfile = playerProfile;
        this.videoDisplaySize = videoDisplaySize;
    }

    public void addKeyValueConfiguration(KeyValueConfiguration configuration) {
        keyValues.add(configuration);
    }

    public void addSlotConfiguration(TemporalSlotConfiguration configuration) {
        slots.add(configuration);
    }

    public SiteSectionConfiguration getSiteSectionConfiguration() {
        return siteSectionConfiguration;
    }

    public void setSiteSectionConfiguration(SiteSectionConfiguration configuration) {
        siteSectionConfiguration = configuration;
    }

    public VideoAssetConfiguration getVideoAssetConfiguration() {
        return videoAssetConfiguration;
    }

    public void setVideoAssetConfiguration(VideoAssetConfiguration configuration) {
        videoAssetConfiguration = configuration;
    }
}
