/*
 * Declares a sealed SerialKind subtype whose subclasses must stay in this package and module.
 */
package app.serial

import kotlinx.serialization.descriptors.SerialKind

sealed class SerialKindVariantC : SerialKind()
