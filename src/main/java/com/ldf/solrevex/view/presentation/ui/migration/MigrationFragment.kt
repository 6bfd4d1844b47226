package com.ldf.solrevex.view.presentation.ui.migration

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ldf.gulli.view.databinding.FragmentMigrationBinding
import kotlinx.coroutines.launch
import app.migration.MigrationStateCollector
import app.migration.HiltSolrevexFragment

class MigrationFragment: HiltSolrevexFragment<FragmentMigrationBinding, MigrationViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Waiting before the migration starts, the collector gets the signal posted, once the view
        // exists. The send in the view model suspends until received; the collector then opens the
        // profile choice.
        lifecycleScope.launch {
            MigrationStateCollector(this@MigrationFragment).collect()
        }

        // Without an attached context nothing is launched, so the done signal is never sent.
        context?.let { viewModel.init(it) }
    }
}
