package api2;

import com.google.android.gms.common.api.Status;

import java.io.InputStream;

import commonapi.ApiResult;
import commonapi.Releasable;

/**
 * Carries an input stream together with the call's Status. release frees what the result holds.
 */
public interface AssetStreamResult extends Releasable, ApiResult {
    InputStream getInputStream();

    /**
     * Returns a status returned by an API call.
     */
    @Override
    Status getStatus();

    /**
     * Releases the resources held by this result.
     */
    @Override
    void release();
}
