package app.analytics4

/**
 * The goal reached: the "goal_type" property of a goal event (trackGoalType).
 */
enum class EventClick(val value: String) {
    CREATE_ACCOUNT("creation_de_compte"),
    CREATE_PROFILE("creation_de_profil"),
    DELETE_ACCOUNT("supprimer_mon_compte_et_mes_donnees"),
}
