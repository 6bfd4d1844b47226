/*
 * Abstract class that joins the singleton component with several Hilt entry points, so one
 * concrete subclass supplies every accessor: the Hilt worker factory, member injection into
 * SolrevexApp, builders for the retained-activity and service components, and the set returned for
 * the fragment context fix. No method has a body here, so all of that behaviour lives in the
 * subclass.
 */
package com.ldf.solrevex.view.presentation;

import androidx.hilt.work.HiltWorkerFactory;

import com.ldf.gulli.view.presentation.SolrevexApp;

import app.injection.SolrevexAppInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

public abstract class ApplicationBase implements SolrevexApp.WorkerFactoryEntryPoint, SolrevexAppInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {

    public ApplicationBase() {
    }

    @Override
    public abstract Set getDisableFragmentGetContextFix();

    @Override
    public abstract void injectSolrevexApp(SolrevexApp app);

    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    @Override
    public abstract HiltWorkerFactory workerFactory();

    /**
     * Takes an int that it never reads and leaves the object in the same state as the no-argument
     * constructor.
     */
    public ApplicationBase(int i) {
    }
}
