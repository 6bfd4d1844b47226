package app.analytics4

/**
 * The screen from which the age selector (DrabeRa) was opened: the "page_chapter2" property of
 * setProperties. The values repeat those of the pages and chapters of the same names.
 */
enum class DrabeRaOrigin(val value: String) {
    AUDIO("audio"),
    VIDEO("video"),
    GAME("jeux"),
    CATEGORY_DETAILS("detail_categorie"),
    SERIES_DETAILS("detail_serie"),
    CHILD_PROFILE("profil_enfant"),
    PARENT_AREA("espace_parent"),
    DISCOVER("decouvrir_sans_s_identifier"),
    IDENTIFY_YOURSELF("identifiez_vous"),
    REGISTER("creation_de_compte"),
    CREATE_FIRST_PROFILE("creation_du_premier_profil"),
    CREATE_PROFILE_ONBOARDING("creation_de_profil_onboarding"),
    CREATE_PROFILE_PARENTAL("creation_de_profil_espace_parent"),
    EDIT_PROFILE("modification_de_profil"),
    THEME("choix_theme"),
    SOLREVEX_MAX("solrevex_max"),
    TUTORIAL("tutoriel"),
}
