/*
 * Maps StatusSwitch ordinals to switch case numbers. Only SUCCESS gets case 1; every other
 * constant stays 0, the default branch.
 */
package app.gamedetails;

import app.status.StatusSwitch;

public abstract class StatusSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[StatusSwitch.values().length];
        try {
            mapping[StatusSwitch.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
