package api2;

/**
 * Callback object registered using
 * {@link CapabilityClient#addListener}.
 */
public interface CapabilityCallback {
    /**
     * Invoked when the set of nodes providing the capability changes.
     */
    void onCapabilityChanged(CapabilityInfo capabilityInfo);
}
