/*
 * Turns a finished asset request's result into an AssetWrapper; any result that is not an
 * AssetSource fails the cast with ClassCastException.
 */
package app.ipc;

import api.core.ApiResult;
import api2.AssetSource;
import util.ResultConverter;

public final class AssetConverter implements ResultConverter
{
	public static final AssetConverter instance;

	static {
		instance = new AssetConverter();
	}

	@Override
	public final Object convert(final ApiResult apiResult) {
		return new AssetWrapper((AssetSource)apiResult);
	}
}
