/*
 * Coroutine body that shows the game details bottom sheet for one game on a MainActivity, unless a
 * fragment tagged GameDetailsBottomSheet already exists there. It never suspends, so it returns
 * Unit on its first run.
 */
package app.billing;

import app.gamedetails.GameDetailsBottomSheet;

import com.ldf.solrevex.view.domain.model.Game;
import com.ldf.gulli.view.presentation.ui.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GameDetailsSheetCoroutine extends SuspendLambda implements Function2 {
    public final MainActivity $this_showGameDetailsBottomSheet;
    public final Game $game;

    public GameDetailsSheetCoroutine(Game game, MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.$game = game;
        this.$this_showGameDetailsBottomSheet = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new GameDetailsSheetCoroutine(this.$game, this.$this_showGameDetailsBottomSheet, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per call keeps each launch's continuation separate from this one.
        return ((GameDetailsSheetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any UI work.
        ResultKt.throwOnFailure(obj);
        // The tag lookup keeps repeated calls from stacking a second sheet over one already shown.
        if (this.$this_showGameDetailsBottomSheet.getSupportFragmentManager().findFragmentByTag("GameDetailsBottomSheet") == null) {
            GameDetailsBottomSheet.Companion.create(this.$game).show(this.$this_showGameDetailsBottomSheet.getSupportFragmentManager(), "GameDetailsBottomSheet");
        }
        return Unit.INSTANCE;
    }
}
