/*
 * Builds two lookup tables when the class loads. Each turns an AdSkipAction or
 * SpeechDetectionResult ordinal into a case number from 1 to 3 for use in switch statements.
 */
package ads;

import interactive.AdSkipAction;
import speech.SpeechDetectionResult;

// Switch tables mapping enum ordinals to case numbers.
public abstract class EventMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The array is sized to the enum's constant count at runtime, and any slot not assigned
        // below stays 0, which matches no case.
        int[] actionMapping = new int[AdSkipAction.values().length];
        // Each assignment is guarded on its own, so if one constant is missing at runtime only its
        // slot stays 0 and the others still map; SKIP_AD would still get 2.
        try {
            actionMapping[AdSkipAction.AD_WILL_BE_SKIPPED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[AdSkipAction.SKIP_AD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[AdSkipAction.EXTEND_AD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = actionMapping;
        int[] speechMapping = new int[SpeechDetectionResult.values().length];
        try {
            speechMapping[SpeechDetectionResult.DETECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            speechMapping[SpeechDetectionResult.NOT_DETECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            speechMapping[SpeechDetectionResult.NO_SPEECH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = speechMapping;
    }
}
