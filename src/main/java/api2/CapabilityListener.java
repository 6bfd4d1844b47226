package api2;

/**
 * Listener object registered using
 * {@link CapabilityClient#addListener(CapabilityListener, Uri, int)} or
 * {@link CapabilityClient#addListener(CapabilityListener, String)}.
 */
public interface CapabilityListener extends CapabilityCallback {
    /**
     * Invoked when the set of nodes providing {@link CapabilityInfo#getName() the capability}
     * changes.
     */
    @Override
    void onCapabilityChanged(CapabilityInfo capabilityInfo);
}
