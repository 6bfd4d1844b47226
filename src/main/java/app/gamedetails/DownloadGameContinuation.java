/*
 * A coroutine body that passes the Game held by a DownloadGameAction to the view model's download
 * routine and then finishes without suspending. invoke builds a fresh instance through create and
 * runs it at once. invokeSuspend does the work.
 */
package app.gamedetails;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.theme.DownloadGameAction;

import com.ldf.solrevex.view.domain.model.Game;

import kotlin.Unit;
import nc.n_2;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DownloadGameContinuation extends SuspendLambda implements Function2 {
    public final DownloadGameAction $stateHolder;
    public final DownloadGameViewModel $this_loadGameDownload;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DownloadGameContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public DownloadGameContinuation(DownloadGameAction downloadGameAction, DownloadGameViewModel downloadGameViewModel, Continuation continuation) {
        super(2, continuation);
        this.$stateHolder = downloadGameAction;
        this.$this_loadGameDownload = downloadGameViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored, and each new instance reuses the action and view model
        // captured by this one.
        return new DownloadGameContinuation(this.$stateHolder, this.$this_loadGameDownload, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, so a failed resume never reaches the
        // download call.
        ResultKt.throwOnFailure(result);
        DownloadGameAction downloadGameAction = this.$stateHolder;
        // The field is declared as DownloadGameAction, so this test fails only for null, which
        // ends in the thrown n_2.
        if (!(downloadGameAction instanceof DownloadGameAction)) {
            throw new n_2(0);
        }
        Game game = downloadGameAction.game;
        DownloadGameViewModel._access$downloadGame(this.$this_loadGameDownload, game);
        return Unit.INSTANCE;
    }
}
