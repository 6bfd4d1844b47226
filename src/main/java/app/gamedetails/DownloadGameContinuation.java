package app.gamedetails;

import Cc.p_2;

import Zd.U_2;

import app.theme.DownloadGameAction;

import com.ldf.solrevex.view.domain.model.Game;

import nc.M_2;
import nc.n_2;
import nc.t_2;

import context.e_2;

import tc.a_2;

import app.coroutines2.k_2;

/**
 * Coroutine body that starts the download for the game held by the captured action.
 */
public final class DownloadGameContinuation extends k_2 implements p_2 {
    public final DownloadGameAction $stateHolder;
    public final DownloadGameViewModel $this_loadGameDownload;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation builds a fresh instance through create, so no run reuses another's
        // state.
        return ((DownloadGameContinuation) create((U_2) scope, (e_2) completion)).invokeSuspend(M_2.INSTANCE);
    }

    public DownloadGameContinuation(DownloadGameAction downloadGameAction, DownloadGameViewModel downloadGameViewModel, e_2 continuation) {
        super(2, continuation);
        this.$stateHolder = downloadGameAction;
        this.$this_loadGameDownload = downloadGameViewModel;
    }

    @Override
    public final e_2 create(Object value, e_2 continuation) {
        return new DownloadGameContinuation(this.$stateHolder, this.$this_loadGameDownload, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any work is done.
        t_2.throwOnFailure(result);
        DownloadGameAction downloadGameAction = this.$stateHolder;
        // Fails only when the action is null, since instanceof is false only then.
        if (!(downloadGameAction instanceof DownloadGameAction)) {
            throw new n_2(0);
        }
        Game game = downloadGameAction.game;
        DownloadGameViewModel._access$downloadGame(this.$this_loadGameDownload, game);
        // Completes in one step with no suspension point.
        return M_2.INSTANCE;
    }
}
