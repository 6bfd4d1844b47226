/*
 * Immutable response pairing a Status with a raw list of nodes. getNodes hands that same list back
 * as List<CapabilityNode> without checking its elements.
 */
package app.ipc;

import com.google.android.gms.common.api.Status;
import api2.CapabilityNode;
import api2.NodeListResponse;

import java.util.List;

public final class NodeListResult implements NodeListResponse {
  public final Status status;
  public final List nodes;

  public NodeListResult(Status status, List nodes) {
    this.status = status;
    this.nodes = nodes;
  }

  @Override
  public final List<CapabilityNode> getNodes() {
    return this.nodes;
  }

  @Override
  public final Status getStatus() {
    return this.status;
  }
}
