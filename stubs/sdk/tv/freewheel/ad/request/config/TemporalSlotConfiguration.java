// Stand-in for the FreeWheel ad SDK (tv.freewheel), which no registry serves. Only the members the app calls.
package tv.freewheel.ad.request.config;

public class TemporalSlotConfiguration {
    public final String customId;
    public final String adUnit;
    public final double timePosition;

    public TemporalSlotConfiguration(String customId, String adUnit, double timePosition) {
        this.customId = customId;
        this.adUnit = adUnit;
        this.timePosition = timePosition;
    }
}
