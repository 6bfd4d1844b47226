/*
 * Drives an end icon that opens and closes the suggestion popup of an AutoCompleteTextView,
 * tracking a dropdownShown flag, two fade animators and an accessibility manager. setUp must run
 * before attachEditText, onEditTextDetached, onAccessibilityEvent or setDropdownShown, because it
 * initialises the lateinit animators and the accessibility manager that those methods read.
 * Accessibility clicks and mismatched focus events call toggleDropdown. toggleDropdown flips the
 * flag through setDropdownShown and then shows or dismisses the popup, and an
 * accessibility-triggered toggle opens a 300 ms window in which the next toggle is swallowed.
 */
package app.search.model

import a0.d_2
import a0.i_2
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import app.animation.AnimatorUpdateDispatcher
import app.navigation.ClickDispatcher
import app.playback.DispatchRunnable
import app.player.ads.SwitchingDelegate
import app.player.ads.TouchListener
import app.transition.AnimatorStatusListener

class DropdownMenuEndIconDelegate(endIconHost: EndIconHost) :
    ClickListener(endIconHost) {
    private var autoCompleteTextView: AutoCompleteTextView? = null
    private var endIconActive = false
    private var dropdownShown = false
    private val showDuration: Int
    private val hideDuration: Int
    private lateinit var showAnimator: ValueAnimator
    private lateinit var hideAnimator: ValueAnimator
    private val interpolator: TimeInterpolator
    private lateinit var accessibilityManager: AccessibilityManager
    /**
     * Starts at Long.MAX_VALUE so that the first time difference in toggleDropdown is negative,
     * which falls outside 0..300 and clears ignoreNextTap.
     */
    private var lastTouchTime = Long.MAX_VALUE
    /**
     * Set after an accessibility-driven toggle so that the next toggleDropdown call inside the 300
     * ms window is consumed instead of flipping the dropdown back.
     */
    private var ignoreNextTap = false
    private val endIconClickListener = ClickDispatcher(this, 3)
    private val editTextFocusChangeListener = DropdownFocusChangeListener(this, 1)
    private val switchingDelegate = SwitchingDelegate(this, 7)

    override fun onEditTextDetached() {
        if (accessibilityManager.isTouchExplorationEnabled && kotlin.jvm.internal.s_2.F(autoCompleteTextView) && !endIconView.hasFocus()) {
            autoCompleteTextView!!.dismissDropDown()
        }
        // Posting defers the DispatchRunnable until the view's message queue runs it, after this
        // call returns.
        autoCompleteTextView!!.post(DispatchRunnable(this, 12))
    }

    override val endIconContentDescription: Int
        get() = W6.k_2.exposed_dropdown_menu_content_description

    override val endIconDrawable: Int
        get() = W6.f_2.mtrl_dropdown_arrow

    override val onFocusChangeListener: View.OnFocusChangeListener
        get() = editTextFocusChangeListener

    override val accessibilityDelegate: d_2
        get() = switchingDelegate

    override val onClickListener: View.OnClickListener?
        get() = endIconClickListener

    /**
     * Mode zero is the only value rejected.
     */
    override fun isModeSupported(mode: Int): Boolean {
        return mode != 0
    }

    override fun isEndIconActive(): Boolean {
        return endIconActive
    }

    override fun isDropdownShown(): Boolean {
        return dropdownShown
    }

    override fun attachEditText(editText: EditText) {
        // An EditText of any other type fails at once with a RuntimeException, before any listener
        // is attached.
        if (editText is AutoCompleteTextView) {
            autoCompleteTextView = editText
            autoCompleteTextView?.setOnTouchListener(TouchListener(this, 1))
            autoCompleteTextView?.setOnDismissListener(NotificationChannelHelper(this))
            autoCompleteTextView?.setThreshold(0)
            textInputLayout.setErrorIconDrawable(null)
            if (!kotlin.jvm.internal.s_2.F(editText) && accessibilityManager.isTouchExplorationEnabled) {
                Z.u0_2.OVER_SCROLL_ALWAYS
                endIconView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            textInputLayout.isEndIconVisible = true
        } else {
            throw RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.")
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: i_2) {
        if (!kotlin.jvm.internal.s_2.F(autoCompleteTextView)) {
            // Accessibility services are told the field is a Spinner when the F check fails.
            info.className = Spinner::class.java.name
        }
        // Hint text is cleared from the node only when the node is currently showing it.
        if (info.isShowingHintText) {
            info.hintText = null
        }
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        val editText = autoCompleteTextView
        if (accessibilityManager.isEnabled && !kotlin.jvm.internal.s_2.F(editText)) {
            // Event types 32768 and 8 are TYPE_VIEW_ACCESSIBILITY_FOCUSED and TYPE_VIEW_FOCUSED.
            // This case catches focus arriving while the flag says shown but the popup is not
            // actually showing.
            val isDropdownPopupActive =
                (event.eventType == 32768 || event.eventType == 8) && dropdownShown && !editText!!.isPopupShowing
            // Type 1 is TYPE_VIEW_CLICKED. A click or a flag/popup mismatch toggles the dropdown
            // and then arms ignoreNextTap with the current time.
            if (event.eventType == 1 || isDropdownPopupActive) {
                toggleDropdown()
                ignoreNextTap = true
                lastTouchTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Both animators feed the same update dispatcher; only the hide animator also gets a status
     * listener.
     */
    override fun setUp() {
        val showAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        showAnimator.interpolator = interpolator
        showAnimator.duration = showDuration.toLong()
        showAnimator.addUpdateListener(AnimatorUpdateDispatcher(this, 4))
        this.showAnimator = showAnimator
        val hideAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
        hideAnimator.interpolator = interpolator
        hideAnimator.duration = hideDuration.toLong()
        hideAnimator.addUpdateListener(AnimatorUpdateDispatcher(this, 4))
        this.hideAnimator = hideAnimator
        hideAnimator.addListener(AnimatorStatusListener(this, 2))
        // accessibilityManager is lateinit, so reading it before this line throws
        // UninitializedPropertyAccessException.
        accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    /**
     * Only the listeners are removed; autoCompleteTextView keeps its reference.
     */
    override fun tearDown() {
        val editText = autoCompleteTextView
        if (editText != null) {
            editText.setOnTouchListener(null)
            editText.setOnDismissListener(null)
        }
    }

    init {
        // Both durations read the same theme attribute, with 67 and 50 passed as the last
        // argument.
        showDuration = A7.c_2.resolveInteger(
            endIconHost.context,
            W6.c_2.motionDurationShort3,
            67
        )
        hideDuration = A7.c_2.resolveInteger(
            endIconHost.context,
            W6.c_2.motionDurationShort3,
            50
        )
        interpolator = w7.k_2.resolveThemeInterpolator(
            endIconHost.context,
            W6.c_2.motionEasingLinearInterpolator,
            X6.a_2.LINEAR_INTERPOLATOR
        )
    }

    fun setDropdownShown(dropdownShown: Boolean) {
        // Calls with the current value do nothing, so the animators are not restarted.
        if (this.dropdownShown != dropdownShown) {
            this.dropdownShown = dropdownShown
            showAnimator.cancel()
            hideAnimator.start()
        }
    }

    fun toggleDropdown() {
        // Does nothing until an AutoCompleteTextView has been attached.
        val editText = autoCompleteTextView ?: return
        // The ignore flag only applies within 300 ms of the last accessibility toggle
        val eventTimeDiff = System.currentTimeMillis() - lastTouchTime
        // Example: a toggle at t=1000 followed by a call at 1200 gives 200, so the flag survives
        // and this call is swallowed. A call at 1500 gives 500, which clears the flag and lets the
        // dropdown toggle.
        if (eventTimeDiff !in 0L..300L) {
            ignoreNextTap = false
        }
        if (ignoreNextTap) ignoreNextTap = false else {
            setDropdownShown(!dropdownShown)
            // dropdownShown has just been flipped, so this branch opens the popup when the
            // previous state was hidden.
            if (dropdownShown) {
                editText.requestFocus()
                editText.showDropDown()
            } else {
                editText.dismissDropDown()
            }
        }
    }
}
