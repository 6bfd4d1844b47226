/*
 * Singleton exposing a fixed two-entry set, kotlin.internal.NoInfer and kotlin.internal.Exact,
 * built once at class load.
 */
package ud;

import java.util.Set;

public final class t_2 {
    public static final t_2 INSTANCE = new t_2();
    public static final Set a = oc.p_2.c1(new rd.c_2[]{new rd.c_2("kotlin.internal.NoInfer"),
            new rd.c_2("kotlin.internal.Exact")});

    public final Set<rd.c_2> getInternalAnnotationsForResolve() {
        return a;
    }
}
