package com.jaltevo.lanviren.exoplayer;

import Cc.p_2;

import Zd.U_2;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

import nc.M_2;
import nc.t_2;

import app.coroutines2.k_2;

import context.e_2;

import tc.a_2;

public final class UpdateMediaLambda extends k_2 implements p_2 {
    public final String mediaId;
    public final Bundle extras;
    public final MusicService service;
    public final MusicService.TransitionHandler callback;
    public final MediaMetadataCompat metadata;

    public UpdateMediaLambda(String mediaId, Bundle extras, MusicService service, MusicService.TransitionHandler callback, MediaMetadataCompat metadata, e_2 continuation) {
        super(2, continuation);
        this.mediaId = mediaId;
        this.extras = extras;
        this.service = service;
        this.callback = callback;
        this.metadata = metadata;
    }

    @Override
    public final e_2 create(Object o2, e_2 continuation) {
        MusicService.TransitionHandler callback = this.callback;
        MediaMetadataCompat metadata = this.metadata;
        return new UpdateMediaLambda(this.mediaId, this.extras, this.service, callback, metadata, continuation);
    }

    @Override 
    public final Object invoke(Object o, Object o2) {
        // The first argument is only cast, never stored. create copies the captured fields into a
        // fresh instance, so each call runs on its own instance.
        return ((UpdateMediaLambda) create((U_2) o, (e_2) o2)).invokeSuspend(M_2.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        Bundle bundle;
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        // A failure passed in is rethrown before any work starts. This body never suspends, and
        // every path returns M_2.INSTANCE.
        t_2.throwOnFailure(obj);
        MediaMetadataCompat mediaMetadataCompat = this.metadata;
        MusicService.TransitionHandler callback = this.callback;
        String str = this.mediaId;
        // With no mediaId, or no extras, nothing is loaded and playPrerollAd receives the metadata
        // directly.
        if (str == null) {
            callback.playPrerollAd(mediaMetadataCompat);
            return M_2.INSTANCE;
        }
        Bundle bundle2 = this.extras;
        if (bundle2 == null) {
            callback.playPrerollAd(mediaMetadataCompat);
        } else {
            MetadataDispatchFunction metadataDispatchFunction = new MetadataDispatchFunction(callback, mediaMetadataCompat);
            bundle = bundle2;
            this.service.updateMedia(str, bundle, false, metadataDispatchFunction);
        }
        return M_2.INSTANCE;
    }
}
