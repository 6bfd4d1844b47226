/*
 * Static wrappers that each forward to one newer Android or Material call. They build ad-services
 * measurement requests, mark jobs as user-initiated, set up handwriting delegation and attach a
 * notification to a job. Three methods have empty bodies.
 */
package download;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.app.Notification;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.net.Uri;
import android.widget.EditText;

import com.google.android.material.search.SearchBar;
import com.ldf.gulli.view.data.download.DownloadJobService;

import java.util.ArrayList;

public abstract class ApiCompatHelper {
    // Intentionally empty.
    public static void emptyHook() {}

    // Intentionally empty.
    public static void emptyCallback() {}

    public static DeletionRequest.Builder newDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }

    public static WebSourceParams.Builder newWebSourceParamsBuilder(Uri registrationUri) {
        return new WebSourceParams.Builder(registrationUri);
    }

    public static WebTriggerParams.Builder newWebTriggerParamsBuilder(Uri registrationUri) {
        return new WebTriggerParams.Builder(registrationUri);
    }

    public static WebTriggerRegistrationRequest.Builder newWebTriggerRegistrationRequestBuilder(
            ArrayList<WebTriggerParams> webTriggerParams, Uri destination) {
        return new WebTriggerRegistrationRequest.Builder(webTriggerParams, destination);
    }

    /**
     * Sets the user-initiated flag on the builder passed in and returns the builder that
     * setUserInitiated gives back, so the call can be chained.
     */
    public static JobInfo.Builder setUserInitiated(JobInfo.Builder builder) {
        return builder.setUserInitiated(true);
    }

    // Intentionally empty.
    public static void emptyStub() {}

    /**
     * Sets the handwriting delegate flag to true; nothing here ever turns it off.
     */
    public static void enableHandwritingDelegate(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static void setHandwritingBoundsOffsets(SearchBar searchBar, float left, float right) {
        // Fixes the top and bottom offsets at zero, so only the horizontal offsets come from the
        // caller.
        float dimension = 0.0f;
        searchBar.setHandwritingBoundsOffsets(left, dimension, right, dimension);
    }

    public static void setServiceNotification(
            DownloadJobService jobService,
            JobParameters params,
            int notificationId,
            Notification notification) {
        // Fixes the policy argument at 1 for every caller, while the id and notification are
        // passed through unchanged.
        int jobEndNotificationPolicy = 1;
        jobService.setNotification(params, notificationId, notification, jobEndNotificationPolicy);
    }
}
