/*
 * Logs analytics events, has a send step, and manages d_2 listeners from b_2.
 */
package v2;

import com.obleno.common.analytics.AnalyticsEvent;

public interface c_2 extends b_2 {
    @Override
    void add(d_2 listener);

    void log(AnalyticsEvent analyticsEvent);

    @Override
    void remove(d_2 listener);

    void send();
}
