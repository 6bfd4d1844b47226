package app.profile;

public abstract class ProfileActionWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps each BinderStubBase ordinal, read at class load, to branch numbers 1 to 5. Any
        // constant not listed stays 0 and matches no branch.
        int[] mapping = new int[BinderStubBase.values().length];
        try {
            mapping[BinderStubBase.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BinderStubBase.PARENT_SPACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BinderStubBase.CHANGE_AVATAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BinderStubBase.CHANGE_PROFILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BinderStubBase.THEME_CUSTOMIZATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
