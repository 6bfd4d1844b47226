/*
 * Shows a program stored for offline use. The program is read from the navigation arguments in
 * onCreate into a lateinit field. initFlow hands that program to the view model and sends its item
 * lists to the adapter, while initUI fills the title, top padding, gradients and wallpaper from
 * it. The back button pops the stack, and the end button opens a delete bottom sheet whose
 * confirmation runs the deletion action. Audio episodes are queued in the view model and the audio
 * player is opened; any other episode goes to the video player with content built by the view
 * model.
 */
package com.ldf.gulli.view.presentation.ui.download

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentDownloadedProgramBinding
import com.ldf.gulli.view.domain.enums.toContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.contentType
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration
import dagger.hilt.android.AndroidEntryPoint
import app.blocks.TypedItem
import app.download.dialog.DownloadedProgramAction
import app.download.dialog.DownloadedProgramFragmentArgs
import app.download.dialog.DownloadedProgramViewModel
import app.download.dialog.HiltDownloadedProgramFragment
import app.ext2.collectOnViewLifecycleScope
import app.ext2.getSafeNavController
import app.ext2.onTransitionProgress
import javax.inject.Inject
import app.billing.MediaLauncher
import app.sound.SoundType
import toast.Toaster
import app.ui.invisible
import app.ui.visible

@AndroidEntryPoint
class DownloadedProgramFragment :
    HiltDownloadedProgramFragment<FragmentDownloadedProgramBinding, DownloadedProgramViewModel>(),
    View.OnClickListener {

    /**
     * lateinit: any read before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var downloadedProgram: DownloadedProgram

    @Inject
    lateinit var launcher: MediaLauncher

    @Inject
    lateinit var toaster: Toaster

    /**
     * Created lazily on first access to configuration and cached afterwards; the cast fails if the
     * action returns anything else.
     */
    private val blockListConfiguration by lazy { DownloadedProgramAction(this, 1)() as BlockListConfiguration }

    private val args: DownloadedProgramFragmentArgs by navArgs()

    override val configuration: BlockListConfiguration get() = blockListConfiguration

    override fun initFlow() {
        super.initFlow()
        collectOnViewLifecycleScope(viewModel.itemViews, ::addItemViews)
        // The collector is registered before init, so item lists that init produces have a
        // subscriber.
        viewModel.init(downloadedProgram)
    }

    override fun initListeners() = withBinding {
        btnBack.setOnClickListener(this@DownloadedProgramFragment)
        btnEnd.setOnClickListener(this@DownloadedProgramFragment)
        // The collapsed title shows once the header has moved a fifth of the way to the end
        // state; a completed transition reports 1 at the end state.
        root.onTransitionProgress(R.id.end) { progress, _ ->
            if (progress > 0.2) {
                binding.tvTitle.visible()
            } else {
                binding.tvTitle.invisible()
            }
        }
    }

    override fun initUI(insets: Insets) {
        binding.tvTitle.text = downloadedProgram.name
        withBinding {
            // Gives the root a top padding equal to the inset's top, so the header sits below the
            // status bar.
            requireInsets { root.updatePadding(top = it.top) }
            // A colour string that is null yields a null colour; a malformed string makes
            // Color.parseColor throw IllegalArgumentException. The same pair feeds both gradients.
            val startColor = downloadedProgram.startColor?.let { Color.parseColor(it) }
            val endColor = downloadedProgram.endColor?.let { Color.parseColor(it) }
            bgTopGradient.setGradientColors(startColor, endColor)
            headerGradient.setGradientColors(startColor, endColor)
        }
        withBinding {
            // The wallpaper is chosen by the program's content type; when none is returned, the
            // pattern view keeps its current background.
            themeManager.getWallpaper(downloadedProgram.type.toContentType())?.let {
                backgroundPattern.background = it
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnBack -> {
                soundBoard.play(SoundType.DETAILS)
                getSafeNavController()?.popBackStack()
            }
            R.id.btnEnd -> {
                // The sheet receives the program so it can describe what will be deleted.
                val bottomSheet = DeleteDownloadBottomSheet.newInstance(downloadedProgram)
                // Once the deletion is confirmed, the program's downloads are removed and this
                // screen is closed because its program no longer exists locally.
                bottomSheet.agreeListener = { DownloadedProgramAction(this, 0)() }
                bottomSheet.show(parentFragmentManager, "DeleteDownloadBottomSheet")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        soundBoard.play(SoundType.DETAILS)
        // Runs after super.onCreate, and every later use of downloadedProgram depends on this
        // assignment.
        downloadedProgram = args.program
    }

    override fun openPlayer(episode: Episode?, position: Int) {
        // A null episode is ignored silently, with no toast.
        if (episode != null) {
            if (episode.contentType.isAudio) {
                // The view model gets the episode before the audio player is launched, and the
                // launcher itself receives no content.
                viewModel.playAudioEpisode(episode)
                launcher.launchAudioPlayer(activity)
            } else {
                launcher.launchVideoPlayer(activity, playerLauncher, viewModel.getVideoPlayerContent(episode))
            }
        }
    }

    override fun scrollTop() = recyclerView.smoothScrollToPosition(0)

    private fun addItemViews(items: List<TypedItem>?) {
        withBinding {
            // A null list is ignored and the adapter keeps its current items.
            items?.let { adapter.submitList(it) }
        }
    }
}
