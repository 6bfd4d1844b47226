/*
 * Sends an analytics Hit, with a Function1 callback passed alongside.
 */
package app.analytics2;

import app.analytics.Hit;
import kotlin.jvm.functions.Function1;

public interface HitSender {
    void sendHit(Hit hit, Function1 callback);
}
