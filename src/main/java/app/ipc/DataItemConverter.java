/*
 * Hands a finished result back as a DataItemHolder; any other result type fails the cast with
 * ClassCastException.
 */
package app.ipc;

import api.core.ApiResult;
import api2.DataItemHolder;
import util.ResultConverter;

public final class DataItemConverter implements ResultConverter
{
	public static final DataItemConverter instance;

	static {
		instance = new DataItemConverter();
	}

	@Override
	public final Object convert(final ApiResult apiResult) {
		return (DataItemHolder)apiResult;
	}
}
