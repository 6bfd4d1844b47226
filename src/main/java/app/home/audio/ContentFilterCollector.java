/*
 * Receives each list emitted by a flow, keeps only the audio items and stores them on
 * HomeViewModel, as bookmarks or as watched episodes depending on kind. Every emission replaces
 * the stored list. The view model is asked to emit its data again only once its blocks list has
 * entries.
 */
package app.home.audio;

import com.ldf.gulli.view.domain.enums.ContentType;
import com.ldf.solrevex.view.domain.model.Episode;
import com.ldf.solrevex.view.domain.model.EpisodeKt;
import com.ldf.solrevex.view.domain.model.Program;
import com.ldf.solrevex.view.domain.model.ProgramKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ce.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class ContentFilterCollector implements FlowCollector {

    // 0: collects audio bookmarks, otherwise watched audio episodes
    public final int kind;
    public final HomeViewModel viewModel;

    /**
     * Any kind other than 0 selects the watched-episodes branch, so a value such as 1 or 7 behaves
     * the same.
     */
    public ContentFilterCollector(HomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.viewModel = homeViewModel;
    }

    @Override // ce.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        HomeViewModel homeViewModel = this.viewModel;
        switch (i) {
            case 0:
                // The emitted object must be a List of Program, or the cast fails.
                // ProgramKt.filteredBy with AUDIO produces the list that replaces audioBookmarks.
                List<Program> filteredBy = ProgramKt.filteredBy((List) obj, ContentType.AUDIO);
                homeViewModel.audioBookmarks = filteredBy;
                // With empty blocks the filtered list is still stored, but no emission happens.
                // With three blocks, emitData runs at once.
                if (!((Collection) homeViewModel.blocks).isEmpty()) {
                    HomeViewModel._access$emitData(homeViewModel);
                }
                // Returning Unit.INSTANCE directly means emit finishes without suspending.
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                ArrayList arrayList = new ArrayList();
                // Keeps input order. An empty or all-video list yields an empty audioWatched,
                // which still replaces the previous one.
                for (Object obj2 : list) {
                    if (EpisodeKt.getContentType((Episode) obj2).isAudio()) {
                        arrayList.add(obj2);
                    }
                }
                homeViewModel.audioWatched = arrayList;
                if (!((Collection) homeViewModel.blocks).isEmpty()) {
                    HomeViewModel._access$emitData(homeViewModel);
                }
                return Unit.INSTANCE;
        }
    }
}
