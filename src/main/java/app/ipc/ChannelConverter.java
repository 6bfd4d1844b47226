/*
 * Maps a ChannelResult to the channel form built by ChannelFactory.fromChannel; any other result
 * type fails the cast with ClassCastException.
 */
package app.ipc;

import api.core.ApiResult;
import util.ResultConverter;

public final class ChannelConverter implements ResultConverter
{
	public static final ChannelConverter instance;

	static {
		instance = new ChannelConverter();
	}

	@Override
	public final Object convert(final ApiResult apiResult) {
		return ChannelFactory.fromChannel(((ChannelResult)apiResult).channel);
	}
}
