/*
 * Listener that receives logged analytics events and send notices.
 */
package v2;

import com.obleno.common.analytics.AnalyticsEvent;

public interface d_2 {
    void onLog(AnalyticsEvent analyticsEvent);

    void onSend();
}
