// Stand-in for the FreeWheel ad SDK (tv.freewheel), which no registry serves. Only the members the app calls.
package tv.freewheel.ad.interfaces;

public interface IConstants {
    String ADUNIT_PREROLL();

    String ADUNIT_MIDROLL();

    String ADUNIT_POSTROLL();

    String EVENT_REQUEST_COMPLETE();

    String EVENT_SLOT_STARTED();

    String EVENT_SLOT_ENDED();

    enum IdType { CUSTOM, FW }

    enum VideoAssetDurationType { EXACT, VARIABLE }

    enum VideoAssetAutoPlayType { ATTENDED, UNATTENDED, NONE }

    enum VideoState { PLAYING, PAUSED, STOPPED, COMPLETED }

    enum TimePositionClass { PREROLL, MIDROLL, POSTROLL, OVERLAY, DISPLAY }
}
