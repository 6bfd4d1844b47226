/*
 * Callback contract for an InteractiveSession: one method returns a boolean for a coupon Uri, and
 * the others report an AdSkipAction and the session's finish.
 */
package ads;

import android.net.Uri;

import interactive.AdSkipAction;

public interface AdEventListener {
    boolean shouldOverrideCouponPresenting(InteractiveSession interactiveSession,
                                           Uri uri);

    void didReceiveInteractivityEvent(InteractiveSession interactiveSession,
                                      AdSkipAction interactiveActivityAction);

    void didFinish(InteractiveSession interactiveSession);
}
