/*
 * Runs the search screen: a text field, a horizontal alphabet bar and a block result list, all fed
 * by SearchViewModel. Typed text goes through the TextWatcher into OnTextualSearch or
 * OnClearSearch events, and letter taps send OnAlphabetClicked. The view model answers through
 * uiState, which drives the loader and the result list, and through alphabet, which refills the
 * bar. currentSearch and currentAlphabetPosition are shared by the watcher, the letter handler and
 * the result handler, which uses them to decide whether to track a result screen. onDestroyView
 * saves the root layout's progress for initUI to restore when the view is rebuilt.
 */
package com.ldf.gulli.view.presentation.ui.search

import app.analytics4.PianoAnalytics
import app.analytics4.DrabeRaOrigin
import app.analytics4.PianoSetProperties
import app.analytics4.Search
import app.analytics4.SearchPage
import app.analytics4.SearchResult
import app.theme.OnAlphabetClicked
import app.theme.OnClearSearch
import app.theme.OnTextualSearch
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.animation.ProgramItemAnimator
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentSearchBinding
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.gulli.view.domain.enums.FromScreen
import com.ldf.gulli.view.domain.model.Alphabet
import com.ldf.solrevex.view.domain.model.resolvedEndColor
import com.ldf.solrevex.view.domain.model.resolvedStartColor
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration
import app.result.ListResult2.Loading as LoadingState
import app.result.ListResult2 as UIState
import com.ldf.solrevex.view.util.ui.CenterLayoutManager
import app.ext2.applyToAllConstrainSets
import app.ext2.applyToConstraintSet
import app.ext2.clearAndHide
import app.ext2.collectOnViewLifecycleScope
import app.ext2.getDimens
import app.ext2.getSafeNavController
import app.ext2.getViewLifecycleScope
import app.ext2.isSafe
import app.ext2.navigate
import app.ext2.startAndShow
import app.gamedetails.GameDetailsBottomSheet
import kotlinx.coroutines.launch
import app.navigation4.MainDirections
import app.search.AlphabetAdapter
import app.search.SearchFragmentAction
import app.search.AlphabetClickListener
import app.search.BaseHiltFragment
import app.search.SearchFragmentArgs
import app.search.SearchAlphabetItemView
import app.search.SearchViewModel
import app.sound.SoundType
import app.ui.invisible
import app.ui.toPx
import app.ui.visible
import app.ui.visibleIf
import app.blocks.TypedItem
import app.ui.viewholder.BlockEvent
import app.ui.viewholder.ClickOnGame
import app.ui.viewholder.ClickOnProgram
import app.ui.viewmodel.ViewStateViewModel

class SearchFragment : BaseHiltFragment<FragmentSearchBinding, SearchViewModel>(),
    View.OnClickListener, AlphabetClickListener {

    /**
     * One configuration instance per fragment: the list is typed OTHER in a SEARCH context and
     * uses the recycler with id contentRecyclerView and a ProgramItemAnimator.
     */
    private val blockConfiguration: BlockListConfiguration =
        BlockListConfiguration(
            blockListContentType = ContentType.OTHER,
            contextType = ContextType.SEARCH,
            recyclerViewId = R.id.contentRecyclerView,
            itemAnimator = ProgramItemAnimator()
        )

    override val configuration: BlockListConfiguration
        get() = blockConfiguration

    /**
     * Built on first use by invoking SearchFragmentAction; the cast throws a ClassCastException if
     * that call returns anything but an AlphabetAdapter.
     */
    private val alphabetAdapter: AlphabetAdapter by lazy {
        SearchFragmentAction(this, 1).invoke() as AlphabetAdapter
    }

    private val args: SearchFragmentArgs by navArgs()

    /**
     * Last text seen by onTextChanged; an empty value means no textual search is active.
     */
    private var currentSearch: String = ""
    /**
     * Index of the selected letter in the alphabet bar; typing into an empty field resets it to 0.
     */
    private var currentAlphabetPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so rebuilding only the view does not replay
        // the sound.
        soundBoard.play(SoundType.SEARCH)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreenWithProperties(Search, SearchPage)
    }

    /**
     * Properties are set before trackScreen so the tracked screen carries them. The when has no
     * else branch, so any new FromScreen value needs a mapping here before this compiles.
     */
    private fun trackScreenWithProperties(screen: PianoAnalytics.OnboardingScreen, page: SearchPage) {
        pianoAnalytics.setProperties(
            PianoSetProperties(
                screen,
                page,
                when (args.fromScreen) {
                    FromScreen.VIDEO -> DrabeRaOrigin.VIDEO
                    FromScreen.AUDIO -> DrabeRaOrigin.AUDIO
                    FromScreen.GAME -> DrabeRaOrigin.GAME
                }
            )
        )
        pianoAnalytics.trackScreen()
    }

    override fun initUI(insets: Insets) {
        if (isSafe()) {
            requireInsets {
                binding.root
            }

            // All three gradient views take the same start and end colors from the primary theme
            // color.
            binding.bgTopGradient.setGradientColors(
                themeManager.primaryThemeColor.resolvedStartColor,
                themeManager.primaryThemeColor.resolvedEndColor
            )

            binding.headerBackground.setGradientColors(
                themeManager.primaryThemeColor.resolvedStartColor,
                themeManager.primaryThemeColor.resolvedEndColor
            )

            binding.headerGradient.setGradientColors(
                themeManager.primaryThemeColor.resolvedStartColor,
                themeManager.primaryThemeColor.resolvedEndColor
            )

            // Restore the motion progress saved for the root layout
            val root = binding.root
            val id = root.id
            // Matches on the root's id, the same id onDestroyView saves; if no state was saved,
            // progress is null and the layout keeps its default. A saved state that is not a Float
            // makes the cast throw.
            val viewState = viewModel.viewStates.firstOrNull { it.id == id }
            val progress = viewState?.state as Float?
            if (progress != null) {
                root.progress = progress
            }
        }
        if (isSafe()) {
            // Horizontal and not reversed, so position 0 is the leftmost letter.
            binding.alphabetRecyclerview.layoutManager =
                CenterLayoutManager(binding.alphabetRecyclerview.context, RecyclerView.HORIZONTAL, false)
            binding.alphabetRecyclerview.adapter = alphabetAdapter
        }
    }

    override fun initFlow() {
        super.initFlow()
        collectOnViewLifecycleScope(viewModel.uiState, ::handleUIStateChange)
        collectOnViewLifecycleScope(viewModel.alphabet, ::handleAlphabet)
    }

    override fun initListeners() {
        if (isSafe()) {
            binding.btnBack.setOnClickListener(this)
            binding.btnCancel.setOnClickListener(this)

            // Captured by the watcher and cleared after its first call, so only the first
            // onTextChanged skips sending events; the visibility and alphabet reset above the when
            // still run on that call.
            var isInitialTextChange = true
            binding.textInputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // unused
                }

                override fun onTextChanged(
                    filter: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The previous value is read before currentSearch is overwritten, because both
                    // values are compared below.
                    val previousSearch = currentSearch
                    val newSearch = filter?.toString().orEmpty()
                    val wasSearchingBefore = previousSearch.isNotEmpty()
                    val isSearchingNow = newSearch.isNotEmpty()

                    currentSearch = newSearch

                    binding.btnCancel.visibleIf(isSearchingNow)
                    binding.alphabetRecyclerview.visibleIf(isSearchingNow.not())

                    // Runs only when the field goes from empty to non-empty. For example, typing
                    // "a" after a letter at position 5 was picked selects Alphabet.ALL, scrolls
                    // the bar to 0 and resets the position.
                    if (
                        wasSearchingBefore.not() && isSearchingNow
                    ) {
                        viewModel.onEvent(event = OnAlphabetClicked(Alphabet.ALL, false))
                        binding.alphabetRecyclerview.scrollToPosition(0)
                        currentAlphabetPosition = 0
                    }

                    when {
                        isInitialTextChange -> {
                            // the first change is skipped
                        }

                        // Searches only from three characters and only when the text changed, so
                        // "ab" sends nothing while replacing "abc" with "abd" in one edit searches.
                        isSearchingNow && newSearch.length >= 3 && previousSearch != newSearch -> {
                            // newSearch is non-empty here, so filter is non-null and
                            // filter.toString() equals newSearch.
                            viewModel.onEvent(OnTextualSearch(text = filter.toString()))
                        }

                        // Fires when the last character is removed, even if no search was sent.
                        // Deleting "ab" clears, while shortening "abc" to "ab" sends neither
                        // event, so the list keeps the "abc" results.
                        isSearchingNow.not() && wasSearchingBefore -> {
                            viewModel.dispatchEvent(OnClearSearch)
                        }
                    }
                    isInitialTextChange = false
                }

                override fun afterTextChanged(s: Editable?) {
                    // unused
                }
            })
        }
    }

    /**
     * Failure only hides the progress view and leaves the current list in place. Loading makes the
     * list invisible, which keeps its layout space, and shows both the adapter loader and the
     * progress view.
     */
    private fun handleUIStateChange(uiState: UIState<*>) {
        if (isSafe()) {
            when (uiState) {
                is UIState.Failure -> {
                    binding.progress.clearAndHide()
                }

                is UIState.Success<*> -> {
                    if (binding.progress.isVisible) {
                        binding.progress.clearAndHide()
                    }

                    if (recyclerView.isVisible.not()) {
                        recyclerView.visible()
                    }

                    // The result screen is tracked only when there is text or a letter other than
                    // position 0 is selected. An initial load with an empty field and position 0
                    // tracks nothing, while picking the letter at position 3 tracks SearchResult.
                    if (currentSearch.isNotEmpty() || currentAlphabetPosition != 0) {
                        trackScreenWithProperties(SearchResult, SearchPage)
                    }

                    // getViewLifecycleScope can return null, and then the items are not submitted.
                    getViewLifecycleScope()?.launch {
                        // An empty result list is submitted too, so the list always matches the
                        // current query.
                        @Suppress("UNCHECKED_CAST")
                        val items = (uiState as UIState.Success<List<TypedItem>>).data
                        adapter.submitList(items)
                    }
                }

                is LoadingState -> {
                    recyclerView.invisible()
                    adapter.showLoader()
                    binding.progress.startAndShow()
                }
            }
        }
    }

    private fun handleAlphabet(alphabet: List<SearchAlphabetItemView>) {
        if (isSafe()) {
            // The bar is shown again only while the field is null or blank, so it stays hidden
            // during a textual search.
            alphabetAdapter.submitList(alphabet)

            if (binding.textInputEditText.text.isNullOrBlank()) {
                if (binding.alphabetRecyclerview.isVisible.not()) {
                    binding.alphabetRecyclerview.visible()
                }
            }
        }
    }

    override fun handleBlockEvent(event: BlockEvent) {
        when {
            // Program clicks navigate by content type; a program typed GAME or OTHER does nothing.
            // The when has no else branch, so a new ContentType value must be handled here.
            event is ClickOnProgram -> when (event.contentType) {
                ContentType.VIDEO -> navigate(
                    MainDirections.goToDetailsVideo(
                        program = event.program
                    )
                )

                ContentType.AUDIO -> navigate(
                    MainDirections.goToDetailsAudio(
                        program = event.program
                    )
                )

                ContentType.GAME,
                ContentType.OTHER -> Unit // noop
            }

            event is ClickOnGame -> {
                // Each game click creates and shows a new bottom sheet with the tag
                // "GameDetailsBottomSheet" in the parent fragment manager.
                GameDetailsBottomSheet.create(
                    game = event.game
                ).show(
                    parentFragmentManager,
                    "GameDetailsBottomSheet"
                )
            }

            else -> Unit // noop
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Nothing happens if getSafeNavController returns null.
            R.id.btnBack -> getSafeNavController()?.popBackStack()
            R.id.btnCancel -> {
                if (isSafe()) {
                    binding.textInputLayout.clearFocus()
                    // Setting the text to null goes through onTextChanged, which hides the cancel
                    // button, shows the alphabet bar and dispatches OnClearSearch.
                    binding.textInputEditText.text = null
                }
            }

            else -> Unit // noop
        }
    }

    /**
     * Storing the position first means the next Success result sees a letter selection when
     * deciding on tracking. The true flag sent here differs from the false flag used in the typing
     * reset.
     */
    override fun onClickAlphabet(alphabet: Alphabet, position: Int) {
        currentAlphabetPosition = position
        binding.alphabetRecyclerview.smoothScrollToPosition(currentAlphabetPosition)
        viewModel.onEvent(OnAlphabetClicked(alphabet, true))
    }

    /**
     * Item states and both view states are read from binding and recyclerView before the super
     * call. The root progress is restored in initUI, and the nested recycler states are saved
     * under recyclerView's id.
     */
    override fun onDestroyView() {
        saveVisibleItemStates()
        viewModel.saveViewState(
            ViewStateViewModel.ViewState(binding.root.id, binding.root.progress),
            ViewStateViewModel.ViewState(recyclerView.id, adapter.nestedRecyclerStates)
        )
        super.onDestroyView()
    }

    /**
     * The decorator margin applies to every constraint set, the recycler view margin only to
     * emb_end and the header margin only to emb_start. With insets.top = 80, _112sdp = 300,
     * _114sdp = 306 and 41.toPx = 123, the decorator gets 257, the recycler view 263 and the
     * header 80 plus 59.toPx.
     */
    override fun updateSpacingWithInsets(insets: Insets) {
        binding.root.run {
            val topDecoratorTopMargin =
                insets.top + getDimens(context, R.dimen._112sdp) - 41.toPx
            val recyclerViewTopMargin =
                insets.top + getDimens(context, R.dimen._114sdp) - 41.toPx
            val headerTopMargin = insets.top + 59.toPx

            applyToAllConstrainSets {
                setMargin(R.id.topDecorator, ConstraintSet.TOP, topDecoratorTopMargin)
            }

            applyToConstraintSet(R.id.emb_end) {
                setMargin(R.id.recyclerView, ConstraintSet.TOP, recyclerViewTopMargin)
            }

            applyToConstraintSet(R.id.emb_start) {
                setMargin(R.id.header, ConstraintSet.TOP, headerTopMargin)
            }
        }
    }
}
