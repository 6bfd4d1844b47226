// Stand-in for the FreeWheel ad SDK (tv.freewheel), which no registry serves. Only the members the app calls.
package tv.freewheel.ad.interfaces;

import android.app.Activity;
import android.view.ViewGroup;
import java.util.ArrayList;
import tv.freewheel.ad.request.config.AdRequestConfiguration;

public interface IAdContext {
    void setActivity(Activity activity);

    void registerVideoDisplayBase(ViewGroup base);

    void loadExtension(String className);

    IConstants getConstants();

    void addEventListener(String type, IEventListener listener);

    void removeEventListener(String type, IEventListener listener);

    void setVideoState(IConstants.VideoState state);

    void submitRequestWithConfiguration(AdRequestConfiguration configuration, double timeout);

    ArrayList<ISlot> getSlotsByTimePositionClass(IConstants.TimePositionClass timePositionClass);
}
