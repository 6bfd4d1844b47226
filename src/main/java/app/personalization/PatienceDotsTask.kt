/*
 * Timer task that, on each run, launches in the fragment's view lifecycle scope and moves text1
 * one step through a three-state "Patience" dots cycle.
 */
package app.personalization

import app.ext2.getViewLifecycleScope
import com.ldf.gulli.view.presentation.ui.personalization.setup.PersonalizationSetupFragment
import kotlinx.coroutines.launch
import java.util.TimerTask

class PatienceDotsTask(
    private val fragment: PersonalizationSetupFragment
) : TimerTask() {

    override fun run() {

        // With no scope returned, the safe call skips this tick and the binding is never touched.
        fragment.getViewLifecycleScope()?.launch {

            val baseText = "Patience"
            val binding = fragment.binding

            val current = binding.text1.text

            // Cycles "Patience." -> "Patience.." -> "Patience..." -> "Patience."
            val next = when (current) {
                "$baseText..." -> "$baseText."
                "$baseText."   -> "$baseText.."
                else           -> "$baseText..."
            }

            binding.text1.text = next
        }
    }
}
