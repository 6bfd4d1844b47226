/*
 * Builds the connected profile screen as one list of content blocks and publishes it through
 * blocksState. The list holds a profile header and theme block when a profile exists, then
 * download and bookmark sections split into video and audio, and a hint when bookmarks or
 * downloads are missing. Bookmarks, downloads and profile changes are collected in three
 * coroutines. Each stores its latest data and calls buildContentBlocks, which rebuilds the whole
 * list from the stored values.
 */
package com.ldf.gulli.view.presentation.ui.home.profile.connected

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.ThemeColor
import com.ldf.gulli.view.domain.model.audio
import com.ldf.gulli.view.domain.model.filterExcluded
import com.ldf.solrevex.view.domain.model.filteredBy
import com.ldf.solrevex.view.domain.model.resolvedMainColor
import com.ldf.solrevex.view.domain.model.resolvedStartColor
import com.ldf.solrevex.view.domain.model.isStar
import com.ldf.gulli.view.domain.model.video
import com.jaltevo.lanviren.exoplayer.MusicService
import h4.Dimens
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pc.ContentBlock
import pc.HintBlock
import pc.ProfileHeaderBlock
import pc.ThemeBlock
import r9.BlockBinder
import tc.ContentBlockFactory
import com.ldf.solrevex.view.util.manager.BookmarkManager
import wc.BaseContentViewModel
import xe.Session

class HomeProfileConnectedViewModel(
    private val session: Session,
    private val bookmarkManager: BookmarkManager,
    private val factory: ContentBlockFactory,
    private val musicService: MusicService
) : BaseContentViewModel() {

    /**
     * These hold the latest emissions from the bookmark and download observers, so a change in any
     * single source can rebuild every section.
     */
    private var freshBookmarks: List<Program> = emptyList()
    private var freshDownloads: List<DownloadedProgram> = emptyList()

    private val blocksFlow = MutableStateFlow<List<ContentBlock>>(emptyList())
    val blocksState = blocksFlow.asStateFlow()

    private var blocksJob: Job? = null

    private val _downloadsLiveData = MutableLiveData<Any>()
    val bookmarksLiveData: LiveData<Any> = _downloadsLiveData

    /**
     * Profile emissions carry no data here. They only trigger a rebuild that reads the current
     * profile again.
     */
    init {
        viewModelScope.launch { collectBookmarks() }
        viewModelScope.launch { collectDownloads() }
        viewModelScope.launch { collectProfile() }
    }

    private suspend fun collectBookmarks() = bookmarkManager.observeBookmarks().collect {
        freshBookmarks = it
        buildContentBlocks()
    }

    private suspend fun collectDownloads() = musicService.observeDownloads().collect {
        freshDownloads = it
        buildContentBlocks()
    }

    private suspend fun collectProfile() = session.currentProfileFlow.collect {
        buildContentBlocks()
    }

    private suspend fun buildContentBlocks() {
        // Items excluded by the current profile's customisation are removed from both lists before
        // they are split by type. With no profile or no customisation, nothing is excluded.
        val excluded = session.currentProfile?.customisation?.excluded ?: emptyList()
        val allBookmarks = freshBookmarks.filterExcluded(excluded)
        val allDownloads = freshDownloads.filterExcluded(excluded)

        val blocks = ArrayList<ContentBlock>()
        val videoBookmarks = allBookmarks.filteredBy(ContentType.VIDEO)
        val audioBookmarks = allBookmarks.filteredBy(ContentType.AUDIO)
        val videoDownloads = allDownloads.video()
        val audioDownloads = allDownloads.audio()
        // The header profile comes from the factory's session. When it is null, neither header nor
        // theme block is added, and the list starts at the download sections.
        val profile = factory.session.currentProfile
        val context = factory.context
        if (profile != null) {
            val themeManager = factory.themeManager
            // Star themes colour the header with the theme colour's start colour, which is null
            // when themeColor is null. All other themes use the classic main colour.
            val color = if (themeManager.theme.isStar()) {
                themeManager.themeColor?.resolvedStartColor
            } else {
                ThemeColor.CLASSIC_COLOR.resolvedMainColor
            }
            val headerBlock = ProfileHeaderBlock(profile, 13, color)
            headerBlock.setup(context)
            blocks.add(headerBlock)
            val themeBlock = ThemeBlock(themeManager.themeColor)
            themeBlock.topMargin = Dimens.dpToPx(20)
            blocks.add(themeBlock)
        }

        // Sections are appended in a fixed order: video downloads, audio downloads, video
        // bookmarks, audio bookmarks. Each section gets its own title, more-link key, content type
        // and icon.
        for (block in factory.createSection(
            BlockType.EDITO,
            context.getString(R.string.profile_connected_content_downloads_video),
            "LINK_MORE_VIDEO_DOWNLOAD",
            videoDownloads,
            ContentType.VIDEO,
            R.drawable.ic_download_arrow
        )) {
            blocks.add(block)
        }
        for (block in factory.createSection(
            BlockType.EDITO,
            context.getString(R.string.profile_connected_content_downloads_audio),
            "LINK_MORE_AUDIO_DOWNLOAD",
            audioDownloads,
            ContentType.AUDIO,
            R.drawable.ic_download_arrow
        )) {
            blocks.add(block)
        }
        for (block in factory.createSection(
            BlockType.EDITO,
            context.getString(R.string.profile_connected_content_favorites_video),
            "LINK_MORE_VIDEO_BOOKMARK",
            videoBookmarks,
            ContentType.VIDEO,
            R.drawable.ic_heart
        )) {
            blocks.add(block)
        }
        for (block in factory.createSection(
            BlockType.EDITO,
            context.getString(R.string.profile_connected_content_favorites_audio),
            "LINK_MORE_AUDIO_BOOKMARK",
            audioBookmarks,
            ContentType.AUDIO,
            R.drawable.ic_heart
        )) {
            blocks.add(block)
        }

        // Hint shown when there are no bookmarks or no downloads at all
        if (videoBookmarks.isEmpty() && audioBookmarks.isEmpty() || audioDownloads.isEmpty() && videoDownloads.isEmpty()) {
            // In the enclosing condition && binds tighter than ||. The hint therefore appears when
            // both bookmark lists are empty or both download lists are empty. Example: one video
            // bookmark and no downloads gives HintBlock with hasBookmarks true and hasDownloads
            // false.
            val hasBookmarks = videoBookmarks.isNotEmpty() || audioBookmarks.isNotEmpty()
            val hasDownloads = videoDownloads.isNotEmpty() || audioDownloads.isNotEmpty()
            val hintBlock = HintBlock(hasBookmarks, hasDownloads)
            hintBlock.topMargin = Dimens.dpToPx(30)
            BlockBinder.addBlock(blocks, context, hintBlock)
        }
        // Each rebuild replaces the whole list, and StateFlow collectors see only the most recent
        // one.
        blocksFlow.emit(blocks)
    }

}
