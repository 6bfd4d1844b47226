package destination

import com.ldf.gulli.view.R

/**
 * The screens MainActivity can open first, each under its destination id in main_graph.
 */
enum class StartDestination(val destinationId: Int) {
    MIGRATION(R.id.migrationFragment),
    CHOOSE_PROFILE(R.id.chooseProfileFragment),
    PADLOCK(R.id.padlockFragment),
    AGE_GATE(R.id.pelneFenFragment)
}
