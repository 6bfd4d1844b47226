/*
 * Two switch tables. The first numbers the A_2 constants PLAIN as 1 and HTML as 2. The second
 * numbers the w_2 constants ALL as 1, ONLY_NON_SYNTHESIZED as 2 and NONE as 3.
 */
package ud;

public abstract class m_2 {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] mapping = new int[A_2.values().length];
        try {
            mapping[A_2.PLAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[A_2.HTML.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
        // Sized by w_2, so the second table does not depend on the first; each try leaves a
        // missing constant at 0.
        int[] secondMapping = new int[w_2.values().length];
        try {
            secondMapping[w_2.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            secondMapping[w_2.ONLY_NON_SYNTHESIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            secondMapping[w_2.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = secondMapping;
    }
}
