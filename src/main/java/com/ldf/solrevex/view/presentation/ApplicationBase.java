package com.ldf.solrevex.view.presentation;

import builder.RetainedComponentBuilder;
import builder.ServiceComponentBuilder;

import com.ldf.gulli.view.presentation.SolrevexApp;
import component.ComponentHolder;

import app.injection.SolrevexAppInjector;

import java.util.Set;

import managers.AdsInjector;
import managers.ContextInjector;

import preview.CardPreviewInjector;

import worker.WorkerFactoryProvider;

/**
 * Declares no state; both constructors do nothing, and subclasses must supply every injector and
 * builder method below.
 */
public abstract class ApplicationBase implements SolrevexApp.AppInjector, SolrevexAppInjector,
        CardPreviewInjector, ContextInjector, AdsInjector.Listener, ComponentHolder {

    public ApplicationBase() {
    }

    @Override
    public abstract Set getDisableFragmentGetContextFix();

    @Override
    public abstract void injectSolrevexApp(SolrevexApp app);

    @Override
    public abstract RetainedComponentBuilder retainedComponentBuilder();

    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    @Override
    public abstract WorkerFactoryProvider workerFactory();

    /**
     * The int argument is ignored; this behaves the same as the no-argument constructor.
     */
    public ApplicationBase(int i) {
    }
}
