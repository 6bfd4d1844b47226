package api2;

import java.util.Set;

/**
 * Information about a particular capability, including the set of nodes providing it.
 */
public interface CapabilityInfo {
    /**
     * Returns the capability name.
     */
    String getName();

    /**
     * Returns all nodes that have the capability.
     */
    Set<CapabilityNode> getNodes();
}
