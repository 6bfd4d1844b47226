package com.ldf.solrevex.view.util.manager;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.future.ListenableWorker;

import worker.WorkerFactory;

/**
 * Redeclares create so that implementations must return a ListenableWorker.
 */
public interface BookmarkWorkerFactory extends WorkerFactory {
    @Override
    ListenableWorker create(Context ctx, WorkerParameters workerParams);
}
