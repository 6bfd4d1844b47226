/*
 * Supplies either a screen-tracking action or a block list configuration for
 * ProgramDetailsFragment, chosen by index. The configuration is built from the fragment's state
 * each time invoke runs, so it reflects that state at call time.
 */
package app.solrevex.ui;

import com.ldf.gulli.view.domain.enums.ContextType;
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration;

import callbacks.BlockListCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.sound.SoundType;

public final class DetailsConfigurationProvider implements Function0<Object> {

    public final int index;
    public final ProgramDetailsFragment fragment;

    @Override
    public final Object invoke() {
        // Index 0 runs the tracking action and returns Unit; any other index returns a new
        // BlockListConfiguration.
        switch (this.index) {
            case 0 : {
                this.fragment.setPropertiesAndTrackScreen();
                return Unit.INSTANCE;
            }
            // The ninth argument is true only when the fragment's relatedContent is non-null.
            default : {
                // the trailing mask and null leave the remaining parameters at their defaults
                return new BlockListConfiguration(null, null, null, true, this.fragment.blockListFlag, false, SoundType.DETAILS, true, this.fragment.relatedContent != null, this.fragment.getContentType(), ContextType.DETAILS, 0, true, new BlockListCallback(0), false, 18471, null);
            }
        }
    }

    /**
     * The index fixes which branch every invoke takes.
     */
    public DetailsConfigurationProvider(ProgramDetailsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
