/*
 * Pairs a request status with the opened channel. status is checked on construction, while channel
 * is null for a failed open, as ChannelOperation.createFailedResult builds it.
 */
package app.ipc;

import com.google.android.gms.common.api.Status;

import api2.Channel;
import api2.ChannelResultApi;
import util.Checks;

public final class ChannelResult implements ChannelResultApi
{
	public final Channel channel;
	public final Status status;

	public ChannelResult(final Status status, final Channel channel) {
		super();
		Checks.checkNotNull(status);
		this.status = status;
		this.channel = channel;
	}

	public final Channel getChannel() {
		return this.channel;
	}

	public final Status getStatus() {
		return this.status;
	}
}
