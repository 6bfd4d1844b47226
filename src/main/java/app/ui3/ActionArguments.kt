package app.ui3

import androidx.navigation.NavDirections
import android.os.Bundle

/**
 * A basic implementation of [NavDirections] that is the simplest way to hold a resource id of an
 * action with an arguments `Bundle`
 *
 * @param actionId resource id of an action
 * @param arguments arguments for the action
 */
class ActionArguments(override val actionId: Int, override val arguments: Bundle) :
    NavDirections
