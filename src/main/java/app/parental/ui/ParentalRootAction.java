/*
 * Deferred action on a ParentalRootFragment, with its behaviour chosen by type. Type 0 builds and
 * returns a profiles BlockAdapter. Every other type updates the fragment's properties, tracks the
 * screen and returns Unit.
 */
package app.parental.ui;

import com.ldf.gulli.view.domain.enums.BlockType;
import com.ldf.gulli.view.domain.enums.ContentType;
import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment;

import app.ui.viewholder.BlockAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ParentalRootAction implements Function0 {

    public final int type;

    public final ParentalRootFragment $onActionClick;

    public ParentalRootAction(ParentalRootFragment parentalRootFragment, int type) {
        this.type = type;
        this.$onActionClick = parentalRootFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The fragment fills both the first and the last argument, and the content type is
                // fixed to OTHER.
                return new BlockAdapter($onActionClick, BlockType.PROFILES, ContentType.OTHER, $onActionClick);
            default:
                // Returns Unit after the side effect, so callers always get a Kotlin function
                // result.
                $onActionClick.setPropertiesAndTrackScreen();
                return Unit.INSTANCE;
        }
    }
}
