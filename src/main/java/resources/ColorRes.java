/*
 * Holds fixed integer color resource ids for white, black and two black variants.
 */
package resources;

public abstract class ColorRes {
    public static final int white = 2131100577;
    public static final int black = 2131099694;
    public static final int black10 = 2131099695;
    public static final int black33 = 2131099698;
}
