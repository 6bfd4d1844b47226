/*
 * Integer ids for three view tags. They are set in the static initializer, so they are not
 * compile-time constants and are not inlined into callers.
 */
package v0;

public abstract class b_2 {
    public static final int fragment_container_view_tag;
    public static final int special_effects_controller_view_tag;
    public static final int visible_removing_fragment_view_tag;

    static {
        fragment_container_view_tag = 2131362389;
        special_effects_controller_view_tag = 2131362969;
        visible_removing_fragment_view_tag = 2131363387;
    }
}
