/*
 * Pairs attribute id arrays with index constants. Each GoX_name constant gives the position of
 * that attribute's id inside the GoX array. The indices run from 0 up to the array length minus
 * one: 0 to 21 for GoButton's 22 entries, 0 to 5 for GoImageButton, 0 to 4 for GoRecycler, and 0
 * for GoMenu and GoSwipeRefresh.
 */
package resources;

public abstract class StyleableRes {
    /**
     * Indices here point into GoButton only. For example, GoButton_bounce is 4, the slot holding
     * 2130968737.
     */
    public static final int GoButton_backgroundColor = 0;
    public static final int GoButton_backgroundColorEnd = 1;
    public static final int GoButton_bottomLeftRadius = 2;
    public static final int GoButton_bottomRightRadius = 3;
    public static final int GoButton_bounce = 4;
    public static final int GoButton_bounceDuration = 5;
    public static final int GoButton_bounceScale = 6;
    public static final int GoButton_collapseOnProgress = 7;
    public static final int GoButton_cornerRadius = 8;
    public static final int GoButton_font = 9;
    public static final int GoButton_gradientOrientation = 10;
    public static final int GoButton_progressTint = 11;
    public static final int GoButton_text = 12;
    public static final int GoButton_textAllCaps = 13;
    public static final int GoButton_textColor = 14;
    public static final int GoButton_textShadowColor = 15;
    public static final int GoButton_textShadowRadius = 16;
    public static final int GoButton_textShadowX = 17;
    public static final int GoButton_textShadowY = 18;
    public static final int GoButton_textSize = 19;
    public static final int GoButton_topLeftRadius = 20;
    public static final int GoButton_topRightRadius = 21;
    /**
     * The same attribute id can sit at a different position in another array. Here bounce is index
     * 1, the slot that also holds 2130968737, so never reuse a GoButton index.
     */
    public static final int GoImageButton_backgroundColor = 0;
    public static final int GoImageButton_bounce = 1;
    public static final int GoImageButton_bounceDuration = 2;
    public static final int GoImageButton_bounceScale = 3;
    public static final int GoImageButton_cornerRadius = 4;
    public static final int GoImageButton_src = 5;
    public static final int GoMenu_entryLayout = 0;
    public static final int GoRecycler_loaderColor = 0;
    public static final int GoRecycler_loaderSize = 1;
    public static final int GoRecycler_orientation = 2;
    public static final int GoRecycler_reverseLayout = 3;
    public static final int GoRecycler_spanCount = 4;
    public static final int GoSwipeRefresh_progressColor = 0;
    /**
     * Entries are in ascending order, and the index constants above follow it. Inserting or
     * reordering an entry shifts every later index, so the constants must change with it.
     */
    public static final int[] GoButton = new int[]{2130968668, 2130968669, 2130968731, 2130968733, 2130968737,
            2130968738, 2130968739, 2130968900, 2130969007, 2130969221, 2130969242, 2130969739, 2130969959,
            2130969960, 2130970003, 2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970089,
            2130970090};
    public static final int[] GoImageButton = new int[]{2130968668, 2130968737, 2130968738, 2130968739, 2130969007,
            2130969866};
    public static final int[] GoMenu = new int[]{2130969134};
    public static final int[] GoRecycler = new int[]{2130969469, 2130969470, 2130969669, 2130969764, 2130969848};
    public static final int[] GoSwipeRefresh = new int[]{2130969737};
}
