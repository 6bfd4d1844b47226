/*
 * Constraint checks on a WorkSpec, plus tracking for a p1.g_2 constraint set.
 */
package v1;

import androidx.work.impl.model.WorkSpec;

import ce.o_2;

public interface f_2 {
    boolean hasConstraint(WorkSpec workSpec);

    boolean isCurrentlyConstrained(WorkSpec workSpec);

    o_2 track(p1.g_2 constraints);
}
