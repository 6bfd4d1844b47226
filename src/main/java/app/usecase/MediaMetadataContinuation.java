/*
 * Continuation for SvodTokenizeUseCase.execute whose fields can keep the use case and a
 * MediaMetadataCompat across a suspension. invokeSuspend resumes by calling execute with null
 * metadata and this object.
 */
package app.usecase;

import android.support.v4.media.MediaMetadataCompat;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationImpl;

public final class MediaMetadataContinuation extends ContinuationImpl {
    public SvodTokenizeUseCase savedUseCase;
    public MediaMetadataCompat savedMetadata;
    public Object result;
    public int label;
    public final SvodTokenizeUseCase useCase;

    public MediaMetadataContinuation(SvodTokenizeUseCase svodTokenizeUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = svodTokenizeUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry, so the resumed value travels in this object rather than as an
        // argument.
        this.result = result;
        // Flags the continuation as resumed so execute() continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute((MediaMetadataCompat) null, this);
    }
}
