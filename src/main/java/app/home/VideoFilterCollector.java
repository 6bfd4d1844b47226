/*
 * Receives flow emissions for HomeViewModel and keeps only the video content. Mode 0 stores the
 * bookmarked programs filtered to ContentType.VIDEO, and any other mode stores the watched
 * episodes whose content type reports isVideo. After either update it asks the view model to emit
 * its data again, but only when the view model's blocks list is non-empty.
 */
package app.home;

import com.ldf.gulli.view.domain.enums.ContentType;
import com.ldf.solrevex.view.domain.model.Episode;
import com.ldf.solrevex.view.domain.model.EpisodeKt;
import com.ldf.solrevex.view.domain.model.Program;
import com.ldf.solrevex.view.domain.model.ProgramKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class VideoFilterCollector implements ce.p_2 {
    // 0 collects bookmarked programs, any other value collects watched episodes.
    public final int collectorType;
    public final HomeViewModel owner;

    public VideoFilterCollector(HomeViewModel homeViewModel, int collectorType) {
        this.collectorType = collectorType;
        this.owner = homeViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int type = this.collectorType;
        HomeViewModel homeViewModel = this.owner;
        switch (type) {
            case 0:
                List bookmarkedPrograms = (List) obj;
                List<Program> videoPrograms = ProgramKt.filteredBy(bookmarkedPrograms, ContentType.VIDEO);
                homeViewModel.videoBookmarks = videoPrograms;
                // The filtered list is stored before this check, so an update that arrives while
                // blocks is empty is kept rather than lost; it simply triggers no emission.
                if (!((Collection) homeViewModel.blocks).isEmpty()) {
                    HomeViewModel._access$emitData(homeViewModel);
                }
                return Unit.INSTANCE;
            default:
                List it = (List) obj;
                Iterable iterable = (Iterable) it;
                ArrayList arrayList = new ArrayList();
                // For example, three watched episodes of which one is not video leave two entries
                // in arrayList; an empty input stores an empty list.
                for (Object episode : iterable) {
                    if (EpisodeKt.getContentType((Episode) episode).isVideo()) {
                        arrayList.add(episode);
                    }
                }
                homeViewModel.videoWatched = arrayList;
                if (!((Collection) homeViewModel.blocks).isEmpty()) {
                    HomeViewModel._access$emitData(homeViewModel);
                }
                return Unit.INSTANCE;
        }
    }
}
