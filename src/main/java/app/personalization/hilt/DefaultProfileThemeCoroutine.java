/*
 * Coroutine body that sets the default profile theme on ThemeViewModel and returns Unit in one
 * step, never suspending. create copies the two captured values into a fresh instance for each
 * continuation, and invoke runs create and then invokeSuspend, so each call works on its own
 * object.
 */
package app.personalization.hilt;

import kotlin.coroutines.Continuation;

import app.coroutines2.SuspendLambda;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.theme.ApplyPersonalizationEvent;

public final class DefaultProfileThemeCoroutine extends SuspendLambda implements Function2 {
    public final ApplyPersonalizationEvent $profileTheme;
    public final ThemeViewModel themeSetter;

    public DefaultProfileThemeCoroutine(ApplyPersonalizationEvent themeApplier, ThemeViewModel themeViewModel, Continuation continuation) {
        super(2, continuation);
        this.$profileTheme = themeApplier;
        this.themeSetter = themeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DefaultProfileThemeCoroutine(this.$profileTheme, this.themeSetter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DefaultProfileThemeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        // instanceof is false only when $profileTheme is null, so a null event throws nc.n_2 and
        // the theme is left unchanged.
        if (!(this.$profileTheme instanceof ApplyPersonalizationEvent)) {
            throw new nc.n_2(0);
        }
        // Goes through the static accessor with the captured view model; the event itself is only
        // checked, not passed on.
        ThemeViewModel._access$setDefaultProfileTheme(this.themeSetter);
        return Unit.INSTANCE;
    }
}
