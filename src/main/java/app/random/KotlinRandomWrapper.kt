/*
 * Supplies a caller-given Java Random as the impl for AbstractJavaRandom's delegation, and is
 * Serializable.
 */
package app.random

import java.io.Serializable
import java.util.Random

internal class KotlinRandomWrapper(override val impl: Random) : AbstractJavaRandom(), Serializable
