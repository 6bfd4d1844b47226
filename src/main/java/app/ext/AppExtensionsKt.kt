/*
 * Adds extension members on Firebase that forward to FirebaseApp: they look up the default or a
 * named app instance, read options, and initialize an app from a context with optional options and
 * name.
 */
package app.ext

import android.content.Context
import com.google.firebase.Firebase
import app.ext.FirebaseApp
import app.ext.FirebaseOptions

fun Firebase.app(name: String) = FirebaseApp.getInstance(name)

val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()

/**
 * Reads the options of the default instance through the app property above, never those of a named
 * app.
 */
val Firebase.options: FirebaseOptions
    get() = app.options

fun Firebase.initialize(context: Context): FirebaseApp? =
    FirebaseApp.initializeApp(context)

fun Firebase.initialize(context: Context, options: FirebaseOptions, name: String):FirebaseApp? =
    FirebaseApp.initializeApp(context, options, name)

fun Firebase.initialize(context: Context, options: FirebaseOptions):FirebaseApp? =
    FirebaseApp.initializeApp(context, options)
