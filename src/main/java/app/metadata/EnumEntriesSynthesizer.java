package app.metadata;

/**
 * Shared single instance that always reports that enum entries can be synthesized.
 */
public final class EnumEntriesSynthesizer implements EnumEntriesSupport {

    public static final EnumEntriesSynthesizer INSTANCE = new EnumEntriesSynthesizer();

    @Override
    public final Boolean canSynthesizeEnumEntries() {
        return Boolean.TRUE;
    }

}
