/*
 * Coroutine body that finishes one download job: it keeps the service and the job's info, and when
 * run it calls cancel on an o0_2 built from the service's base context, then calls jobFinished
 * with the job's parameters.
 */
package com.ldf.solrevex.view.data.download;

import com.ldf.gulli.view.data.download.DownloadJobService;
import kotlin.jvm.functions.Function2;

import L.o0_2;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DownloadJobFinisher extends SuspendLambda implements Function2 {
    public final DownloadJobService $this_apply;
    public final DownloadJobHandler.JobInfo $jobInfo;

    public DownloadJobFinisher(DownloadJobService downloadJobService, DownloadJobHandler.JobInfo jobInfo, Continuation continuation) {
        super(2, continuation);
        this.$this_apply = downloadJobService;
        this.$jobInfo = jobInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Each coroutine start gets a fresh instance bound to the new continuation, carrying the
        // same service and job info.
        return new DownloadJobFinisher(this.$this_apply, this.$jobInfo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadJobFinisher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed result, so the cancel and finish steps never
        // run after an error.
        ResultKt.throwOnFailure(obj);
        // Cancel the entry tied to this job's id, then report the job as done without rescheduling.
        Context baseContext = this.$this_apply.getBaseContext();
        o0_2 manager = new o0_2(baseContext);
        manager.cancel(null, this.$jobInfo.params.getJobId());
        this.$this_apply.jobFinished(this.$jobInfo.params, false);
        return Unit.INSTANCE;
    }
}
