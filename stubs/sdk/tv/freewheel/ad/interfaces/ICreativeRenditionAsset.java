// Stand-in for the FreeWheel ad SDK (tv.freewheel), which no registry serves. Only the members the app calls.
package tv.freewheel.ad.interfaces;

public interface ICreativeRenditionAsset {
    String getURL();
}
