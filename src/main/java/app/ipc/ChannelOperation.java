/*
 * Covers two channel requests chosen by mode: mode 0 opens a channel through the service and
 * reports back through a ServiceCallback, and mode 1 removes a channel listener. The constructor
 * that is called sets mode, and path and target carry different values in each mode.
 */
package app.ipc;

import com.google.android.gms.common.api.Status;

import api.core.ApiClient;
import api.core.ApiResult;
import api.core.ClientBase;
import api2.ChannelListener;
import internal.ApiOperation;
import util.Checks;

public final class ChannelOperation extends ApiOperation
{
	  /**
	   * 0 opens a channel and 1 removes a listener; only the constructors set it.
	   */
	  public final int mode;
	  
	  /**
	   * In mode 0 this holds the node id from ChannelClientImpl.openChannel, and in mode 1 the
	   * listener path, which may be null.
	   */
	  public final String path;
	  /**
	   * Holds the channel path string in mode 0 and the listener in mode 1. It is cleared to null
	   * once a removal runs or fails.
	   */
	  public Object target;

	  public ChannelOperation(final ApiClient apiClient, final ChannelListener o, final String path) {
		  super(apiClient, 3);
		  this.mode = 1;
		  Checks.checkNotNull(o);
		  this.target = o;
		  this.path = path;
	  }

	  public ChannelOperation(final ApiClient apiClient, final String path, final String target) {
		  super(apiClient, 3);
		  this.mode = 0;
		  this.path = path;
		  this.target = target;
	  }

	  /**
	   * A failed open yields a ChannelResult with a null channel, so callers still get a status. A
	   * failed removal returns the Status itself.
	   */
	  public final ApiResult createFailedResult(final Status status) {
		  switch (this.mode) {
		  default: {
			  this.target = null;
			  return status;
		  }
		  case 0: {
			  return new ChannelResult(status, null);
		  }
		  }
	  }

	  public final void doExecute(final ClientBase clientBase) {
		switch (mode) {
		default: {
			final WearableClient wearableClient = (WearableClient)clientBase;
			final ChannelListener listener = (ChannelListener)target;
			final String path = this.path;
			wearableClient.removeChannelListener(this, listener, path);
			this.target = null;
			break;
		}
		// Here path holds the node id and target the channel path, as
		// ChannelClientImpl.openChannel passes them.
		case 0: {
				((WearableService)((WearableClient)clientBase).getService()).openChannel(new ServiceCallback(this, 12), this.path, (String)target);
			break;
		}
		}
	  }
}
