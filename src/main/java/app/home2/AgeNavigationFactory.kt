package app.home2

/**
 * The home graph's actions (the tabs' search, age selector, parental gate, avatars, personalization
 * and the rest). Its companion is the home graph's AppNavigator, so callers write
 * AgeNavigationFactory.goToX(...).
 */
abstract class AgeNavigationFactory {

    companion object : AppNavigator()
}
