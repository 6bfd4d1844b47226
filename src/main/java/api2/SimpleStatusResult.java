package api2;

import com.google.android.gms.common.api.Status;

import commonapi.ApiResult;

/**
 * Generic status result
 */
public interface SimpleStatusResult extends ApiResult {
    /**
     * Returns a status returned by an API call.
     */
    @Override
    Status getStatus();
}
