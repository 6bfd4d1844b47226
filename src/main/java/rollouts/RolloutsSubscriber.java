/*
 * Contract for registering a RolloutsStateListener under a given string.
 */
package rollouts;

import rolloutsstate.RolloutsStateListener;

public interface RolloutsSubscriber {
    void registerRolloutsStateSubscriber(String str, RolloutsStateListener rolloutsStateListener);
}
