/*
 * Builds the parent-area screen: a list of child profiles, an information header that changes with
 * login state, a settings menu, a logout button and an upsell block. The view model supplies the
 * profiles, login state and tutorial flag as flows that are collected in initFlow; the click and
 * menu callbacks then navigate, toggle preferences or dispatch events back to it. The root view's
 * transition progress between the start and end constraint sets is saved in onDestroyView and
 * restored in initUI, so the collapsed state survives view recreation. onResume re-reads the
 * system notification setting so the menu switch matches it after the user returns from system
 * settings.
 */
package com.ldf.gulli.view.presentation.ui.parental

import android.animation.LayoutTransition
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.Insets
import app.analytics4.AccountSettings
import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.ContactUs
import app.analytics4.ManageDataDestination
import app.analytics4.Home
import app.analytics4.ParentArea
import app.analytics4.PianoAnalytics
import app.analytics4.PianoClickInfo
import app.analytics4.PianoSetProperties
import app.analytics4.PianoTrackClickEvent
import app.blocks.ContentItem
import app.ui.viewholder.BlockAdapter
import app.ui.viewholder.HomeActionListener
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentParentalRootBinding
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.User
import com.ldf.solrevex.view.domain.model.WebViewParams
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.solrevex.view.presentation.ui.customviews.SolrevexMenuListener
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView
import kotlinx.coroutines.CoroutineScope as CoroutineScopeImpl
import app.navigation4.GoToRegisterDirections
import app.navigation4.MainDirections
import app.theme.ProfileEventObject
import app.ext2.applyToAllConstrainSets
import app.ext2.applyToConstraintSet
import app.ext2.collectOnViewLifecycleScope
import app.ext2.getDimens
import app.ext2.getSafeNavController
import app.ext2.getViewLifecycleScope
import app.ext2.isSafe
import app.ext2.navigate
import app.ext2.onTransitionProgress
import app.ext2.underlineTextButton
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.billing.BatchEventType
import app.billing.BatchManager
import app.billing.ConsentManager
import app.billing.FlagPreference
import app.billing.PreferenceStore
import app.ui4.SwitchState
import navigation.AppDestination
import app.parental.ui.AccountMenuItem
import app.parental.ui.AudioEffectsMenuItem
import app.parental.ui.ConsentMenuItem
import app.parental.ui.ContactMenuItem
import app.parental.ui.FooterMenuItem
import app.parental.ui.HiltSolrevexFragment
import app.parental.ui.MobileDownloadMenuItem
import app.parental.ui.NotificationsMenuItem
import app.parental.ui.ParentalCompanionHost
import app.sheets.BackDoorBottomSheet
import app.parental.ui.PrivacyMenuItem
import app.parental.ui.ParentalRootActions
import app.parental.ui.ProfileManagementViewModel
import app.parental.ui.profileTutorialCoroutine
import app.parental.ui.RateAppBottomSheet
import app.parental.ui.SecondaryMenuItem
import app.parental.ui.SubscriptionMenuItem
import app.parental.ui.TertiaryMenuItem
import app.tutorial.TutorialEditProfile
import app.tutorial.TutorialTopProfileFragment
import app.ui.viewmodel.ViewStateViewModel
import app.ui.gone
import app.ui.toPx
import app.ui.visible
import app.ui.visibleIf

/**
 * Acts as the click listener for the header and footer buttons, the listener for the settings
 * menu, and the action listener for the profile adapter's add and content taps.
 */
class ParentalRootFragment :
    HiltSolrevexFragment<FragmentParentalRootBinding, ProfileManagementViewModel>(),
    View.OnClickListener, SolrevexMenuListener, HomeActionListener {
    /**
     * Receives one open-parental event at the end of every initUI call, whether or not the view
     * checks passed.
     */
    @Inject
    lateinit var batchManager: BatchManager

    @Inject
    lateinit var didomiManager: ConsentManager

    /**
     * Backs the menu switches and the header flag; HAS_PARENT_READ_INFO is stored per user id, the
     * other flags globally.
     */
    @Inject
    lateinit var prefs: PreferenceStore

    override val pianoSetProperties: PianoSetProperties by lazy { PianoSetProperties(Home, ParentArea) }

    /**
     * Lazy and held by the fragment instance, so the same adapter is re-attached to each new
     * RecyclerView in initUI.
     */
    private val profileAdapter by lazy { BlockAdapter(this, BlockType.PROFILES, ContentType.OTHER, this) }

    private var pendingAction: CoroutineScopeImpl? = null

    /**
     * The adapter is set again in the submitList commit callback, so the RecyclerView holds it
     * once the diff of the new items has been applied.
     */
    private fun bindProfiles(items: List<ContentItem>) {
        if (isSafe()) {
            binding.profilesRecyclerView.apply {
                profileAdapter.submitList(items) { setAdapter(profileAdapter) }
            }
        }
    }

    /**
     * Only a true value acts; the coroutine runs in the view lifecycle scope, and nothing is
     * launched if that scope is null.
     */
    private fun handleTutorialScreen(show: Boolean) {
        if (show) {
            getViewLifecycleScope()?.launch { profileTutorialCoroutine() }
        }
    }

    /**
     * Shown on the activity's fragment manager; when dismissed, its result is passed to
     * ParentalRootActions built with this fragment and code 1.
     */
    internal fun showProfileManagementTutorial() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            TutorialTopProfileFragment.newInstance(TutorialEditProfile).apply {
                dismissListener = { ParentalRootActions(this@ParentalRootFragment, 1)(it) }
            }.show(fragmentManager, null)
        }
    }

    /**
     * Only the destination varies; context, general placement and detailed placement are fixed to
     * navigation, body and the parent area.
     */
    private fun trackPianoClick(dest: PianoAnalytics.Destination) {
        pianoAnalytics.trackClickEvent(
            PianoTrackClickEvent(
                eventClick = ClickContext.NAVIGATION,
                click = dest,
                generalPlacement = ClickArea.BODY,
                detailedPlacement = PianoAnalytics.ContentDestination.Custom(ParentArea.value),
            )
        )
    }

    /**
     * Counts version-label taps; it goes back to zero on reaching the limit or when a delayed
     * reset runs.
     */
    @JvmField internal var backdoorTrigger: Int = 0
    private val backdoorTriggerLimit = 5
    /**
     * One second, in milliseconds, used as the delay before the tap counter resets.
     */
    internal val backdoorIncrementLimit = TimeUnit.SECONDS.toMillis(1)

    /**
     * Taps on add buttons of other block types are ignored; for profiles, edit-profile navigation
     * runs without a profile id.
     */
    override fun clickOnAdd(blockType: BlockType) {
        if (blockType != BlockType.PROFILES) return
        navigate(ParentalCompanionHost.Companion.goToEditProfile())
    }

    override fun clickOnContent(
        content: Content,
        contentType: ContentType,
        pianoClickInfo: PianoClickInfo?,
        position: Int,
    ) {
        // Only Profile items open the editor, using their id.
        if (content !is Profile) return
        navigate(ParentalCompanionHost.Companion.goToEditProfile(profileId = content.id))
    }

    /**
     * Each collector is tied to the view lifecycle, so it stops when the view is destroyed and
     * restarts with a new view.
     */
    override fun initFlow() {
        super.initFlow()
        collectOnViewLifecycleScope(viewModel.profileItemViews, ::bindProfiles)
        // Inside the lambda the emitted Boolean is the receiver; every emission clears the logout
        // spinner set in onClick, and a false value leaves this screen.
        collectOnViewLifecycleScope(viewModel.isLoggedIn) {
            val isLoggedIn = this
            binding.btnLogOut.isLoading = false
            if (!isLoggedIn) {
                getSafeNavController()?.popBackStack()
            }
        }
        collectOnViewLifecycleScope(viewModel.showTutorial, ::handleTutorialScreen)
    }

    override fun initListeners() {
        if (isSafe()) {
            binding.run {
                btnBack.setOnClickListener(this@ParentalRootFragment)
                btnLogOut.setOnClickListener(this@ParentalRootFragment)
                headerParentalInfo.btnHeaderPrimary.setOnClickListener(this@ParentalRootFragment)
                headerParentalInfo.btnHeaderSecondary.setOnClickListener(this@ParentalRootFragment)
                headerParentalInfo.btnHeaderSmall.setOnClickListener(this@ParentalRootFragment)
                layoutZenneMex.btnMaxDiscover.setOnClickListener(this@ParentalRootFragment)
                menuView.setListener(this@ParentalRootFragment)
                // Progress runs from 0 at the start set to 1 at the end set; at 0.5 the back
                // button is activated and the content still enabled, while at exactly 1 the
                // content is disabled.
                root.onTransitionProgress(R.id.end) { progress, _ ->
                    btnBack.isActivated = progress > 0f
                    mainContent.isEnabled = progress < 1f
                }
                // Tapping the version label repeatedly opens the hidden back door screen.
                tvVersion.setOnClickListener {
                    // Pre-increment: the fifth tap makes the counter 5, which meets the limit, so
                    // it resets to 0 and the sheet opens.
                    if (++backdoorTrigger >= backdoorTriggerLimit) {
                        backdoorTrigger = 0
                        BackDoorBottomSheet().show(parentFragmentManager, BackDoorBottomSheet.TAG)
                    } else {
                        // Earlier posted resets are not removed, so the reset posted by the first
                        // tap fires one second later; all five taps must land inside that second.
                        tvVersion.postDelayed({ backdoorTrigger = 0 }, backdoorIncrementLimit)
                    }
                }
            }
        }
    }

    /**
     * Runs two isSafe-guarded blocks: the first restores transition state and attaches the
     * adapter, the second configures content for the current session.
     */
    override fun initUI(insets: Insets) {
        if (isSafe()) {
            // Restores the header collapse progress saved in onDestroyView.
            binding.root.run {
                // Looks up the saved state by the root's id; with no saved entry the layout starts
                // at progress 0, the start set.
                val state = viewModel.viewStates.firstOrNull { it.id == id }?.state as Float?
                progress = state ?: 0f
            }
            binding.mainContent.run {
                // The disappearing transition is turned off, so views hidden inside mainContent
                // vanish at once while other layout changes keep animating.
                layoutTransition =
                    LayoutTransition().apply { disableTransitionType(LayoutTransition.DISAPPEARING) }
            }
            binding.profilesRecyclerView.setAdapter(profileAdapter)
        }
        if (isSafe()) {
            // Logged in: the header is hidden only if this user already acknowledged it. Logged
            // out: the header shows not-connected texts plus two extra buttons, and the logout and
            // profile sections are hidden.
            if (sessionManager.isLoggedIn) {
                val isHideInfo = binding.headerParentalInfo
                if (prefs.isEnabledForUserId(sessionManager.userId, FlagPreference.HAS_PARENT_READ_INFO)) {
                    isHideInfo.root.gone()
                }
            } else if (isSafe()) {
                binding.headerParentalInfo.apply {
                    headerTitle.run { setText(R.string.message_parental_info_not_connected) }
                    headerText.run { setText(R.string.message_parental_info_body_not_connected) }
                    btnHeaderPrimary.run { setTextRes(R.string.btn_parental_info_primary_not_connected) }
                    btnHeaderSmall.visible()
                    btnHeaderSecondary.visible()
                    btnHeaderSmall.underlineTextButton()
                }
                binding.btnLogOut.gone()
                binding.tvTitleProfileBlock.gone()
                binding.profilesRecyclerView.gone()
            }
            binding.tvVersion.text = getString(R.string.version, "4.3.0")
            binding.menuView.run {
                // Order matters for display. A logged-out user gets 8 items; a logged-in
                // non-premium user gets 10, adding mobile download and account; a premium user
                // gets 11, adding subscription.
                val items = mutableListOf<SolrevexMenuView.MenuItem2>()
                // The stored flag means sound is off, so the switch value is its negation.
                val isSounded = !prefs.isEnabled(FlagPreference.NO_SOUND_EFFECTS)
                items.add(AudioEffectsMenuItem(isSounded))
                // Read from the system each time, so the switch reflects the real app notification
                // permission.
                val areNotificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
                items.add(NotificationsMenuItem(areNotificationsEnabled))
                if (sessionManager.isLoggedIn) {
                    val isSkipDownload = prefs.isEnabled(FlagPreference.DOWNLOAD_3G_4G)
                    items.add(MobileDownloadMenuItem(isSkipDownload))
                    items.add(AccountMenuItem)
                }
                items.add(ContactMenuItem)
                items.add(PrivacyMenuItem)
                if (sessionManager.isLoggedIn && sessionManager.isPremium) {
                    items.add(SubscriptionMenuItem)
                }
                // INSTANCE is a shared object; the spacing is written onto it on every initUI
                // call.
                items.add(FooterMenuItem.INSTANCE.apply { extraSpacingTop = 30 })
                items.add(SecondaryMenuItem.INSTANCE)
                items.add(ConsentMenuItem.INSTANCE)
                items.add(TertiaryMenuItem.INSTANCE)
                setItems(items.toList())
            }
            if (!sessionManager.isLoggedIn) {
                binding.btnLogOut.gone()
                binding.tvTitleProfileBlock.gone()
                binding.profilesRecyclerView.gone()
            }
            // The upsell block appears only for logged-in users without premium.
            binding.layoutZenneMex.root.visibleIf(sessionManager.isLoggedIn && !sessionManager.isPremium)
            if (sessionManager.isLoggedIn) {
                binding.layoutZenneMex.btnMaxLogin.gone()
                binding.layoutZenneMex.btnMaxLogin.setOnClickListener(this@ParentalRootFragment)
            }
        }
        batchManager.trackEvent(BatchManager.BatchEvent.OpenParentalEvent(BatchEventType.OPEN_PARENTAL))
    }

    /**
     * Dispatches on the clicked view's id; ids with no branch are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                getSafeNavController()?.popBackStack()
            }

            R.id.btn_log_out -> {
                // The spinner stays on until the isLoggedIn flow emits in initFlow.
                binding.btnLogOut.isLoading = true
                viewModel.dispatchEvent(ProfileEventObject)
            }

            R.id.btn_header_primary -> {
                if (sessionManager.isLoggedIn) {
                    // Storing the flag per user keeps the header hidden the next time initUI runs
                    // for the same user.
                    prefs.enableForUserId(sessionManager.userId, FlagPreference.HAS_PARENT_READ_INFO)
                    binding.headerParentalInfo.root.gone()
                } else {
                    (activity as? MainActivity)?.navigateTo(GoToRegisterDirections(true))
                }
            }

            R.id.btn_max_discover -> {
                navigate(ParentalCompanionHost.Companion.goToZenneMex())
            }

            // Both buttons lead to the same login destination through MainActivity; nothing
            // happens if the activity is not a MainActivity.
            R.id.btn_header_secondary, R.id.btn_max_login -> {
                val navigateDestination = AppDestination.GO_TO_LOGIN_FROM_APP
                (activity as? MainActivity)?.navigateTo(navigateDestination)
            }

            R.id.btn_header_small -> {
                val drabeRaContext = DrabeRaContext.PARENTAL_DISCOVER
                (activity as? MainActivity)?.navigateTo(
                    MainDirections.goToDrabeRa(
                        drabeRaContext
                    ),
                )
            }
        }
    }

    override fun onDestroyView() {
        // Saved before super.onDestroyView while the binding is still available; initUI reads this
        // entry back by the root's id.
        viewModel.saveViewState(binding.root.run {
            ViewStateViewModel.ViewState(this.id, progress)
        })
        super.onDestroyView()
    }

    /**
     * Each item type is checked in turn and at most one branch runs; unmatched items do nothing.
     */
    override fun onMenuItemClicked(item: SolrevexMenuView.MenuItem2) {
        if (item is NotificationsMenuItem) {
            val activ = activity ?: return
            val packageName = activ.packageName ?: return
            // On API 26 and above this opens the app's notification settings page; on older
            // versions it opens the app details page through a package URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                }
                startActivity(intent)
            } else {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:$packageName")
                }
                startActivity(intent)
            }
        } else if (item is ConsentMenuItem) {
            navigate(ParentalCompanionHost.Companion.goToWebview(WebViewParams.CGA))
        } else if (item is SecondaryMenuItem) {
            navigate(ParentalCompanionHost.Companion.goToWebview(WebViewParams.CGU))
        } else if (item is TertiaryMenuItem) {
            navigate(ParentalCompanionHost.Companion.goToWebview(WebViewParams.CONFIDENTIALITY))
        } else if (item is ContactMenuItem) {
            trackPianoClick(ContactUs)
            val feedbackSubject = getString(R.string.feedback_subject)
            // Builds a mail intent whose body holds the app version, device model, SDK level and
            // the user's login or a fallback text; it is started only if some activity can resolve
            // it, so no launch is attempted when none can.
            activity?.let { context ->
                Intent(Intent.ACTION_SEND).apply {
                    type = "message/rfc822"
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("support@helpdesk.example"))
                    putExtra(Intent.EXTRA_SUBJECT, feedbackSubject)
                    putExtra(
                        Intent.EXTRA_TEXT,
                        getString(
                            R.string.feedback_body,
                            "4.3.0 ",
                            Build.MODEL,
                            Build.VERSION.SDK_INT.toString(),
                            sessionManager.user.value?.login ?: "Non renseigné",
                        ),
                    )
                }.let { i ->
                    if (i.resolveActivity(context.packageManager) != null) {
                        startActivity(i)
                    }
                }
            }
        } else if (item is PrivacyMenuItem) {
            trackPianoClick(ManageDataDestination)
            // The privacy mode result is delivered to ParentalRootActions built with this fragment
            // and code 4.
            pianoAnalytics.getPrivacyMode(ParentalRootActions(this, 4))
        } else if (item is FooterMenuItem) {
            // The sheet's result goes to ParentalRootActions with code 0, and closing it triggers
            // viewModel.onResume again.
            val rateDone = RateAppBottomSheet().apply {
                listener = ParentalRootActions(this@ParentalRootFragment, 0)
            }
            rateDone.onDismiss { viewModel.onResume() }.show(
                parentFragmentManager,
                "RateAppBottomSheet",
            )
        } else if (item is AccountMenuItem) {
            trackPianoClick(AccountSettings)
            navigate(ParentalCompanionHost.Companion.goToEditAccount())
        } else if (item is SubscriptionMenuItem) {
            // The subscription page address is built by appending the session ticket to a fixed
            // URL.
            navigate(ParentalCompanionHost.Companion.goToWebview(
                WebViewParams(
                    title = getString(R.string.manage_my_subscription),
                    url = "https://www.kidstv.example/account/mysubscription/" + sessionManager.ticket,
                ),
            ))
        }
    }

    /**
     * The state argument is not read; each event simply flips the matching stored flag.
     */
    override fun onMenuItemSwitchStateChanged(item: SolrevexMenuView.SwitchItem, state: SwitchState) {
        if (item is AudioEffectsMenuItem) {
            prefs.toggle(FlagPreference.NO_SOUND_EFFECTS)
        } else if (item is MobileDownloadMenuItem) {
            prefs.toggle(FlagPreference.DOWNLOAD_3G_4G)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so the switch follows changes made in the system settings opened
        // from the notifications item.
        val isNotified = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        binding.menuView.updateItem(
            NotificationsMenuItem::class.java,
            SolrevexMenuView.SetSwitchState(isNotified),
        )
        viewModel.onResume()
    }

    // Shifts the header constraints below the status bar inset.
    override fun updateSpacingWithInsets(insets: Insets) {
        // Example: if the back-size dimen resolves to 48 px and 41.toPx to 41 px, paddingTop is 7;
        // with a 24 px top inset the back button's top margin becomes 31.
        val paddingTop = getDimens(binding.root.context, R.dimen.default_back_size) - 41.toPx
        val adjSpacing = insets.top + paddingTop
        val adjSpacing2 = getDimens(binding.root.context, R.dimen.default_title_size) - 41.toPx
        // In the end set the content sits at a fixed 59 dp below the inset, while in the start set
        // its margin comes from the title-size dimen.
        val marginTop = 59.toPx + insets.top
        binding.root.applyToConstraintSet(R.id.start) {
            setMargin(R.id.mainContent, ConstraintSet.TOP, adjSpacing2 + insets.top)
        }
        binding.root.applyToConstraintSet(R.id.end) {
            setMargin(R.id.mainContent, ConstraintSet.TOP, marginTop)
        }
        // Applied to every constraint set, so the back button offset and bottom inset stay the
        // same at any transition progress.
        binding.root.applyToAllConstrainSets {
            setMargin(R.id.btnBack, ConstraintSet.TOP, adjSpacing)
            setMargin(R.id.mainContent, ConstraintSet.BOTTOM, insets.bottom)
        }
    }
}
