/*
 * API operation that asks the wearable service about one node. Mode 0 calls requestNode with a
 * ResultCallback2 tagged 0, and any other mode calls requestNodeStatus with one tagged 14.
 */
package app.ipc;

import com.google.android.gms.common.api.Status;
import api.ApiClient;
import api.ApiResult;
import api.ClientBase;
import internal.ApiOperation;

public final class NodeOperation extends ApiOperation {
  public final int mode;
  public final String nodeId;

  public NodeOperation(ApiClient client, String nodeId, int mode) {
    super(client, 3);
    this.mode = mode;
    this.nodeId = nodeId;
  }

  @Override
  public final ApiResult createFailedResult(Status status) {
    // Both branches build the same StatusResult, so a failure carries only the status whatever the
    // mode.
    switch (this.mode) {
      case 0:
        return new StatusResult(status);
      default:
        return new StatusResult(status);
    }
  }

  @Override
  public final void doExecute(ClientBase client) {
    WearableClient wearableClient = (WearableClient) client;
    switch (this.mode) {
      case 0:
        ((WearableService) wearableClient.getService()).requestNode(new ResultCallback2(this, 0), this.nodeId);
        return;
      default:
        ((WearableService) wearableClient.getService()).requestNodeStatus(new ResultCallback2(this, 14), this.nodeId);
        return;
    }
  }
}
