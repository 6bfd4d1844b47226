/*
 * Checks arguments and turns channel requests into queued work. Adding a listener filters on the
 * channel event action and goes through MessageOperation. Opening a channel and removing a
 * listener each enqueue a ChannelOperation on the given client.
 */
package app.ipc;

import android.content.IntentFilter;

import api.core.ApiClient;
import api.core.PendingApiResult;
import api2.ChannelClient;
import api2.ChannelListener;
import util.Checks;

public final class ChannelClientImpl implements ChannelClient
{
	public ChannelClientImpl() {}

	public ChannelClientImpl(final int i) {}

	@Override
	public final PendingApiResult addListener(final ApiClient apiClient, final ChannelListener channelListener) {
		Checks.checkNotNull(apiClient, "client is null");
		Checks.checkNotNull(channelListener, "listener is null");
		
		final IntentFilter[] array = { IntentFilters.createFilter("com.google.android.gms.wearable.CHANNEL_EVENT") };
		return MessageOperation.enqueueListener(apiClient, new IntentFilterDispatcher(array, 1), channelListener);
	}

	@Override
	public final PendingApiResult openChannel(final ApiClient apiClient, final String s, final String s2) {
		Checks.checkNotNull(apiClient, "client is null");
		Checks.checkNotNull(s, "nodeId is null");
		Checks.checkNotNull(s2, "path is null");
		// The node id goes into ChannelOperation's path field and the channel path into target.
		// doExecute passes them to the service in that order.
		return apiClient.enqueue(new ChannelOperation(apiClient, s, s2));
	}

	@Override
	public final PendingApiResult removeListener(final ApiClient apiClient, final ChannelListener channelListener) {
		Checks.checkNotNull(apiClient, "client is null");
		Checks.checkNotNull(channelListener, "listener is null");
		// A null path here means doExecute calls removeChannelListener with a null path.
		return apiClient.enqueue(new ChannelOperation(apiClient, channelListener, null));
	}
}
