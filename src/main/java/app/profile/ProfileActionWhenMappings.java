package app.profile;

public abstract class ProfileActionWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps each ProfileAction ordinal, read at class load, to branch numbers 1 to 5. Any
        // constant not listed stays 0 and matches no branch.
        int[] mapping = new int[ProfileAction.values().length];
        try {
            mapping[ProfileAction.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProfileAction.PARENT_SPACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProfileAction.CHANGE_AVATAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProfileAction.CHANGE_PROFILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProfileAction.THEME_CUSTOMIZATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
