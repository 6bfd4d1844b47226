/*
 * Routes one callback argument to a method on a captured receiver, with the integer i fixed at
 * construction choosing both the receiver type and the method. invoke casts obj and result to the
 * types the chosen branch expects and calls that method. If i does not match the actual obj or
 * result type, the cast throws ClassCastException. Whatever the target returns is discarded. Codes
 * 0 to 28 name specific receivers, and any other code treats obj as I0_2 and result as a nullable
 * Throwable.
 */
package app.profile

import Zd.I0_2
import android.support.v4.media.MediaMetadataCompat
import app.browser.PlaybackAnalyticsListener
import app.personalization.PersonalizationEvent
import app.result.ListResult2
import app.sheets.BackDoorBottomSheet
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsFragment
import com.ldf.gulli.view.presentation.ui.home.profile.connected.HomeProfileConnectedFragment
import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment
import com.ldf.gulli.view.presentation.ui.login.LoginFragment
import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment
import com.ldf.gulli.view.presentation.ui.personalization.PersonalizationFragment
import com.ldf.gulli.view.presentation.ui.personalization.chooseclassiccolor.ChooseClassicColorFragment
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileFragment
import com.ldf.gulli.view.presentation.ui.profile.edit.watched.ValbeTixFragment
import com.ldf.gulli.view.presentation.ui.programlist.ProgramListFragment
import com.ldf.gulli.view.presentation.ui.register.RegisterFragment
import com.ldf.gulli.view.presentation.ui.search.SearchFragment

// Forwards a single argument to the callback on obj selected by i.
class DispatchFunction(private val i: Int, private val obj: Any?) : (Any?) -> Any? {
    
    /**
     * The cast on result is checked when invoke runs, not when the object is built, so a wrong
     * pairing only fails once the callback fires.
     */
    override fun invoke(result: Any?): Any? {
        when (i) {
            0 -> (obj as HomeProfileConnectedFragment).bind(result as BinderStubBase)
            1 -> (obj as HomeVideoFragment).handleUIStateChange(result as ListResult2<Nothing>)
            2 -> (obj as HomeVideoFragment).handleTutorialScreen(result as Boolean)
            3 -> (obj as LoginFragment).handleUIStateChange(result as ListResult2<Nothing>)
            4 -> (obj as LoginFragment).handleTutorialScreen(result as Boolean)
            5 -> (obj as ParentalRootFragment).bindProfiles(result as List<Any?>)
            6 -> (obj as ParentalRootFragment).handleTutorialScreen(result as Boolean)
            // The function-typed obj cast is unchecked, but result is still cast to ListResult2
            // first, so a null or other value throws here before reaching the function.
            7 -> (obj as (Any?) -> Any?).invoke(result as ListResult2<Nothing>)
            8 -> (obj as (Any?) -> Any?).invoke(result as ListResult2<Nothing>)
            9 -> (obj as PersonalizationFragment).handleUiState(result as ListResult2<Nothing>)
            10 -> (obj as PersonalizationFragment).handleEvent(result as PersonalizationEvent)
            11 -> (obj as ChooseClassicColorFragment).bindThemeColor(result as List<Any?>)
            // The nullable cast lets a null metadata value pass through, and code 14 takes this
            // same path.
            12 -> (obj as PlaybackAnalyticsListener).onCurrentPlayingChanged(result as MediaMetadataCompat?)
            // Any Number is widened to Long, so an Int 5 arrives as 5L, while null throws. Code 15
            // behaves the same.
            13 -> (obj as PlaybackAnalyticsListener).onMediaPositionChanged((result as Number).toLong())
            14 -> (obj as PlaybackAnalyticsListener).onCurrentPlayingChanged(result as MediaMetadataCompat?)
            15 -> (obj as PlaybackAnalyticsListener).onMediaPositionChanged((result as Number).toLong())
            16 -> (obj as ChooseProfileFragment).addItems(result as List<Any?>)
            17 -> (obj as EditProfileFragment).handleUIStateChange(result as ListResult2<Nothing>)
            18 -> (obj as (Any?) -> Any?).invoke(result as ListResult2<Nothing>)
            // A null list is allowed here, unlike codes 16, 20, 23 and 28, where null throws.
            19 -> (obj as ValbeTixFragment).addItemViews(result as List<Any?>?)
            20 -> (obj as AvatarsFragment).handleItemViews(result as List<Any?>)
            21 -> (obj as AvatarsFragment).handleUiState(result as ListResult2<Nothing>?)
            // A null title passes through unchanged.
            22 -> (obj as ProgramListFragment).handleTitle(result as String?)
            23 -> (obj as RegisterFragment).handlePasswordConditions(result as List<Any?>)
            24 -> (obj as RegisterFragment).handleUiState(result as ListResult2<Nothing>)
            // The cast is non-null, so a null input throws instead of reaching onInputChange. Code
            // 26 is identical.
            25 -> (obj as BackDoorBottomSheet).onInputChange(result as String)
            26 -> (obj as BackDoorBottomSheet).onInputChange(result as String)
            27 -> (obj as SearchFragment).handleUIStateChange(result as ListResult2<Nothing>)
            28 -> (obj as SearchFragment).handleAlphabet(result as List<Any?>)
            else -> (obj as I0_2).invoke(result as Throwable?)
        }
        // Unit is returned for every code, so callers get no result from the target method.
        return Unit
    }
}
