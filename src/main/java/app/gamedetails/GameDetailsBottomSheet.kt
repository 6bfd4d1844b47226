/*
 * Shows a bottom sheet for one game, built from either a Game or a Teaser stored in its arguments
 * by create. With a Game, the sheet binds at once. With a Teaser, it shows the title and a
 * spinner, fetches the game by an id taken from the teaser's link, then binds it or shows a toast
 * and dismisses. Both buttons get an ActionClickListener that reads this sheet's public game,
 * downloadManager, viewModel and launcher. Download progress flows back from the view model's
 * uiState into handleDownloadState, which updates the validate button.
 */
package app.gamedetails

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.Game2
import app.analytics4.GamePopUpDestination
import app.analytics4.PianoAnalytics.ParcelableValue
import app.analytics4.PianoSetProperties
import app.analytics4.PianoTrackClickEvent
import app.billing.MediaLauncher
import app.ext2.collectOnViewLifecycleScope
import app.ext2.getLastModifiedTimeInMillis
import app.ext2.getViewLifecycleScope
import app.ext2.toSpannableWithIcon
import app.result.Result
import toast.Toaster
import app.ui.gone
import app.ui.visible
import app.usecase.GetGameUseCase
import com.ldf.gulli.view.R
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.databinding.BottomSheetDownloadGameBinding
import com.ldf.solrevex.view.domain.model.Game
import com.ldf.solrevex.view.domain.model.Teaser
import com.ldf.solrevex.view.domain.model.resolvedEndColor
import com.ldf.solrevex.view.domain.model.resolvedStartColor
import com.ldf.solrevex.view.domain.model.isStar
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog
import com.ldf.gulli.view.presentation.ui.common.uistate.UIDownloadState
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameDetailsBottomSheet : HiltGameBottomSheet<BottomSheetDownloadGameBinding>() {

    val viewModel: DownloadGameViewModel by viewModels()

    @Inject
    lateinit var downloadManager: DownloadManager2

    @Inject
    lateinit var getGameById: GetGameUseCase

    @Inject
    lateinit var launcher: MediaLauncher

    @Inject
    lateinit var toaster: Toaster

    /**
     * Assigned in onViewCreated, either from arguments or after a successful teaser lookup. It
     * must be assigned before updateButtons, isUpdateAvailable or a click listener reads it.
     */
    lateinit var game: Game

    private var gameName: String? = null

    /**
     * updateButtons reads the game field, not this parameter, so callers assign the field first;
     * both callers in onViewCreated do.
     */
    private fun bindGameInfo(game: Game) = with(binding) {
        tvTitle.text = game.name
        tvSubtitle.text = game.description
        progress.gone()
        updateButtons()
        loadGameBackground(this, game)
    }

    /**
     * The sheet's header shows the game's square image over the theme-tinted wave
     * (LoadGameBackground.kt).
     */
    private fun loadGameBackground(binding: BottomSheetDownloadGameBinding, game: Game) {
        // The header load runs in the view lifecycle scope; when that scope is null, no header is
        // loaded.
        getViewLifecycleScope()?.launch {
            // This calls the top-level loadGameBackground overload, which takes the fragment as an
            // extra argument, not this private method.
            loadGameBackground(binding, this@GameDetailsBottomSheet, game)
        }
    }

    /**
     * Compares the local file's last-modified time with game.lastUpdate, parsed as
     * "yyyy-MM-dd'T'HH:mm:ss" in the default time zone. If parsing fails, the lastUpdate time is
     * 0, so no update is reported; with no local file, the result is always false.
     */
    fun isUpdateAvailable(): Boolean {
        val localFile = downloadManager.getLocalFile(game.localPath)
        val apkPickingDateMillis =
            runCatching {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.FRANCE).parse(game.lastUpdate)?.time
            }.getOrNull()
                ?: 0L
        return localFile != null && localFile.getLastModifiedTimeInMillis() < apkPickingDateMillis
    }

    /**
     * There are three outcomes. Not downloaded shows the download label with an arrow icon and
     * hides delete. A stale copy shows the update label. A current copy shows the launch label.
     * Delete is visible in both downloaded cases.
     */
    fun updateButtons() = with(binding) {
        btnValidate.visible()
        updateBackground()

        if (downloadManager.isDownloaded(game)) {
            if (isUpdateAvailable()) {
                btnValidate.setText(getString(R.string.download_game_update))
                btnDelete.visible()
            } else {
                btnValidate.setText(getString(R.string.download_game_launch))
                btnDelete.visible()
            }
        } else {
            btnValidate.setText(getString(R.string.download_game_download).toSpannableWithIcon(
                btnValidate.context,
                R.drawable.ic_download_arrow,
                start = 0,
                insertTextWithIcon = "    "
            ))
            btnDelete.gone()
        }
    }

    /**
     * Picks the validate gradient: yellow when an update is pending, the theme's primary colors
     * for a star theme, and green otherwise.
     */
    private fun updateBackground() {
        if (downloadManager.isDownloaded(game) && isUpdateAvailable()) {
            binding.btnValidate.setUpBackground(
                backgroundColor = Color.parseColor("#E9CE18"),
                backgroundColorEnd = Color.parseColor("#FFDE00")
            )
        } else {
            // applyTheme is fixed to true in this class, so only the star-theme check decides
            // here.
            if (themeManager?.currentTheme.isStar() && applyTheme) {
                binding.btnValidate.setUpBackground(
                    backgroundColor = themeManager?.primaryThemeColor.resolvedStartColor,
                    backgroundColorEnd = themeManager?.primaryThemeColor.resolvedEndColor,
                )
            } else {
                binding.btnValidate.setUpBackground(
                    backgroundColor = Color.parseColor("#15BF61"),
                    backgroundColorEnd = Color.parseColor("#04C784"),
                )
            }
        }
    }

    /**
     * Loading shows the button spinner and makes ActionClickListener ignore validate clicks. Completed switches
     * to launch without rechecking for an update. Other states change nothing. An error without a
     * message shows an empty toast.
     */
    fun handleDownloadState(state: UIDownloadState) = with(binding) {
        when (state) {
            is UIDownloadState.Completed -> {
                // This reuses the update/theme/default color choice; just after a download,
                // isUpdateAvailable is normally false.
                updateBackground()
                btnValidate.isLoading = false
                btnValidate.setText(getString(R.string.download_game_launch))
                btnDelete.visible()
            }
            is UIDownloadState.Error -> {
                btnValidate.isLoading = false
                toaster.shortToast(state.error.message?.asString(context).orEmpty())
            }
            is UIDownloadState.Loading -> {
                btnValidate.isLoading = true
            }
            else -> return@with
        }
    }

    override val bindingInflater: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> BottomSheetDownloadGameBinding =
        BottomSheetDownloadGameBinding::inflate

    /**
     * Built lazily on first access, and it tags this sheet with the game pop-up destination.
     */
    override val pianoSetProperties: PianoSetProperties by lazy { PianoSetProperties(GamePopUpDestination) }
    override val applyTheme: Boolean = true
    override val type: SolrevexBottomSheetDialog.BottomSheetType = SolrevexBottomSheetDialog.BottomSheetType.UPDATE
    override val isLottie: Boolean = false
    /**
     * Every click event from this sheet shares the pop-up area, the Game2 placement and position
     * 0; only the click context and value vary.
     */
    fun trackEvent(clickEvent: ClickContext, value: ParcelableValue) {
        pianoAnalytics.trackClickEvent(
            PianoTrackClickEvent(
                eventClick = clickEvent,
                click = value,
                generalPlacement = ClickArea.POP_UP,
                detailedPlacement = Game2,
                position = 0
            )
        )
    }

    /**
     * Sets up in this order: resolve the game from arguments, wire both buttons, then start
     * collecting download state, and call super last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // En local
            arguments?.run {
                // On API 33 and above, the typed getParcelable overload is used; older versions
                // fall back to the deprecated one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable("KEY_GAME", Game::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable<Game>("KEY_GAME")
                }
            }?.let { localGame ->
                game = localGame
                gameName = localGame.name
                bindGameInfo(localGame)
            } ?: run {
                // Sinon, via un lien
                val teaser = arguments?.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelable("KEY_TEASER", Teaser::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        getParcelable<Teaser>("KEY_TEASER")
                    }
                }
                // If neither key is present, nothing is bound and game stays unassigned.
                teaser?.let {
                    getViewLifecycleScope()?.launch {
                        // The title is shown right away while the lookup runs, with a leading "JEU
                        // " stripped, so "JEU Puzzle" becomes "Puzzle".
                        gameName = it.name.removePrefix("JEU ")
                        tvTitle.text = gameName
                        progress.visible()
                        // The id is the text after the last "/" in actionLink; for example, a link
                        // ending in "/games/42" gives "42".
                        val result = getGameById.execute(it.actionLink.substringAfterLast("/"))
                        // A Success result whose data is null is handled like a failure.
                        if (result is Result.Success && result.data != null) {
                            game = result.data as Game
                            bindGameInfo(game)
                        } else {
                            toaster.show(R.string.error_generic_download, 0)
                            // dismissAllowingStateLoss is used because this coroutine may resume
                            // after the fragment's state has been saved.
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }

            // Id 0 selects the validate action; any other id, here 1, selects delete.
            btnValidate.setOnClickListener(
                ActionClickListener(this@GameDetailsBottomSheet, 0)
            )
            btnDelete.setOnClickListener(
                ActionClickListener(this@GameDetailsBottomSheet, 1)
            )

            // Each state emitted while the view lifecycle is active is passed to
            // handleDownloadState.
            collectOnViewLifecycleScope(viewModel.uiState, ::handleDownloadState)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * The factories store the object under the key that onViewCreated reads; a sheet built
         * without either key binds nothing.
         */
        fun create(game: Game) = GameDetailsBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable("KEY_GAME", game)
            }
        }

        fun create(teaser: Teaser) = GameDetailsBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable("KEY_TEASER", teaser)
            }
        }

        const val TAG: String = "GameDetailsBottomSheet"
    }
}
