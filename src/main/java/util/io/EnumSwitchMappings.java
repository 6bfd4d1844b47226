package util.io;

// Maps each walk direction's ordinal to its switch case.
public abstract class EnumSwitchMappings {
  public static final int[] directionSwitchMapping;

  static {
    int[] mapping = new int[WalkDirection.values().length];
    // Each entry is guarded so a missing enum constant leaves its slot 0 instead of failing class
    // initialization.
    try {
      mapping[WalkDirection.TOP_DOWN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[WalkDirection.BOTTOM_UP.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    directionSwitchMapping = mapping;
  }
}
