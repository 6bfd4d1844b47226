/*
 * Supplier for the classic color fragment: each invoke reads the value behind the fragment's
 * viewModelLazy, cast to ChooseClassicColorFragmentArgs, and returns one of its fields chosen by
 * the variant fixed at construction.
 */
package app.ui.classiccolor;

import kotlin.jvm.functions.Function0;

import com.ldf.gulli.view.presentation.ui.personalization.chooseclassiccolor.ChooseClassicColorFragment;

import core.Lazy;

public final class ClassicColorProvider implements Function0 {
    public final int variant;
    public final ChooseClassicColorFragment fragment;

    public ClassicColorProvider(ChooseClassicColorFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Variant 0 yields themeColors, and any other value, such as 1, yields theme. The lazy
        // value is fetched on every call, not at construction.
        switch (variant) {
            case 0:
                return ((ChooseClassicColorFragmentArgs) ((Lazy) fragment.viewModelLazy).getValue()).themeColors;
            default:
                return ((ChooseClassicColorFragmentArgs) ((Lazy) fragment.viewModelLazy).getValue()).theme;
        }
    }
}
