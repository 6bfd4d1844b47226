/*
 * Coroutine body that, when run, either hands the metadata straight to the callback's
 * playPrerollAd or asks the service to update media by id and extras, passing a
 * MetadataDispatchFunction built from the same callback and metadata. The preroll path is taken
 * whenever mediaId or extras is null. create copies every captured field into a fresh instance
 * bound to a new continuation, and invoke calls create and then runs that instance at once. No
 * suspension point is reached, so a normal return is always Unit.
 */
package com.jaltevo.lanviren.exoplayer;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UpdateMediaLambda extends SuspendLambda implements Function2 {
    public final String mediaId;
    public final Bundle extras;
    public final MusicService service;
    public final MusicService.TransitionHandler callback;
    public final MediaMetadataCompat metadata;

    public UpdateMediaLambda(String mediaId, Bundle extras, MusicService service, MusicService.TransitionHandler callback, MediaMetadataCompat metadata, Continuation continuation) {
        // Arity 2 matches Function2: a coroutine scope plus a continuation.
        super(2, continuation);
        this.mediaId = mediaId;
        this.extras = extras;
        this.service = service;
        this.callback = callback;
        this.metadata = metadata;
    }

    @Override
    public final Continuation create(Object o2, Continuation continuation) {
        MusicService.TransitionHandler callback = this.callback;
        MediaMetadataCompat metadata = this.metadata;
        // The scope argument is ignored; only the captured values and the new continuation reach
        // the copy.
        return new UpdateMediaLambda(this.mediaId, this.extras, this.service, callback, metadata, continuation);
    }

    @Override 
    public final Object invoke(Object o, Object o2) {
        return ((UpdateMediaLambda) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        Bundle bundle;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure result, before either
        // callback path runs.
        ResultKt.throwOnFailure(obj);
        MediaMetadataCompat mediaMetadataCompat = this.metadata;
        MusicService.TransitionHandler callback = this.callback;
        String str = this.mediaId;
        // Example: mediaId null with non-null extras still plays the preroll here and never
        // reaches updateMedia.
        if (str == null) {
            callback.playPrerollAd(mediaMetadataCompat);
            return Unit.INSTANCE;
        }
        Bundle bundle2 = this.extras;
        if (bundle2 == null) {
            callback.playPrerollAd(mediaMetadataCompat);
        } else {
            MetadataDispatchFunction metadataDispatchFunction = new MetadataDispatchFunction(callback, mediaMetadataCompat);
            bundle = bundle2;
            // Reached only when both mediaId and extras are non-null; the third argument is always
            // false from this call site.
            this.service.updateMedia(str, bundle, false, metadataDispatchFunction);
        }
        return Unit.INSTANCE;
    }
}
