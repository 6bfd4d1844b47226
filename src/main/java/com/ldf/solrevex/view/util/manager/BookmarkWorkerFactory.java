/*
 * Hilt assisted factory contract that builds a ListenableWorker from a Context and its
 * WorkerParameters.
 */
package com.ldf.solrevex.view.util.manager;

import android.content.Context;

import androidx.work.WorkerParameters;

import androidx.work.ListenableWorker;

import androidx.hilt.work.WorkerAssistedFactory;

public interface BookmarkWorkerFactory extends WorkerAssistedFactory {
    @Override
    ListenableWorker create(Context ctx, WorkerParameters workerParams);
}
