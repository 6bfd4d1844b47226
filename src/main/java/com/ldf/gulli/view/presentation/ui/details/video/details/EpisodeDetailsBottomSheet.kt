/*
 * A bottom sheet that loads one episode's details through EpisodeViewModel, shows them, and drives
 * the sheet's download button. onViewCreated reads the episode, or else its id and video flag,
 * from the fragment arguments and asks the view model to load it. It then collects uiState into
 * onUiStateChanged and downloadFlow into onDownloadEvent. onUiStateChanged switches between the
 * failure, loading and success layouts, and onDownloadEvent maps download events onto button
 * states and the isDownloaded flag. Both handlers dereference binding with !!, so they depend on
 * onCreateView having run first.
 */
package com.ldf.gulli.view.presentation.ui.details.video.details

import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.ldf.gulli.view.R
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.gulli.view.databinding.BottomSheetEpisodeDetailsBinding
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.contentType
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexDownloadButton.DownloadButtonState.DownloadCompleteState
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexDownloadButton.DownloadButtonState.DownloadIdleState
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexDownloadButton.DownloadButtonState.DownloadProgressState
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexDownloadButton
import com.ldf.gulli.view.presentation.ui.download.DeleteDownloadBottomSheet
import app.extras.IntentExtras
import dagger.hilt.android.AndroidEntryPoint
import download.DownloadEvent
import app.episode.EpisodeDetailsClickListener
import app.episode.EpisodeDetailsUi
import app.episode.EpisodeViewModel
import app.episode.HiltBottomSheetFragment
import app.ui4.ErrorButtonClickListener
import app.ext2.append
import app.ext2.collectOnViewLifecycleScope
import app.ext2.resizeAndLoad
import javax.inject.Inject
import app.billing.MediaLauncher
import app.sound.SoundManager
import app.style.CardStyle
import toast.Toaster
import app.ui.dimensInPx
import app.result.ListResult2.Loading as LoadingState
import app.result.ListResult2 as UIState

@AndroidEntryPoint
class EpisodeDetailsBottomSheet : HiltBottomSheetFragment(), ErrorButtonClickListener {

    @Inject
    lateinit var launcher: MediaLauncher

    @Inject
    lateinit var toaster: Toaster

    @Inject
    lateinit var soundBoard: SoundManager

    /**
     * Assigned in onCreateView and read with !! everywhere else, so any access before the view is
     * created throws a NullPointerException.
     */
    private var binding: BottomSheetEpisodeDetailsBinding? = null

    val viewModel: EpisodeViewModel by viewModels()

    /**
     * Set true when a download finishes or the loaded details report DOWNLOADED, and set false on
     * deletion and on every progress event.
     */
    var isDownloaded: Boolean = false

    companion object {

        const val TAG = "EpisodeDetailsBottomSheet"
        const val KEY_EPISODE_ID = "KEY_EPISODE_ID"
        /**
         * create never writes this key, so on the fallback path Bundle.getBoolean returns false
         * when the key is absent; the "?: true" default applies only when arguments itself is
         * null.
         */
        const val KEY_EPISODE_IS_VIDEO = "KEY_EPISODE_IS_VIDEO"

        /**
         * Creates the sheet for the given [episode]; its media id is stored as well.
         *
         * @param episode the [Episode] to show details for
         */
        fun create(episode: Episode?): EpisodeDetailsBottomSheet =
            EpisodeDetailsBottomSheet().apply {
                // With a null episode both values are null, so the load falls through to the id
                // branch with no id stored.
                arguments =
                    bundleOf(
                        "KEY_EPISODE" to episode,
                        KEY_EPISODE_ID to episode?.mediaId,
                    )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetEpisodeDetailsBinding
            .inflate(inflater)
            .apply {
                // Window colours are applied only when a dialog and its window exist: a
                // transparent status bar and a white navigation bar.
                dialog?.run {
                    window?.run {
                        statusBarColor = Color.TRANSPARENT
                        navigationBarColor = Color.WHITE
                    }
                }
            }
        return binding!!.root
    }

    override fun getTheme(): Int {
        return R.style.MainBottomSheetDialog
    }

    private fun onUiStateChanged(state: UIState<EpisodeDetailsUi>) {

        // Each state sets the visibility of all five views, so the layout does not depend on which
        // state came before.
        when (state) {
            is UIState.Failure -> {
                binding!!.apply {
                    content.visibility = View.GONE
                    progress.visibility = View.GONE
                    // INVISIBLE rather than GONE keeps the hidden details taking up their layout
                    // space.
                    groupDetails.visibility = View.INVISIBLE
                    errorView.visibility = View.VISIBLE
                    errorView.isLoading = false
                    btnDismiss.visibility = View.GONE
                    // Resets the background to flat white, replacing any gradient that an earlier
                    // success state applied.
                    root.setGradientColors(Color.WHITE, Color.WHITE)
                }
            }

            LoadingState -> {
                binding!!.apply {
                    content.visibility = View.VISIBLE
                    progress.visibility = View.VISIBLE
                    groupDetails.visibility = View.INVISIBLE
                    errorView.visibility = View.GONE
                    btnDismiss.visibility = View.VISIBLE
                }
            }

            is UIState.Success -> {
                binding!!.apply {
                    content.visibility = View.VISIBLE
                    progress.visibility = View.GONE
                    groupDetails.visibility = View.VISIBLE
                    errorView.visibility = View.GONE
                    btnDismiss.visibility = View.VISIBLE

                    val episodeDetails = state.data

                    root.setGradientColors(
                        episodeDetails.backgroundStartColor,
                        episodeDetails.backgroundEndColor
                    )

                    // A square image gets a fixed height from a dimension resource plus a 1:1
                    // ratio; otherwise only the ratio changes, to 16:9.
                    if (episodeDetails.isImageSquare) {
                        // image square
                        image.updateLayoutParams {
                            height = requireContext().dimensInPx(R.dimen.episode_image_square_size)
                        }

                        (image.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
                    } else {
                        (image.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "16:9"
                    }

                    image.resizeAndLoad(this@EpisodeDetailsBottomSheet, episodeDetails.imageUrl, 10)

                    tvProgramTitle.text = episodeDetails.programTitle
                    // append adds to the view's existing text, so the episode number and then the
                    // length, each in its own colour, end up in the same text view.
                    tvEpisodeNumber.append(
                        episodeDetails.episodeNumber,
                        episodeDetails.episodeNumberColor
                    )
                    tvEpisodeNumber.append(
                        episodeDetails.episodeLength,
                        episodeDetails.episodeLengthColor
                    )
                    tvEpisodeTitle.text = episodeDetails.episodeTitle
                    tvDescription.text = episodeDetails.episodeDescription
                    // remainingDays is inserted into the remaining_days_format string resource.
                    tvRemainingDays.text = requireContext().getString(
                        R.string.remaining_days_format,
                        episodeDetails.remainingDays
                    )
                    btnDownload.isVisible = episodeDetails.isDownloadAvailable
                    // The button's style and its downloaded state are set only when a download is
                    // offered; in every other case the button keeps whatever state it already has.
                    if (episodeDetails.isDownloadAvailable) {
                        btnDownload.setStyle(CardStyle.DARK)
                        if (episodeDetails.initialDownloadState == DownloadState.DOWNLOADED) {
                            isDownloaded = true
                            // In this class DownloadIdleState stands for a downloaded episode (the
                            // Finished event uses it as well), while DownloadCompleteState is used
                            // after a deletion.
                            btnDownload.setState(DownloadIdleState)
                        }
                    }
                }
            }
        }
    }

    private fun onDownloadEvent(event: DownloadEvent) {
        when (event) {
            is DownloadEvent.AskForDelete -> {
                event.downloadableContent.let { episode ->
                    if (episode is Episode) {
                        val deleteSheet = DeleteDownloadBottomSheet.newInstance(episode)
                        // Agreeing only asks the view model to delete; the button and the flag
                        // change later, when a Deleted event arrives on downloadFlow.
                        deleteSheet.agreeListener = {
                            viewModel.deleteEpisode(episode)
                        }
                        // Shown on parentFragmentManager, so the delete sheet is a sibling of this
                        // sheet and not a child of it.
                        deleteSheet.show(parentFragmentManager, "DeleteDownloadBottomSheet")
                    }
                }
            }

            is DownloadEvent.Deleted -> {
                isDownloaded = false
                binding!!.btnDownload.setState(DownloadCompleteState)
            }

            is DownloadEvent.Failed -> {
                // The button's DownloadProgressState is the one that shows its error view.
                binding!!.btnDownload.setState(DownloadProgressState)
            }

            is DownloadEvent.Finished -> {
                isDownloaded = true
                binding!!.btnDownload.setState(DownloadIdleState)
            }

            is DownloadEvent.Progress -> {
                // display progress
                isDownloaded = false
                // Each progress event passes its value straight to a Downloading state, which
                // replaces the state the button showed before.
                binding!!.btnDownload.setState(
                    SolrevexDownloadButton.DownloadButtonState.Downloading(event.progress)
                )
            }

            else -> {}
        }
    }

    /**
     * Unlike onViewCreated, a retry with an episode present reloads by mediaId, and the video flag
     * is true only when contentType is ContentType.VIDEO.
     */
    override fun onErrorButtonClick() {
        // Reload from the episode passed in the arguments, else from its stored id
        val bundle = arguments
        val episode: Episode? = bundle?.run {
            // From API 33 the episode is read through IntentExtras.getEpisodeFromBundle; below
            // that it is read through the deprecated untyped getParcelable. Both use the
            // "KEY_EPISODE" key that create writes.
            if (Build.VERSION.SDK_INT >= 33) {
                IntentExtras.getEpisodeFromBundle(this) as Episode?
            } else {
                @Suppress("DEPRECATION")
                getParcelable("KEY_EPISODE")
            }
        }

        if (episode != null) {
            viewModel.getEpisodeDetails(episode.mediaId, episode.contentType == ContentType.VIDEO)
        } else {
            // episode not passed in parameter
            val isVideo = bundle?.getBoolean(KEY_EPISODE_IS_VIDEO) ?: true
            val episodeId = bundle?.getString(KEY_EPISODE_ID)
            // A missing id is passed on as an empty string rather than skipping the request.
            viewModel.getEpisodeDetails(episodeId ?: "", isVideo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // OR-ing in UNDERLINE_TEXT_FLAG keeps the text view's existing paint flags and adds an
        // underline.
        binding!!.btnDismiss.paintFlags = binding!!.btnDismiss.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        val bundle = arguments
        val episode: Episode? = bundle?.run {
            if (Build.VERSION.SDK_INT >= 33) {
                IntentExtras.getEpisodeFromBundle(this) as Episode?
            } else {
                @Suppress("DEPRECATION")
                getParcelable("KEY_EPISODE")
            }
        }
        if (episode != null) {
            // When the full Episode object is available, this overload receives it directly
            // instead of an id and a flag.
            viewModel.getEpisodeDetails(episode)
        } else {
            // episode not passed in parameter
            val isVideo = bundle?.getBoolean(KEY_EPISODE_IS_VIDEO) ?: true
            val episodeId = bundle?.getString(KEY_EPISODE_ID)
            viewModel.getEpisodeDetails(episodeId ?: "", isVideo)
        }

        // The load is requested before collection starts, and both flows are collected against the
        // view lifecycle through collectOnViewLifecycleScope.
        collectOnViewLifecycleScope(viewModel.uiState, ::onUiStateChanged)
        collectOnViewLifecycleScope(viewModel.downloadFlow, ::onDownloadEvent)

        binding!!.apply {

            // 0 dismisses, 1 plays the episode, 2 downloads it or, once downloaded, asks to delete
            // it.
            btnDismiss.setOnClickListener(EpisodeDetailsClickListener(this@EpisodeDetailsBottomSheet, 0))

            // Routes the error view's button to onErrorButtonClick on this sheet.
            errorView.setListener(this@EpisodeDetailsBottomSheet)

            image.setOnClickListener(EpisodeDetailsClickListener(this@EpisodeDetailsBottomSheet, 1))

            btnDownload.setOnClickListener(EpisodeDetailsClickListener(this@EpisodeDetailsBottomSheet, 2))
        }
    }
}
