package api2;

import com.google.android.gms.common.api.Status;

import java.util.Map;

import commonapi.ApiResult;

public interface CapabilityMapResult extends ApiResult {
    /**
     * Returns every capability the call found, each under a String key.
     */
    Map<String, CapabilityInfo> getAllCapabilities();

    /**
     * Returns a status returned by an API call.
     */
    @Override
    Status getStatus();
}
