package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Creates an [Iterable] instance to iterate over the descriptors of elements of [SerialDescriptor]
 */
public val SerialDescriptor.elementDescriptors: Iterable<SerialDescriptor>
    get() {
        // Every iterator() call creates a new iterator, so the Iterable can be walked more than
        // once.
        return object : Iterable<SerialDescriptor> {
            override fun iterator(): Iterator<SerialDescriptor> {
                return ElementDescriptorIterator(this@elementDescriptors)
            }
        }
    }

/**
 * Creates an [Iterable] instance to iterate over the names of elements of [SerialDescriptor]
 */
public val SerialDescriptor.elementNames: Iterable<String>
    get() {
        // Same as above: each traversal gets its own iterator.
        return object : Iterable<String> {
            override fun iterator(): Iterator<String> {
                return ElementNameIterator(this@elementNames)
            }
        }
    }
