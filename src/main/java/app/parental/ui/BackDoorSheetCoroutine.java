package app.parental.ui;

import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment;

import app.sheets.BackDoorBottomSheet;

public final class BackDoorSheetCoroutine extends uc.k_2 implements Cc.p_2 {

    public final ParentalRootFragment $fragment;

    public BackDoorSheetCoroutine(ParentalRootFragment fragment, sc.e_2 continuation) {
        super(2, continuation);
        this.$fragment = fragment;
    }

    @Override
    public final sc.e_2 create(Object obj, sc.e_2 continuation) {
        return new BackDoorSheetCoroutine(this.$fragment, continuation);
    }

    @Override
    public final Object invoke(Object invoker, Object obj) {
        // Each invoke runs a new copy made by create, so no state carries over between runs.
        return ((BackDoorSheetCoroutine) create((Zd.U_2) invoker, (sc.e_2) obj)).invokeSuspend(nc.M_2.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        tc.a_2 coroutineSingletons = tc.a_2.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, before the counter is reset or the sheet is shown.
        nc.t_2.throwOnFailure(obj);
        ParentalRootFragment parentalRootFragment = this.$fragment;
        // The counter resets before the sheet opens, so counting starts again from zero.
        parentalRootFragment.backdoorTrigger = 0;
        // Shown on the parent fragment manager under the fixed tag "BackDoorBottomSheet".
        new BackDoorBottomSheet().show(parentalRootFragment.getParentFragmentManager(), "BackDoorBottomSheet");
        return nc.M_2.INSTANCE;
    }
}
