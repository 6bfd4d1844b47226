/*
 * Re-exposes view id constants from R.id under the same names, so other code can refer to them
 * through this class. Each value is read from the R.id field rather than written as a literal, so
 * it follows whatever that field holds.
 */
package resources;

public abstract class IdRes {
    /**
     * Each field needs an R.id field of the same name to exist, or this class will not compile.
     * Removing a view id from the resources means removing its line here too.
     */
    public static final int background = R.id.background;
    public static final int bottom_left_top_right = R.id.bottom_left_top_right;
    public static final int bottom_right_top_left = R.id.bottom_right_top_left;
    public static final int bottom_top = R.id.bottom_top;
    public static final int collapsed_loading = R.id.collapsed_loading;
    public static final int horizontal = R.id.horizontal;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int initial = R.id.initial;
    public static final int left_right = R.id.left_right;
    public static final int loading = R.id.loading;
    public static final int progress = R.id.progress;
    public static final int recyclerView = R.id.recyclerView;
    public static final int right_left = R.id.right_left;
    public static final int root = R.id.root;
    public static final int subtitle = R.id.subtitle;
    public static final int swipeRefresh = R.id.swipeRefresh;
    public static final int tab_layout = R.id.tab_layout;
    public static final int text = R.id.text;
    public static final int title = R.id.title;
    public static final int top_bottom = R.id.top_bottom;
    public static final int top_left_bottom_right = R.id.top_left_bottom_right;
    public static final int top_right_bottom_left = R.id.top_right_bottom_left;
    public static final int transition_loading = R.id.transition_loading;
    public static final int transition_loading_collapsed = R.id.transition_loading_collapsed;
    public static final int vertical = R.id.vertical;
    public static final int view_pager = R.id.view_pager;
}
