// Stand-in for the FreeWheel ad SDK (tv.freewheel), which no registry serves. Only the members the app calls.
package tv.freewheel.ad.interfaces;

import java.util.ArrayList;

public interface ISlot {
    void play();

    void pause();

    String getCustomId();

    String getAdUnit();

    double getTotalDuration();

    double getTimePosition();

    IConstants.TimePositionClass getSlotTimePositionClass();

    ArrayList<IAdInstance> getAdInstances();
}
