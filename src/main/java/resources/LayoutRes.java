/*
 * Holds fixed integer layout resource ids for the pager and recycler fragments, the loader and
 * default menu items, and the text and image button layouts.
 */
package resources;

public abstract class LayoutRes {
    public static final int fragment_go_pager = 2131558625;
    public static final int fragment_go_recycler = 2131558626;
    public static final int item_loader = 2131558692;
    public static final int item_menu_default = 2131558693;
    public static final int layout_button = 2131558721;
    public static final int layout_image_button = 2131558722;
}
