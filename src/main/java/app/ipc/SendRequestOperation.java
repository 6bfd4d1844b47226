/*
 * API operation that passes requestType to the wearable service's sendRequest, together with a
 * ResultCallback2 tagged 4 that wraps this operation.
 */
package app.ipc;

import com.google.android.gms.common.api.Status;
import api.ApiClient;
import api.ApiResult;
import api.ClientBase;
import internal.ApiOperation;

public final class SendRequestOperation extends ApiOperation {
  public final int requestType;

  public SendRequestOperation(ApiClient client, int requestType) {
    super(client, 3);
    this.requestType = requestType;
  }

  @Override
  public final ApiResult createFailedResult(Status status) {
    // A failure yields a StatusDataResult holding the status, with null where the data would go.
    return new StatusDataResult(status, null);
  }

  @Override
  public final void doExecute(ClientBase client) {
    WearableClient wearableClient = (WearableClient) client;
    WearableService service = (WearableService) wearableClient.getService();
    service.sendRequest(new ResultCallback2(this, 4), this.requestType);
  }
}
