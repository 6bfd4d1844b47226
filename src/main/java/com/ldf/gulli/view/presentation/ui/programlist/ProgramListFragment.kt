/*
 * A screen that shows one content type as a grid of content items. initFlow subscribes to the view
 * model's UI state and header title, then asks for the first page with contentType and contentKey.
 * While loading, the progress view is shown. On success the items go to the adapter, and on
 * failure a toast is shown. initUI builds the grid, paints the header gradient from the theme and
 * then overrides it for download and bookmark tags, and restores the root layout's saved progress.
 * onDestroyView stores that progress. Item clicks are tracked and lead to a destination chosen by
 * the item's class.
 */
package com.ldf.gulli.view.presentation.ui.programlist

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics4.ClickArea
import app.analytics4.CategoryDetails
import app.analytics4.ClickContext
import app.analytics4.PianoAnalytics.ParcelableValue
import app.analytics4.PianoSetProperties
import app.analytics4.PianoTrackClickEvent
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentProgramListBinding
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.AudioPlaylist
import com.ldf.gulli.view.domain.model.Content
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.resolvedEndColor
import com.ldf.solrevex.view.domain.model.resolvedStartColor
import com.ldf.gulli.view.presentation.ui.common.base.Configuration
import app.result.ListResult2.Loading as LoadingState
import app.result.ListResult2 as UIState
import app.ext2.applyToAllConstrainSets
import app.ext2.collectOnViewLifecycleScope
import app.ext2.formatForTracking
import app.ext2.getDimens
import app.ext2.getSafeNavController
import app.ext2.isSafe
import app.ext2.navigate
import androidx.core.graphics.Insets
import app.ext2.getViewLifecycleScope
import toast.Toaster
import programlist.ContentClickListener
import programlist.ProgramListAdapter
import programlist.ProgramListFragmentArgs
import programlist.ProgramListFragmentBase
import programlist.ProgramListHolder
import programlist.ProgramListSupplier
import programlist.ProgramListViewModel
import app.sound.SoundType
import app.ui.gone
import app.ui.toPx
import app.ui.visible
import app.ui.viewmodel.ViewStateViewModel.ViewState
import app.scroll.AudioPlaylistView
import app.scroll.EndlessScrollListener
import app.blocks.ContentItem
import app.animation.ProgramItemAnimator
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProgramListFragment : ProgramListFragmentBase<FragmentProgramListBinding, ProgramListViewModel>(),
    ContentClickListener, View.OnClickListener, AudioPlaylistView {

    @Inject
    lateinit var toaster: Toaster

    private var adapter: ProgramListAdapter? = null
    /**
     * Each lazy value is read from ProgramListSupplier with its own index on first access and cast
     * to the declared type, so a mismatched result throws ClassCastException at that first read.
     */
    override val configuration: Configuration by lazy { ProgramListSupplier(this, 0).invoke() as Configuration }
    private val contentType: ContentType by lazy { ProgramListSupplier(this, 2).invoke() as ContentType }
    // The last segment of the tag: "a/b/c" gives "c".
    private val contentKey: String by lazy { ProgramListSupplier(this, 3).invoke() as String }
    val title: String by lazy { ProgramListSupplier(this, 4).invoke() as String }
    private var endlessScrollListener: EndlessScrollListener? = null
    val args = navArgs<ProgramListFragmentArgs>()
    override val pianoSetProperties: PianoSetProperties by lazy { ProgramListSupplier(this, 1).invoke() as PianoSetProperties }

    /**
     * Both flows are collected before the first getData call, so the first emissions are not
     * missed. onLoadMore repeats the same getData call for later pages.
     */
    override fun initFlow() {
        super.initFlow()

        collectOnViewLifecycleScope(viewModel.uiState, ::handleUIStateChange)

        collectOnViewLifecycleScope(viewModel.headerTitle, ::handleTitle)

        // Lancer le chargement
        viewModel.getData(contentType, contentKey)
    }

    /**
     * Does nothing while the fragment is not safe to touch, or before initUI has created the
     * adapter.
     */
    private fun addItems(items: List<ContentItem>) {
        if (isSafe()) {
            adapter?.setItems(items)
        }
    }

    /**
     * The value of the when is returned only to satisfy the Any? signature. Success is applied
     * inside the view lifecycle scope, so it is dropped when getViewLifecycleScope() returns null.
     */
    private fun handleUIStateChange(uiState: UIState<List<ContentItem>>): Any? = with(binding) {
        when (uiState) {
            is UIState.Success -> {
                getViewLifecycleScope()?.launch {
                    progress.gone()
                    addItems(uiState.data)
                }
            }

            is LoadingState -> {
                progress.visible()
            }

            is UIState.Failure -> {
                progress.gone()
                // Only the first error is shown. No toast appears when the list is null or empty
                // or the message is null.
                uiState.errors?.firstOrNull()?.message
                    ?.asString(context)
                    ?.let { toaster.shortToast(it) }
            }
        }
    }

    /**
     * The title is written only while tvTitle is still blank, so it never replaces a title already
     * set by initUI or by applyHeaderGradient.
     */
    private fun handleTitle(headerTitle: String?) {
        with(binding) {
            if (tvTitle.text.isNullOrBlank() && headerTitle != null) {
                tvTitle.text = headerTitle
            }
        }
    }

    private fun trackNavigationClick(position: Int, name: String) {
        pianoAnalytics.trackClickEvent(
            PianoTrackClickEvent(
                ClickContext.NAVIGATION,
                ParcelableValue.ParcelableCustom(name.formatForTracking()),
                ClickArea.BODY,
                CategoryDetails,
                position = position
            )
        )
    }

    /**
     * With a non-null icon, the title is rebuilt with that icon in front, tinted white. The
     * gradient colors are always applied to all three header views.
     */
    private fun applyHeaderGradient(startColor: Int, endColor: Int, icon: Int?) {
        if (!isSafe()) return
        if (icon != null) {
            binding.tvTitle.apply {
                val context = this.context
                val titleText = title.trim().let { text ->
                    if (text.count { it == ' ' } == 1) {
                        text.replace(" ", "\n")
                    } else {
                        text
                    }
                }
                // mutate() keeps the white tint from changing other users of the same drawable
                // resource.
                val drawable = context.getDrawable(icon)?.mutate()
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable?.setTint(context.getColor(R.color.white))

                val imageSpan = drawable?.let {
                    // ImageSpan.ALIGN_CENTER exists only from API 29, so older versions fall back
                    // to baseline alignment.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ImageSpan(it, ImageSpan.ALIGN_CENTER)
                    } else {
                        ImageSpan(it, ImageSpan.ALIGN_BASELINE)
                    }
                }
                // Three leading spaces are added, and the span covers index 0 only, so the icon
                // replaces the first space and the other two separate it from the text.
                val headerTitle = SpannableString("   $titleText")
                headerTitle.setSpan(imageSpan, 0, 1, 0)
                text = headerTitle
            }
        }

        binding.run {
            bgTopGradient.setGradientColors(startColor, endColor)
            headerGradient.setGradientColors(startColor, endColor)
            headerBackground.setGradientColors(startColor, endColor)
        }
    }

    override fun initListeners() {
        binding.run {
            btnBack.setOnClickListener(this@ProgramListFragment)
        }
    }

    /**
     * The steps run in order: theme gradient, restored progress, list setup, tag-specific header,
     * then wallpaper. The tag branch must come after the theme gradient so its colors win.
     */
    override fun initUI(insets: Insets) {
        val themeColors = themeManager.primaryThemeColor
        applyHeaderGradient(
            themeColors.resolvedStartColor,
            themeColors.resolvedEndColor,
            null
        )

        if (isSafe()) {
            // Looks for the state saved in onDestroyView under the root's id. The as Float? cast
            // throws if a non-Float state was stored under that id.
            binding.root.id.let { viewId ->
                viewModel.viewStates.find { it.id == viewId }?.state as Float?
            }?.let { progress ->
                binding.root.progress = progress
            }
        }

        if (isSafe()) {
            binding.scrollingContent.itemAnimator = ProgramItemAnimator()
            val spanCount: Int = resources.getInteger(R.integer.program_column)
            // The column count comes from resources, so it can change with the device
            // configuration.
            binding.scrollingContent.layoutManager = GridLayoutManager(context, spanCount)

            adapter =
                ProgramListAdapter(
                    this@ProgramListFragment
                )
            binding.scrollingContent.adapter = adapter
            // Keys starting with "categories" get no endless scrolling, so onLoadMore is never
            // triggered for them. The cast works because GridLayoutManager extends
            // LinearLayoutManager.
            if (!contentKey.startsWith("categories")) {
                endlessScrollListener =
                    EndlessScrollListener(binding.scrollingContent.layoutManager as LinearLayoutManager)
                endlessScrollListener?.callback = this@ProgramListFragment
                binding.scrollingContent.addOnScrollListener(endlessScrollListener!!)
            }
        }

        if (isSafe()) {
            // Download and bookmark tags get fixed gray or purple gradients with an icon. For
            // those tags the title text is set by applyHeaderGradient.
            when (args.value.tag) {
                "LINK_MORE_AUDIO_DOWNLOAD", "LINK_MORE_VIDEO_DOWNLOAD" -> {
                    val headerIconRes = R.drawable.ic_download
                    applyHeaderGradient(
                        binding.root.context.getColor(R.color.darkGray),
                        binding.root.context.getColor(R.color.middleGray),
                        icon = headerIconRes
                    )
                }
                "LINK_MORE_AUDIO_BOOKMARK", "LINK_MORE_VIDEO_BOOKMARK" -> {
                    val headerIconRes = R.drawable.ic_bookmark
                    applyHeaderGradient(
                        binding.root.context.getColor(R.color.purple),
                        binding.root.context.getColor(R.color.purpleDark),
                        icon = headerIconRes
                    )
                }
                else -> {
                    // For keys starting with "customTitle" the title stays blank here, which lets
                    // handleTitle fill it from the view model's header title.
                    if (!contentKey.startsWith("customTitle")) {
                        binding.tvTitle.text = title
                    }
                }
            }
        }

        if (isSafe()) {
            themeManager.getWallpaper(contentType)?.let { wallpaper ->
                binding.backgroundPattern.background = wallpaper
            }
        }
    }

    /**
     * Only the back button is handled. It plays the listing sound and pops the back stack when a
     * nav controller is available.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnBack -> {
                soundBoard.play(SoundType.LISTING)
                getSafeNavController()?.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listing sound plays once per fragment creation, not on each view recreation.
        soundBoard.play(SoundType.LISTING)
    }

    /**
     * Programs open video or audio details depending on this screen's contentType, not on the
     * program itself. Playlists are opened by their code. Downloaded programs navigate without a
     * tracking event. Any other Content subclass is ignored.
     */
    override fun onClickContent(content: Content, position: Int) {
        if (content is Program) {
            if (contentType == ContentType.VIDEO) {
                trackNavigationClick(position, content.name)
                navigate(ProgramListHolder.Companion.goToDetailsVideo(content))
            } else {
                trackNavigationClick(position, content.name)
                navigate(ProgramListHolder.Companion.goToDetailsAudio(content))
            }
        } else if (content is AudioPlaylist) {
            trackNavigationClick(position, content.name)
            navigate(ProgramListHolder.Companion.goToPlaylistAudio(content.code))
        } else if (content is DownloadedProgram) {
            navigate(ProgramListHolder.Companion.goToDownloadedProgram(content))
        }
    }

    override fun onDestroyView() {
        // The background pattern's state is always saved as 0. This runs before
        // super.onDestroyView(), so the binding is read first.
        viewModel.saveViewState(
            ViewState(binding.root.id, binding.root.progress),
            ViewState(binding.backgroundPattern.id, 0)
        )
        super.onDestroyView()
    }

    override fun onLoadMore() {
        viewModel.getData(contentType, contentKey)
    }

    override fun updateSpacingWithInsets(insets: Insets) {
        // For example, with insets.top = 48 the list's top margin is toolbar_height − 41.toPx +
        // 48, and the title's margin is 48 + 59.toPx.
        val recyclerViewMargin =
            binding.root.context.getDimens(R.dimen.toolbar_height) - 41.toPx
        val tvStartMargin = insets.top + 59.toPx

        binding.root.applyToAllConstrainSets {
            // The back button only follows the top inset.
            setMargin(R.id.btn_back, ConstraintSet.TOP, insets.top)
            // The list and the title keep these top margins in every constraint set.
            getConstraint(R.id.scrollingContent)?.layout?.topMargin = recyclerViewMargin + insets.top
            getConstraint(R.id.tvTitle)?.layout?.topMargin = tvStartMargin
        }
    }

}
