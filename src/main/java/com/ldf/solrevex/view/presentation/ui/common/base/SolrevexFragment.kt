package com.ldf.solrevex.view.presentation.ui.common.base

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.analytics4.PianoAnalytics
import app.analytics4.PianoSetProperties
import com.ldf.gulli.view.presentation.ui.common.base.Configuration
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexActivity
import app.billing.ThemeManager
import app.ext2.getSafeNavController
import app.ext2.isSafe
import app.ext2.navigateTo
import navigation.AppDestination
import app.profile3.ProfileSessionManager
import app.sheets.LockReason
import app.sheets.LockedFeatureBottomSheet
import app.sheets.OutOfTimeBottomSheet
import app.sound.SoundManager
import app.navigation4.MainDirections
import app.theme.StatusBarTheme
import app.ui.hideKeyboard
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.gulli.view.presentation.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType

/**
 * Base class for the app's fragments.
 *
 * Handles:
 * - View binding inflation via reflection
 * - UI lifecycle (init, insets, listeners, theming)
 * - Navigation patterns (generic back, safe nav, lock bottom sheet)
 * - Screen tracking (Piano Analytics)
 * - Screenshot of the root view
 */
abstract class SolrevexFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {
    lateinit var themeManager: ThemeManager
    lateinit var soundBoard: SoundManager
    lateinit var sessionManager: ProfileSessionManager
    lateinit var pianoAnalytics: PianoAnalytics

    private var statusBarTheme: StatusBarTheme? = null
    private var navigationBarTheme: StatusBarTheme? = null
    private var trackScreenJob: Job? = null

    open val pianoSetProperties: PianoSetProperties? = null

    var screenshot: Drawable? = null


    /**
     * Reads the first type argument of the direct superclass, so a concrete fragment must extend
     * SolrevexFragment itself with concrete types, and that binding class needs a static
     * inflate(LayoutInflater, ViewGroup, Boolean). Override this when either does not hold.
     */
    @Suppress("UNCHECKED_CAST")
    open val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB =
        { inflater, container, _ ->
            (javaClass.genericSuperclass as ParameterizedType)
                .actualTypeArguments[0].let { type ->
                    (type as? Class<*>)
                        ?.getMethod(
                            "inflate",
                            LayoutInflater::class.java,
                            ViewGroup::class.java,
                            Boolean::class.java
                        )
                        ?.invoke(null, inflater, container, false) as VB
                }
        }

    /**
     * Same reflection as bindingInflater, using the second type argument; a subclass that is
     * itself generic makes the cast fail.
     */
    private val vmClass: Class<VM>
        @Suppress("UNCHECKED_CAST")
        get() = (
                javaClass.genericSuperclass as ParameterizedType
                ).actualTypeArguments[1] as Class<VM>

    /**
     * Scoped to the fragment, not its view, so the same instance survives view recreation.
     */
    val viewModel by lazy { ViewModelProvider(this)[vmClass] }
    /**
     * Null before onCreateView and after onDestroyView; reading binding in those windows throws.
     */
    private var _binding: VB? = null

    /** Accessor non-null pour éviter les null-checks ailleurs. */
    val binding: VB get() = _binding!!

    open val configuration: Configuration = Configuration()

    /**
     * Launcher générique qui :
     * - Route la navigation selon le résultat
     * - Déclenche OutOfTime si nécessaire
     * - Relance le tracking à la fermeture de la feuille OutOfTime
     */
    val playerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Ignore si la vue n’est plus dispo
            if (!isSafe()) return@registerForActivityResult

            when (result.resultCode) {
                // Affiche la feuille OutOfTime
                1002 -> {
                    // Closing the sheet runs screen tracking again, the same way as the lock sheet
                    // does.
                    val bottomSheet = OutOfTimeBottomSheet().onDismiss {
                        setPropertiesAndTrackScreen()
                    }
                    bottomSheet.show(childFragmentManager, "OutOfTimeBottomSheet")
                }

                // Ouvre le détail du programme renvoyé par le player
                1001 -> {
                    // The typed getParcelableExtra exists from API 33 onward; older versions use
                    // the untyped overload. A missing extra ends the callback without navigating.
                    val program = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.data?.getParcelableExtra("program", Program::class.java)
                    } else {
                        result.data?.getParcelableExtra<Program>("program")
                    } ?: return@registerForActivityResult

                    val bundle = bundleOf("program" to program)
                    getSafeNavController()?.navigateTo(AppDestination.DETAILS_VIDEO, bundle)
                }

                else -> Unit
            }
        }

    /**
     * Nettoie récursivement les listeners de touche.
     */
    private fun clearTouchListeners(view: View) {
        view.setOnTouchListener(null)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                clearTouchListeners(view.getChildAt(i))
            }
        }
    }

    /**
     * Configure l’interface une fois les insets disponibles et
     * remet le drapeau `delayedUI` à false.
     */
    open fun initUI(insets: Insets) {
        // Overrides that skip super leave delayedUI true.
        configuration.delayedUI = false
    }

    /** Raccourci vers les insets du parent Activity (si disponibles). */
    fun requireInsets(callback: (insets: Insets) -> Unit) {
        // Does nothing if the view is gone or the activity is not a SolrevexActivity; the callback
        // then never runs.
        if (isSafe()) {
            (activity as? SolrevexActivity<*>)?.requireInsets(callback)
        }
    }

    val parentActivity: SolrevexActivity<*>?
        get() = activity as? SolrevexActivity<*>

    /**
     * Point d’extension pour ajuster l’espacement du fragment selon les insets.
     */
    open fun updateSpacingWithInsets(insets: Insets) {}

    /**
     * Point d’extension pour brancher les listeners, appelé après initUI.
     */
    open fun initListeners() {}

    /**
     * Déclaration de collecte de flows (StateFlow/SharedFlow), etc.
     */
    open fun initFlow() {}

    /**
     * Initialise la status bar à partir d’un thème explicite
     * ou de la configuration par défaut.
     */
    private fun initStatusBar() {
        // A theme stored through setStatusBarTheme or statusBarLightIf wins over the configuration
        // default and is reapplied when the view is recreated.
        parentActivity?.setStatusBarTheme(statusBarTheme ?: configuration.initStatusBarTheme)
    }

    /** Mémorise et applique le thème de la status bar. */
    fun setStatusBarTheme(theme: StatusBarTheme) {
        statusBarTheme = theme
        parentActivity?.setStatusBarTheme(theme)
    }

    /**
     * Applique un thème de status bar conditionnellement (light/darkmode).
     */
    fun statusBarLightIf(condition: () -> Boolean) {
        statusBarTheme = if (condition()) StatusBarTheme.LIGHT else StatusBarTheme.DARK
        statusBarTheme?.let { (activity as? SolrevexActivity<*>)?.setStatusBarTheme(it) }
    }

    /**
     * Prend un screenshot de la vue.
     */
    fun takeScreenShot() {
        // The root must already be laid out, because createBitmap rejects a width or height of
        // zero.
        if (!isSafe()) return
        val screenshotBitmap = Bitmap.createBitmap(
            binding.root.width, binding.root.height, Bitmap.Config.ARGB_8888
        )
        binding.root.draw(Canvas(screenshotBitmap))
        screenshot = BitmapDrawable(resources, screenshotBitmap.copy(Bitmap.Config.ARGB_8888, false))
        screenshotBitmap.recycle()
    }

    /** Nettoie le screenshot courant. */
    fun clearScreenShot() {
        screenshot = null
    }

    /**
     * Effectue un bind “safe” uniquement si la vue est encore disponible.
     * Évite les NPE / accès après destruction.
     */
    inline fun withBinding(block: VB.() -> Unit) {
        // Being inline lets the block use a non-local return from the caller.
        if (isSafe()) block(binding)
    }

    /**
     * Retourne un callback back-pressed “générique” :
     * - Joue un son si configuré
     * - Remonte la pile via NavController si possible
     * - Sinon, ferme l’Activity s’il n’y a pas d’entrée précédente
     */
    fun getGenericBackPressedCallback(): OnBackPressedCallback {
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                configuration.backPressedSound?.let { id -> soundBoard.play(id) }

                val navController = getSafeNavController()
                // With no earlier entry there is nothing to pop, so back closes the Activity.
                if (navController == null || navController.previousBackStackEntry == null) {
                    activity?.finish()
                } else {
                    getSafeNavController()?.navigateUp()
                }
            }
        }
    }

    /**
     * Attache le BackCallback générique au dispatcher de l’Activity.
     * Utilise `viewLifecycleOwner` pour ne survivre qu’au cycle de vie de la vue.
     */
    fun addGenericBackPressed() {
        // Bound to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed. A detached fragment adds nothing.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            getGenericBackPressedCallback()
        )
    }

    /**
     * Déclenche un screen tracking “différé” (petit délai),
     * en annulant le tracking précédent encore en attente.
     */
    fun setPropertiesAndTrackScreen() {
        // Only the last call within the 200 ms window tracks: two calls 100 ms apart give one
        // trackScreen. The job is tied to lifecycleScope, so it is dropped if the fragment is
        // destroyed, and nothing is sent when pianoSetProperties is null.
        trackScreenJob?.cancel()
        trackScreenJob = lifecycleScope.launch(Dispatchers.IO) {
            delay(200)
            pianoSetProperties?.let {
                pianoAnalytics.setProperties(it)
                pianoAnalytics.trackScreen()
            }
        }
    }

    /**
     * Affiche la feuille de fonctionnalité verrouillée avec ses actions
     * (inscription, connexion, Solrevex Max) et relance le tracking à sa fermeture.
     */
    fun showLockBottomSheet(type: LockReason, clickZenneMexListener: (() -> Unit)? = null) {
        // Register and login only navigate when the host is MainActivity. Closing the sheet runs
        // screen tracking again.
        val bottomSheet = LockedFeatureBottomSheet.newInstance(type)
        bottomSheet.onClickCreateAccount {
            (activity as? MainActivity)?.navigateTo(MainDirections.goToRegister(true))
        }
        bottomSheet.onClickLogin {
            (activity as? MainActivity)?.navigateTo(AppDestination.GO_TO_LOGIN_FROM_APP)
        }
        bottomSheet.onClickZenneMex {
            clickZenneMexListener?.invoke()
        }
        bottomSheet.onDismiss {
            setPropertiesAndTrackScreen()
        }.show(parentFragmentManager, "LockedFeatureBottomSheet")
    }

    /** Cache les barres système, ou les affiche avec leurs thèmes, selon la configuration. */
    private fun initSystemBars() {
        // When the bars are hidden, no status or navigation bar theme is applied.
        if (configuration.hideSystemBars) {
            parentActivity?.hideSystemBars()
        } else {
            parentActivity?.showSystemBars()
            initStatusBar()
            initNavBar()
        }
    }

    /** Applique la navBar theme (déclaratif selon config/override). */
    private fun initNavBar() {
        parentActivity?.setNavigationBarTheme(
            navigationBarTheme ?: configuration.initNavigationBarTheme
        )
    }

    /** Ajuste la catégorie mémoire de Glide selon la configuration. */
    private fun setGlideMemory(memory: MemoryCategory) {
        // Skipped when the fragment has no context.
        context?.let { Glide.get(it).setMemoryCategory(memory) }
    }

    /**
     * Attache des listeners de touche pour fermer le clavier quand
     * l’utilisateur tape en dehors d’un champ texte.
     */
    private fun setupTouchListeners(view: View) {
        // EditText is skipped so that touching a field does not close its own keyboard. The
        // listener returns false, so the touch still reaches the view's normal handling.
        if (view !is EditText) {
            view.setOnTouchListener { v, _ ->
                v.hideKeyboard()
                false
            }
        }
        (view as? ViewGroup)?.children?.forEach(::setupTouchListeners)
    }

    // region lifecycle cycles
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // onCreateView is final, so subclasses change inflation only through bindingInflater.
        // attachToRoot is always false because the fragment manager attaches the view.
        _binding = bindingInflater(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        // Glide's memory category is app-wide, so it is set back to NORMAL when this view goes
        // away.
        setGlideMemory(MemoryCategory.NORMAL)
        clearTouchListeners(binding.root)
        getGenericBackPressedCallback().remove()
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSystemBars()

        setGlideMemory(configuration.glideMemoryCategory)

        // Ferme le clavier au toucher en dehors des champs texte
        setupTouchListeners(view)

        // Lance l’UI dès les insets disponibles si elle n’est pas différée (initUI sera appelé)
        if (!configuration.delayedUI) launchDelayedUI()

        // Collecte de flows, etc.
        initFlow()

        // Back pressed générique si souhaité
        if (configuration.withGenericBackPressedCallback) addGenericBackPressed()

        // Le screen tracking “immédiat” (sinon déclenché plus tard via setPropertiesAndTrackScreen)
        if (!configuration.delayedTracking) setPropertiesAndTrackScreen()
    }

    /**
     * Called here when delayedUI is false; otherwise the subclass must call it itself. The order
     * is bottom padding, then initUI, spacing and listeners.
     */
    fun launchDelayedUI() {
        requireInsets(::applyWindowInsets)
    }

    /** The insets callback of launchDelayedUI (DispatchLambda case 23). */
    fun applyWindowInsets(insets: Insets) {
        if (isSafe()) {
            // Padding bottom pour la navigation bar lorsque `drawBehindNavBar = false`
            if (!configuration.drawBehindNavBar) {
                // This replaces any bottom padding set in the layout with the inset value.
                binding.root.updatePadding(bottom = insets.bottom)
            }
            initUI(insets)
            updateSpacingWithInsets(insets)
            initListeners()
        }
    }

    // endregion

}
