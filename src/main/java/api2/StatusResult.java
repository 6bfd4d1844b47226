package api2;

import com.google.android.gms.common.api.Status;

import commonapi.ApiResult;

/**
 * A result whose only content is the Status of the call.
 */
public interface StatusResult extends ApiResult {
    /**
     * Returns a status returned by an API call.
     */
    @Override
    Status getStatus();
}
