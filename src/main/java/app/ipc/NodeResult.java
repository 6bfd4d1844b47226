/*
 * Immutable response pairing a Status with a single CapabilityNode. Neither is checked, so both
 * are returned as given, null included.
 */
package app.ipc;

import com.google.android.gms.common.api.Status;
import api2.CapabilityNode;
import api2.NodeResponse;

public final class NodeResult implements NodeResponse {
  public final Status status;
  public final CapabilityNode node;

  public NodeResult(Status status, CapabilityNode node) {
    this.status = status;
    this.node = node;
  }

  @Override
  public final CapabilityNode getNode() {
    return this.node;
  }

  @Override
  public final Status getStatus() {
    return this.status;
  }
}
