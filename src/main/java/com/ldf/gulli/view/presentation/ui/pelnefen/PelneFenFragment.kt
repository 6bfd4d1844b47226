/*
 * Runs the age-gate screen. A ten-key pad feeds digits into PelneFenViewModel, and the typed code,
 * generated security code and validation result come back as LiveData for PelneFenDisplayView.
 * Navigation arguments choose the back or close icon and the entry sound. securityCodeObserver and
 * resultObserver share isFirstAttach, so whichever fires first clears it for the other.
 */
package com.ldf.gulli.view.presentation.ui.pelnefen

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.pelnefen.PelneFenFragmentArgs
import app.pelnefen.HiltPelneFenFragment
import app.pelnefen.PelneFenObserver
import app.analytics4.PelneFen
import app.analytics4.PianoSetProperties
import app.ext2.getSafeNavController
import app.ext2.isSafe
import androidx.core.graphics.Insets as WindowInsets
import app.sound.SoundType
import app.theme.StatusBarTheme
import app.ui.visible
import com.jaltevo.gotools.views.GoButton
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentPelneFenBinding
import com.ldf.solrevex.view.domain.model.ChildSecurity
import com.ldf.gulli.view.presentation.ui.common.base.Configuration

class PelneFenFragment : HiltPelneFenFragment<FragmentPelneFenBinding, PelneFenViewModel>(), View.OnClickListener {

    override val configuration = Configuration(
        initStatusBarTheme = StatusBarTheme.DARK
    )

    override val pianoSetProperties by lazy {
        PianoSetProperties(page = PelneFen)
    }
    val args by navArgs<PelneFenFragmentArgs>()

    override fun initFlow() {
        super.initFlow()
        with(viewLifecycleOwner) {
            // Each LiveData gets a PelneFenObserver built with this fragment and its own index 0,
            // 1 or 2, tied to the view lifecycle.
            viewModel.securityCodeLiveData.observe(this, PelneFenObserver(this@PelneFenFragment, 0))
            viewModel.inputLiveData.observe(this, PelneFenObserver(this@PelneFenFragment, 1))
            viewModel.resultLiveData.observe(this, PelneFenObserver(this@PelneFenFragment, 2))
        }
    }

    override fun initListeners() {
        // Nothing is wired unless isSafe() returns true, and the back button is only made visible
        // and clickable when args.withBackButton is set.
        if (isSafe()) {
            binding.btnErase.setOnClickListener(this)
            if (args.withBackButton) {
                binding.btnBack.visible()
                binding.btnBack.setOnClickListener(this)
            }
        }
    }

    override fun initUI(insets: WindowInsets) {
        val keys = viewModel.padInputs
        with(binding.childSecurityNumericPad.root) {
            // Each pad child must be a GoButton and there may be at most padInputs.size of them,
            // or the cast or keys[i] throws. A button passes its index, not its digit: the tenth
            // child shows "0" and calls addInput(9).
            repeat(childCount) { i ->
                (getChildAt(i) as GoButton).run {
                    setText(keys[i].toString())
                    setOnClickListener { viewModel.addInput(i) }
                }
            }
        }

        // Moves the title below the top system inset.
        binding.tvTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.top }

        if (PelneFenDestination.PARENTAL == args.withDestination || PelneFenDestination.SOLREVEX_MAX == args.withDestination) {
            binding.btnBack.setImageResource(R.drawable.ic_close_cross_24dp)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> getSafeNavController()?.popBackStack()
            R.id.btn_erase -> viewModel.removeLastInput()
            else -> return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (args.withSound) {
            soundBoard.play(SoundType.AGE_GATE)
        }
    }

    /**
     * The first emission only clears isFirstAttach. Later ones reset the typed input to null,
     * which makes resultLiveData validate an empty code again.
     */
    private val securityCodeObserver = Observer<ChildSecurity> {
        if (isFirstAttach) {
            isFirstAttach = false
        } else {
            viewModel.inputLiveData.value = null
        }
    }

    /**
     * let returns Unit, which is non-null, so clearError runs only for a null input; a non-null
     * input updates the slots without changing their colors.
     */
    private val inputObserver = Observer<String?> { input ->
        input?.let<String, Unit>(binding.securityCodeDisplay::onInput) ?: binding.securityCodeDisplay.clearError()
    }

    var isFirstAttach = true

    private val resultObserver = Observer<PelneFenViewModel.ValidationResult?> { result ->
        result?.let { binding.securityCodeDisplay.onError() } ?: run {
            if (isFirstAttach) {
                isFirstAttach = false
            }
        }
    }


}
