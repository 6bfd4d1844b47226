/*
 * Inflates generated view bindings under the app theme and checks three things. Bindings whose
 * layouts have different kinds of root view must inflate and find all their views. The first
 * screens must get their texts from the layouts themselves. Binding a layout that lacks a bound id
 * must fail with that id's name. The reflective inflate helper handles both binding shapes: a
 * three-argument inflate for regular layouts and a two-argument one for merge layouts.
 */
package com.ldf.gulli.view.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ldf.gulli.view.R
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {

    /**
     * Shared by all tests; the theme lets the themed attributes in the layouts resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    /** Inflates through the binding's own inflate, as the screens do; merge layouts need a parent. */
    private fun inflate(cls: Class<*>): ViewBinding {
        val parent = FrameLayout(context)
        return try {
            // Regular bindings expose inflate(LayoutInflater, ViewGroup, boolean); false keeps the
            // view out of the parent, which only supplies layout params.
            cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, false) as ViewBinding
        } catch (e: NoSuchMethodException) {
            // Merge-root bindings have only inflate(LayoutInflater, ViewGroup) and attach to the
            // given parent, hence the fallback.
            cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                .invoke(null, inflater, parent) as ViewBinding
        }
    }

    @Test
    fun aBindingOfEachKindOfRootFindsEachOfItsViewsInItsLayout() {
        val roots = listOf(
            AvatarItemBinding::class.java, // ConstraintLayout, with a custom view inside
            FragmentChooseProfileBinding::class.java, // MotionLayout
            FragmentOverlayTutorialTopLeftBinding::class.java, // FrameLayout
            ItemCarouselInfoFirstBinding::class.java, // CardView
            FragmentLottieBottomSheetBinding::class.java, // LinearLayoutCompat
            PelneFenNumericPadBinding::class.java, // GridLayout
            ItemSeparatorBinding::class.java // a plain View
        )
        // Failures are collected rather than thrown, so one run reports every broken binding.
        // Reflection wraps the real error in InvocationTargetException, so the cause chain is
        // followed to its innermost exception.
        val failures = roots.mapNotNull { cls ->
            try {
                // Getting the root means inflate returned, so every view lookup in the generated
                // bind succeeded.
                inflate(cls).root
                null
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        // Comparing with an empty string puts all failures, one per line, into the assertion
        // message.
        assertEquals("", failures.joinToString("\n"))
    }

    @Test
    fun theFirstScreensShowTheWordsThatNoCodeSets() {
        val gdpr = FragmentGdprBinding.inflate(inflater, FrameLayout(context), false)
        val padlock = FragmentPadlockBinding.inflate(inflater, FrameLayout(context), false)
        val gate = FragmentPelneFenBinding.inflate(inflater, FrameLayout(context), false)
        val login = FragmentLoginBinding.inflate(inflater, FrameLayout(context), false)
        // A GoButton shows its word in its R.id.text child, a FormInput its label in R.id.hint.
        val word = { v: android.view.View, id: Int -> v.findViewById<TextView>(id) }
        val views = mapOf(
            "consent title" to gdpr.tvTitle, "consent text" to gdpr.tvContent,
            "agree" to word(gdpr.btnAgree, R.id.text), "settings" to word(gdpr.btnSettings, R.id.text),
            "padlock next" to word(padlock.btnNext, R.id.text),
            "gate title" to gate.tvTitle, "gate explanation" to gate.tvExplanation, "gate error" to gate.tvError,
            "login" to word(login.btnLogin, R.id.text), "login field" to word(login.inputLogin, R.id.hint),
            "password field" to word(login.inputPassword, R.id.hint)
        )
        // Collects the names of views whose text is null or blank; an empty result means each one
        // shows a word from its layout.
        assertEquals("", views.filterValues { it.text.isNullOrBlank() }.keys.joinToString())
        // The padlock's title and subtitle art is missing: each shows a placeholder.
        assertTrue(padlock.title.drawable != null && padlock.ivSubtitle.drawable != null)
    }

    @Test
    fun aLayoutWithoutABoundIdFailsNamingIt() {
        // avatar_item holds no btn_cancel, so binding it as the bookmark sheet must fail on that id.
        val root = inflater.inflate(R.layout.avatar_item, FrameLayout(context), false)
        // runCatching captures the exception from the generated bind, which reports a missing view
        // by throwing with that id's resource name.
        val error = runCatching { BottomSheetBookmarkBinding.bind(root) }.exceptionOrNull()
        // Only the end of the message is checked, so the package prefix of the resource name does
        // not matter.
        assertTrue(error is NullPointerException && error.message!!.endsWith(":id/btn_cancel"))
    }
}
