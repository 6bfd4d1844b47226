package app.analytics2;

import app.analytics.Hit;
import app.functional.Invoker1;

/**
 * Implementations get the hit plus a one-argument callback to invoke.
 */
public interface HitSender {
    void sendHit(Hit hit, Invoker1 callback);
}
