/*
 * Loads the app theme under Robolectric and checks two things: that a fixed numeric resource id
 * still maps to the nav_host_fragment entry name, and that the Material colorPrimary attribute
 * resolves through the theme.
 */
package com.ldf.gulli.view

import android.app.Application
import android.util.TypedValue
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PackedResourcesTest {
    @Test
    fun numericIdsOfTheCodeKeepTheirNamesAndTheAppThemeResolvesLibraryAttrs() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // MainActivity looks its nav host up by this number.
        assertEquals("nav_host_fragment", context.resources.getResourceEntryName(2131362744))
        val value = TypedValue()
        // resolveAttribute returns false when no theme in the chain defines the attribute, so this
        // fails if the library's attributes are not present in the app theme.
        assertTrue(context.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, value, true))
    }
}
