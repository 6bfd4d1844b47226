// Stand-in for the FreeWheel ad SDK (tv.freewheel), which no registry serves. Only the members the app calls.
// The ad server here answers every request with no ad, so the player goes straight to content.
package tv.freewheel.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.request.config.AdRequestConfiguration;

public class AdManager implements IAdManager {
    private int networkId;

    public static IAdManager getInstance(Context context) {
        return new AdManager();
    }

    @Override
    public void setNetwork(int networkId) {
        this.networkId = networkId;
    }

    @Override
    public IAdContext newContext() {
        return new AdContext();
    }

    static final class AdContext implements IAdContext {
        private final IConstants constants = new Constants();
        private final Map<String, List<IEventListener>> listeners = new HashMap<>();
        private IConstants.VideoState videoState;
        private AdRequestConfiguration lastRequest;

        /**
         * All three do nothing in this stub; FreeWheel keeps the activity and display base for
         * rendering slots and loads the named extension.
         */
        @Override public void setActivity(Activity activity) { }
        @Override public void registerVideoDisplayBase(ViewGroup base) { }
        @Override public void loadExtension(String className) { }
        @Override public IConstants getConstants() { return constants; }

        @Override
        public void addEventListener(String type, IEventListener listener) {
            List<IEventListener> list = listeners.get(type);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(type, list);
            }
            if (!list.contains(listener)) list.add(listener);
        }

        @Override
        public void removeEventListener(String type, IEventListener listener) {
            List<IEventListener> list = listeners.get(type);
            if (list != null) list.remove(listener);
        }

        @Override public void setVideoState(IConstants.VideoState state) { videoState = state; }

        /** No ad: the request completes at once with no slot. */
        @Override
        public void submitRequestWithConfiguration(AdRequestConfiguration configuration, double timeout) {
            lastRequest = configuration;
            // Fires at once with null data, before this call returns, and ignores the timeout;
            // FreeWheel answers later with a data map holding the success flag.
            final String type = constants.EVENT_REQUEST_COMPLETE();
            List<IEventListener> list = listeners.get(type);
            if (list == null) return;
            IEvent event = new IEvent() {
                @Override public String getType() { return type; }
                @Override public Object getData() { return null; }
            };
            for (IEventListener l : new ArrayList<>(list)) l.run(event);
        }

        @Override
        public ArrayList<ISlot> getSlotsByTimePositionClass(IConstants.TimePositionClass timePositionClass) {
            return new ArrayList<>();
        }
    }

    static final class Constants implements IConstants {
        @Override public String ADUNIT_PREROLL() { return "preroll"; }
        @Override public String ADUNIT_MIDROLL() { return "midroll"; }
        @Override public String ADUNIT_POSTROLL() { return "postroll"; }
        @Override public String EVENT_REQUEST_COMPLETE() { return "requestComplete"; }
        @Override public String EVENT_SLOT_STARTED() { return "slotStarted"; }
        @Override public String EVENT_SLOT_ENDED() { return "slotEnded"; }
    }
}
