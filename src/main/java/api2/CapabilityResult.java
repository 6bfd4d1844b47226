package api2;

import com.google.android.gms.common.api.Status;

import commonapi.ApiResult;

/**
 * Result holding the info of a single capability.
 */
public interface CapabilityResult extends ApiResult {
    /**
     * Returns the capability info for the requested capability.
     */
    CapabilityInfo getCapability();

    /**
     * Returns a status returned by an API call.
     */
    @Override
    Status getStatus();
}
