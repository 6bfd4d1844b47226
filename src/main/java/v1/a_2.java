/*
 * On each constraint change, sends a result into a channel. When the key is constrained it sends
 * u1.c_2.a_2 carrying the tracker's a() value; otherwise it sends u1.b_2.INSTANCE.
 */
package v1;

import be.B0_2;
import be.C0_2;
import be.t_2;

public final class a_2 implements u1.a_2 {
    public final c_2 a;
    public final C0_2 b;

    public a_2(c_2 tracker, C0_2 channel) {
        a = tracker;
        b = channel;
    }

    @Override
    public final void onConstraintChanged(Object key) {
        c_2 constraintController = a;
        u1.c_2 constrained = constraintController.isConstrained(key) ? new u1.c_2.a_2(constraintController.a()) : u1.b_2.INSTANCE;
        t_2 sendChannel = (B0_2) b;
        // getClass serves only as a null check on the channel before the non-blocking trySend.
        sendChannel.getClass();
        sendChannel.trySend_JP2dKIU(constrained);
    }
}
