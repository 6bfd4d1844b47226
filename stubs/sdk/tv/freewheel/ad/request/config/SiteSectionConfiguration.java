// Stand-in for the FreeWheel ad SDK (tv.freewheel), which no registry serves. Only the members the app calls.
package tv.freewheel.ad.request.config;

import tv.freewheel.ad.interfaces.IConstants;

public class SiteSectionConfiguration {
    public final String id;
    public final IConstants.IdType idType;

    public SiteSectionConfiguration(String id, IConstants.IdType idType) {
        this.id = id;
        this.idType = idType;
    }
}
