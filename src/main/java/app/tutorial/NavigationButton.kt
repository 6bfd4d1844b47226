/*
 * Sealed parcelable base giving each tutorial target title and description string resources.
 */
package app.tutorial

import android.os.Parcelable
import androidx.annotation.StringRes

sealed class NavigationButton(
    @StringRes 
    val tutorialTitle: Int,
    
    @StringRes 
    val tutorialDescription: Int
) : Parcelable
