/*
 * A Kotlin suspend lambda of arity two, taking a scope and a continuation, that starts playback of
 * a downloaded episode through the app's music service connection. invoke builds a fresh instance
 * through create and runs invokeSuspend with Unit. invokeSuspend never suspends and returns Unit
 * once the play request is sent.
 */
package app.download.dialog;

import kotlin.jvm.functions.Function2;

import app.browser.MediaContext;
import app.browser.EpisodeMediaMetadataKt;

import androidx.core.os.BundleKt;

import kotlinx.coroutines.CoroutineScope;

import android.net.Uri;
import android.os.Bundle;

import com.ldf.gulli.view.data.download.DownloadManager2;
import com.ldf.solrevex.view.domain.model.Episode;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import app.lanviren.LanviRen;

/**
 * Rebuilds the whole playlist from viewModel.episodes, then starts playback at this episode's
 * downloaded file.
 */
public final class PlayDownloadedProgramCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadedProgramViewModel viewModel;
    public final Episode episode;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // create copies viewModel and episode into a new instance bound to the given continuation,
        // so each invocation runs on its own object.
        return ((PlayDownloadedProgramCoroutine) this.create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    public PlayDownloadedProgramCoroutine(DownloadedProgramViewModel viewModel, Episode episode, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.episode = episode;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlayDownloadedProgramCoroutine(viewModel, episode, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        DownloadedProgramViewModel viewModel = this.viewModel;
        ArrayList<Episode> listSongs = viewModel.getEpisodes();
        // collectionSizeOrDefault presizes the list to the episode count; 10 applies only to
        // iterables that are not collections.
        ArrayList mediaMetaData = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listSongs, 10));

        for (Episode item : listSongs) {
            // Each entry uses its own programId and its own complete download path. When
            // viewModel.program is null, all four program fields are passed as null.
            mediaMetaData.add(EpisodeMediaMetadataKt.toMediaMetadata(item,
                    MediaContext.Download,
                    item.getProgramId(),
                    viewModel.program != null ? viewModel.program.getImage() : null,
                    viewModel.program != null ? viewModel.program.getStartColor() : null,
                    viewModel.program != null ? viewModel.program.getEndColor() : null,
                    viewModel.program != null ? viewModel.program.getSubtitle() : null,
                    DownloadManager2.Companion.getCompleteDownloadPath(item.getLocalPath())).getBundle());
        }

        // The same path conversion used for the playlist entries, applied to this episode's local
        // path.
        String fileLocalPath = DownloadManager2.Companion.getCompleteDownloadPath(episode.getLocalPath());
        // The metadata list is sent as extras under a single key, next to the Uri passed to
        // playFromUri.
        Bundle args = BundleKt.bundleOf(new Pair("com.jaltevo.lanviren.custom.manual.playlist.key", mediaMetaData));

        LanviRen.Companion.get().getMusicServiceConnection().getTransportControls().playFromUri(Uri.parse(fileLocalPath), args);
        return Unit.INSTANCE;
    }
}
