/*
 * Builds a labelled form field from an inflated layout, set up from XML attributes that fix its
 * input kind, colour, font, IME action, icons and locked state. Each keystroke passes through
 * several text watchers. The one registered here strips spaces for phone input, reports the value
 * to the onInputChange observer and runs a non-forced validate. Error state lives in errorShown
 * together with the end icon, the baseline colour and the error text, and applyValidation,
 * displayError and removeError update these together. Address, country and date fields cannot be
 * typed into: trigger opens a bottom sheet on the host fragment's manager and writes the picked
 * value back, while SavedState keeps the text, password visibility and error across recreation.
 */
package com.ldf.gulli.view.presentation.ui.customviews.form

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import app.ui.birthdate.BirthdateBottomSheet
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.LayoutInputBinding
import com.ldf.solrevex.view.domain.model.Country
import countryselect.CountryPickerSheet
import com.ldf.solrevex.view.domain.model.FullAddress
import app.findaddress.FindAddressBottomSheet
import androidx.core.content.res.ResourcesCompat as FontLoader
import formatter.PhoneFormatter
import forminput.ClickListener
import app.ui.form.EditorActionListener
import app.ui.form.FormInputFocusListener
import app.ui.form.FormInputTextWatcher
import app.ui.form.InputType.*
import app.ui.addCircleRipple
import app.ui.gone
import app.ui.hideKeyboard
import app.ui.showKeyboard
import app.ui.visible
import app.ext2.isValidEmail

class FormInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * LinearLayout and are reached only through binding.
     */
    private val binding: LayoutInputBinding = LayoutInputBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Fixed once in init from the input_type attribute; unlock, trigger and the phone
     * space-stripping all branch on it.
     */
    private val inputType: app.ui.form.InputType
    var isLocked: Boolean = false
    /**
     * True while a forced error is on screen; while it is set, non-forced failed validations leave
     * the red state in place instead of resetting it.
     */
    private var errorShown: Boolean = false
    /**
     * Set only for PASSWORD, so a failed non-forced validation does not wipe the visibility toggle
     * icon.
     */
    private var keepsEndIcon: Boolean = false
    /**
     * Stays null for PASSWORD or when the attribute is absent; getResourceId returns the -1
     * default, which is then mapped to null.
     */
    private var validIconRes: Int? = null
    private var invalidIconRes: Int? = null
    private var baselineColor: Int = Color.BLACK
    /**
     * Kept so setPasswordVisibility can put the custom font back after changing the input type.
     */
    private var typeface: Typeface = Typeface.DEFAULT
    private var inputObserver: ((String) -> Unit)? = null
    internal var nextOrDoneObserver: ((Int) -> Unit)? = null
    internal var addressObserver: ((FullAddress) -> Unit)? = null
    internal var countryObserver: ((Country) -> Unit)? = null
    /**
     * Receives isLocked on every trigger, including when the field is locked.
     */
    private var clickListener: ((Boolean) -> Unit)? = null

    init {
        // The typed array is read throughout init and must stay open until the recycle call at the
        // end.
        val sheet = context.obtainStyledAttributes(attrs, R.styleable.FormInput, defStyleAttr, 0)

        binding.hint.text = sheet.getString(R.styleable.FormInput_hint).orEmpty()
        val color = sheet.getColor(R.styleable.FormInput_color, Color.BLACK)
        binding.hint.setTextColor(color)
        binding.editText.setTextColor(color)
        binding.baseline.setBackgroundColor(color)

        // The end icon is tinted with the field colour only when has_end_icon is set; otherwise
        // its own colours are kept.
        if (sheet.getBoolean(R.styleable.FormInput_has_end_icon, false)) {
            binding.endIcon.imageTintList = ColorStateList.valueOf(color)
        }
        /** A copy of it so that can easily change its color back */
        baselineColor = color

        binding.editText.onFocusChangeListener = FormInputFocusListener(binding, this)
        binding.editText.addTextChangedListener(FormInputTextWatcher(binding))
        binding.editText.setOnEditorActionListener(EditorActionListener(binding, this))

        // The attribute is an index into the enum's declaration order, so the default 0 selects
        // the first declared entry.
        inputType = app.ui.form.InputType.values()[sheet.getInt(R.styleable.FormInput_input_type, 0)]
        binding.editText.addTextChangedListener(
            object : TextWatcher {
                // For PHONE, spaces are removed before notifying, so the observer sees only the
                // characters without the spacing shown in the field. The validate call passes
                // false, so typing can clear an error but never raise one.
                override fun onTextChanged(string: CharSequence?, start: Int, before: Int, count: Int) {
                    var value: String = string?.toString().orEmpty()
                    if (inputType == PHONE) {
                        value = value.replace(" ", "")
                    }
                    inputObserver?.invoke(value)
                    validate(false)
                }

                override fun beforeTextChanged(
                    string: CharSequence?, start: Int, count: Int, after: Int
                ) {}

                override fun afterTextChanged(editable: Editable?) {}
            }
        )

        // Values other than 0 and 1 leave the EditText's default imeOptions unchanged.
        when (sheet.getInt(R.styleable.FormInput_ime_option, 0)) {
            0 -> binding.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
            1 -> binding.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        }

        binding.root.setOnClickListener(ClickListener(this, 0))
        binding.editText.setOnClickListener(ClickListener(this, 1))
        // Starts from the plain text class, and each branch ORs a variation onto it. For example,
        // PASSWORD gives 0x01 | 0x80 = 0x81, which updatePasswordVisibility and validate later
        // compare against.
        var capability = InputType.TYPE_CLASS_TEXT
        when (inputType) {
            TEXT -> {}
            PERSON_NAME -> {
                capability = capability or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            }
            EMAIL -> {
                capability = capability or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            PASSWORD -> {
                binding.endIcon.setImageResource(R.drawable.ic_visibility_off)
                binding.endIcon.setOnClickListener(ClickListener(this, 2))
                keepsEndIcon = true
                capability = capability or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            PHONE -> {
                // Assigning filters replaces any existing ones, and the 14-character cap applies
                // to the text as displayed in the field.
                binding.editText.filters = arrayOf(InputFilter.LengthFilter(14))
                binding.editText.addTextChangedListener(PhoneFormatter.phone())
                capability = capability or InputType.TYPE_CLASS_PHONE
            }
            PUBLIC_NUMBER -> {
                capability = capability or InputType.TYPE_CLASS_NUMBER
            }
            POSTCODE -> {
                binding.editText.filters = arrayOf(InputFilter.LengthFilter(6))
                capability =
                    capability or InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_VARIATION_NORMAL
            }
            // Typing is disabled for these kinds. Their text comes only from the sheets opened in
            // trigger, and capability stays the plain text class.
            ADDRESS, COUNTRY, DATE -> {
                binding.editText.isFocusable = false
                binding.editText.isCursorVisible = false
                binding.editText.isFocusableInTouchMode = false
            }
        }
        binding.editText.inputType = capability
        // setAutofillHints needs API 26. Calling it with no arguments leaves these kinds without a
        // hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            when (inputType) {
                PERSON_NAME -> binding.editText.setAutofillHints(AUTOFILL_HINT_NAME)
                EMAIL -> binding.editText.setAutofillHints(AUTOFILL_HINT_EMAIL_ADDRESS)
                PASSWORD -> binding.editText.setAutofillHints(AUTOFILL_HINT_PASSWORD)
                PHONE, PUBLIC_NUMBER -> binding.editText.setAutofillHints(AUTOFILL_HINT_PHONE)
                POSTCODE -> binding.editText.setAutofillHints(AUTOFILL_HINT_POSTAL_CODE)
                ADDRESS -> binding.editText.setAutofillHints(AUTOFILL_HINT_POSTAL_ADDRESS)
                TEXT, COUNTRY, DATE -> binding.editText.setAutofillHints()
            }
        }

        // Font loading is skipped in the layout editor preview; typeface then keeps
        // Typeface.DEFAULT.
        if (!isInEditMode) {
            val fontID = sheet.getResourceId(R.styleable.FormInput_font, -1)
            if (fontID != -1) {
                FontLoader.getFont(context, fontID)?.let {
                    typeface = it
                    binding.editText.typeface = it
                }
            }
        }
        binding.endIcon.addCircleRipple()

        // Password fields get no valid or invalid icons, so applyValidation never overwrites the
        // visibility toggle.
        if (inputType != PASSWORD) {
            validIconRes = sheet.getResourceId(R.styleable.FormInput_valid_icon, -1)
                .takeUnless { it == -1 }
            invalidIconRes = sheet.getResourceId(R.styleable.FormInput_invalid_icon, -1)
                .takeUnless { it == -1 }
        }

        // Runs after all flags are set, so lock's non-focusable settings win over those set above.
        if (sheet.getBoolean(R.styleable.FormInput_locked, false)) lock()
        sheet.recycle()
    }

    companion object {
        // Shows the password while it is hidden, hides it otherwise
        @JvmStatic
        fun updatePasswordVisibility(input: FormInput) {
            // Worked case: a hidden password has inputType 0x81, and 0x81 - 0x01 = 0x80 matches,
            // so it is shown. A visible one has 0x91, and 0x91 - 0x01 = 0x90 does not match, so it
            // is hidden.
            input.setPasswordVisibility(
                shouldShow = input.binding.editText.inputType - InputType.TYPE_CLASS_TEXT ==
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
            )
        }
    }

    /**
     * Changing inputType resets the cursor and can swap the typeface, so the selection is saved
     * first and both are restored after the type is set.
     */
    private fun setPasswordVisibility(shouldShow: Boolean) {
        val selStart = binding.editText.selectionStart
        val selEnd = binding.editText.selectionEnd
        var type = InputType.TYPE_CLASS_TEXT

        if (shouldShow) {
            binding.endIcon.setImageResource(R.drawable.ic_visibility)
            type = type or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            binding.endIcon.setImageResource(R.drawable.ic_visibility_off)
            type = type or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        binding.editText.inputType = type
        binding.editText.typeface = typeface

        binding.editText.setSelection(selStart, selEnd)
    }

    /**
     * Branches on the EditText's live inputType rather than on the enum. Only the email variation
     * (0x01 | 0x20) can show an error, and a blank email clears any error instead of failing.
     */
    fun validate(isForceValidation: Boolean) {
        val input = binding.editText.text.toString()
        when (binding.editText.inputType) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> {
                if (input.isNotBlank()) applyValidation(
                    context.getString(R.string.invalid_email),
                    input.isValidEmail(),
                    isForceValidation
                )
                else removeError()
            }
            else -> {
                // For every other type, the force flag is not passed on. A non-blank value marks
                // the field valid, and a blank one only resets the icon and baseline when no error
                // is shown.
                applyValidation(
                    errorMessage = null,
                    isValid = input.isNotBlank(),
                    isForceValidation = false
                )
            }
        }
    }

    /**
     * A valid input clears everything. An invalid input with force set shows the error. An invalid
     * input without force resets the visuals only if no error is showing, and otherwise does
     * nothing, so an error stays until the input becomes valid or removeError runs.
     */
    fun applyValidation(errorMessage: String?, isValid: Boolean, isForceValidation: Boolean) {
        if (isValid) {
            errorShown = false
            binding.tvError.text = null
            binding.tvError.gone()
            validIconRes?.let { binding.endIcon.setImageResource(it) }
            binding.baseline.setBackgroundColor(baselineColor)
        } else if (isForceValidation) {
            errorShown = true
            // displayError calls back into this method with a null message, so that second pass
            // only sets the red state and the recursion stops there.
            errorMessage?.let { displayError(it) }
            invalidIconRes?.let { binding.endIcon.setImageResource(it) }
            binding.baseline.setBackgroundColor(context.getColor(R.color.red))
        } else if (!errorShown) {
            if (!keepsEndIcon) binding.endIcon.setImageDrawable(null)
            binding.baseline.setBackgroundColor(baselineColor)
        }
    }

    /**
     * A null error does nothing. Otherwise the red state is applied first, then the text is set
     * with its first letter title-cased, so "invalid email" becomes "Invalid email". An empty
     * string is shown as-is.
     */
    fun displayError(error: String?) {
        error?.let {
            applyValidation(
                errorMessage = null, isValid = false, isForceValidation = true
            )
            val formattedError =
                if (error.isNotEmpty()) (error[0].titlecase() + error.substring(1)) else error
            binding.tvError.text = formattedError
            if (binding.tvError.visibility != View.VISIBLE) binding.tvError.visible()
        }
    }

    /**
     * showKeyboard is called on this view right after the focus request.
     */
    fun focus() {
        binding.editText.requestFocus()
        showKeyboard()
    }

    fun getValue(): String {
        return binding.editText.text.toString()
    }

    /**
     * Also clears any error and focus, so a locked field shows neither red state nor a cursor.
     * Picker kinds are handled the same as text kinds here.
     */
    fun lock() {
        isLocked = true
        binding.root.alpha = 0.7f
        binding.editText.isFocusable = false
        binding.editText.isLongClickable = false
        binding.editText.isFocusableInTouchMode = false
        binding.editText.isCursorVisible = false
        removeError()
        removeFocus()
    }

    fun onAddressSelected(observer: (FullAddress) -> Unit) {
        addressObserver = observer
    }

    fun onClick(listener: (Boolean) -> Unit) {
        clickListener = listener
    }

    fun onCountrySelected(observer: (Country) -> Unit) {
        countryObserver = observer
    }

    fun onInputChange(observer: (String) -> Unit) {
        inputObserver = observer
    }

    fun onNextOrDone(observer: (Int) -> Unit) {
        nextOrDoneObserver = observer
    }

    /**
     * Only a SavedState carries field data; any other state goes straight to the superclass.
     * Restoring text runs the text watchers, so inputObserver fires with the restored value.
     */
    override fun onRestoreInstanceState(inState: Parcelable?) {
        if (inState is SavedState) {
            super.onRestoreInstanceState(inState.superSavedState)
            if (inState.currentInput.isNotBlank()) {
                binding.editText.setText(inState.currentInput)
                // jumpToState moves the MotionLayout to filled_state without a transition,
                // matching the restored text.
                binding.motionLayout.jumpToState(R.id.filled_state)
            }
            // The restore shows the password but never hides it, so a field saved hidden keeps the
            // input type it had after init.
            if (inState.isPasswordVisible) {
                setPasswordVisibility(shouldShow = true)
            }
            if (inState.errorMessage.isNotBlank()) {
                displayError(inState.errorMessage)
            } else {
                removeError()
            }
        } else {
            super.onRestoreInstanceState(inState)
        }
    }

    /**
     * Infix `or` binds tighter than `==` in Kotlin, so this compares inputType with 0x01 | 0x90.
     */
    override fun onSaveInstanceState(): Parcelable {
        return SavedState(
            superSavedState = super.onSaveInstanceState(),
            currentInput = getValue(),
            isPasswordVisible = binding.editText.inputType ==
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
            errorMessage = binding.tvError.text.toString()
        )
    }

    /**
     * errorShown is cleared before the call so applyValidation takes its reset branch, which
     * removes the end icon (unless kept) and restores the baseline colour.
     */
    fun removeError() {
        errorShown = false
        applyValidation(
            errorMessage = null,
            isValid = false,
            isForceValidation = false
        )
        binding.tvError.text = null
        binding.tvError.gone()
    }

    /**
     * clearFocus is called only when the EditText actually holds focus.
     */
    fun removeFocus() {
        if (binding.editText.hasFocus()) {
            binding.editText.clearFocus()
        }
    }

    /**
     * Like typing, this runs the text watchers and therefore the input observer, then moves the
     * layout to filled_state without animating.
     */
    fun setText(text: String) {
        binding.editText.setText(text)
        binding.motionLayout.jumpToState(R.id.filled_state)
    }

    /**
     * The listener is notified even when the field is locked, while sheets open only when it is
     * unlocked. findFragment requires this view to sit inside a Fragment's hierarchy; otherwise it
     * throws.
     */
    fun trigger() {
        clickListener?.invoke(isLocked)

        if (!isLocked) when (inputType) {
            ADDRESS -> {
                // The current text is passed in as the starting query. The picked address is sent
                // to addressObserver and then written into the field.
                FindAddressBottomSheet.newInstance(binding.editText.text.toString()).apply {
                    listener = {
                        addressObserver?.invoke(it)
                        this@FormInput.binding.editText.setText(it.address)
                        this@FormInput.binding.motionLayout.jumpToState(R.id.filled_state)
                    }
                }.show(findFragment<Fragment>().parentFragmentManager, "FindAddressInput")
            }
            COUNTRY -> {
                // The picked country goes to countryObserver first, and then its name is shown in
                // the field.
                CountryPickerSheet().apply {
                    countrySelectedListener = {
                        countryObserver?.invoke(it)
                        this@FormInput.binding.editText.setText(it.name)
                        this@FormInput.binding.motionLayout.jumpToState(R.id.filled_state)
                    }
                }.show(findFragment<Fragment>().parentFragmentManager, "SelectCountryInput")
            }
            DATE -> {
                // The keyboard is hidden before the date sheet opens so it does not cover the
                // sheet.
                hideKeyboard()
                BirthdateBottomSheet.newInstance(date = binding.editText.text.toString())
                    .apply {
                        // The sheet gives day, zero-based month and year; the field shows the
                        // dd/MM/yyyy form that newInstance reads back.
                        listener = { day: Any?, month: Any?, year: Any? ->
                            this@FormInput.binding.editText.setText("%02d/%02d/%04d".format(day, month as Int + 1, year))
                            this@FormInput.binding.motionLayout.jumpToState(R.id.filled_state)
                        }
                    }.show(findFragment<Fragment>().parentFragmentManager, "DateInput")
            }
            else -> {
                /* Nothing to do */
            }
        }
    }

    /**
     * Picker kinds stay non-focusable after unlocking because they are only ever filled through
     * trigger.
     */
    fun unlock() {
        isLocked = false
        binding.root.alpha = 1.0f
        if (inputType != ADDRESS && inputType != DATE && inputType != COUNTRY) {
            binding.editText.isFocusable = true
            binding.editText.isLongClickable = true
            binding.editText.isFocusableInTouchMode = true
            binding.editText.isCursorVisible = true
        }
    }

    /**
     * Field values are written and read in the same fixed order: super state, text, visibility
     * flag as an int, then error text.
     */
    class SavedState(
        val superSavedState: Parcelable?,
        val currentInput: String = "",
        val isPasswordVisible: Boolean = false,
        val errorMessage: String = ""
    ) : BaseSavedState(superSavedState) {
        /**
         * The boolean is stored as 1 or 0, and createFromParcel turns any non-zero value back into
         * true.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(superSavedState, flags)
            dest.writeString(currentInput)
            dest.writeInt(if (isPasswordVisible) 1 else 0)
            dest.writeString(errorMessage)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    // The two strings were written from non-null values, which is why their reads
                    // are forced non-null.
                    return SavedState(
                        superSavedState = parcel.readParcelable<Parcelable>(
                            SavedState::class.java.classLoader
                        ),
                        currentInput = parcel.readString()!!,
                        isPasswordVisible = parcel.readInt() != 0,
                        errorMessage = parcel.readString()!!
                    )
                }

                // Required by Parcelable.Creator; it returns an array of the requested size filled
                // with nulls.
                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
