/*
 * Helpers for lists and JSON: taking ad slots in order, finding maxima, reordering, trimming,
 * iterating over snapshots, and Gson conversion in both directions.
 */
package app.ext2

import kotlin.Function1 as Transformer
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.solrevex.view.domain.model.Block
import tv.freewheel.ad.interfaces.ISlot

/**
 * Works as a queue: removes and returns the head slot, or returns null when the list is empty.
 */
fun MutableList<ISlot>.getNextSlot(): ISlot? {
    return when {
        isEmpty() -> null
        else -> removeAt(0)
    }
}

/**
 * Returns 0 for a null or empty list. Each value is truncated by toInt before comparison, e.g. 1.9
 * and 1.2 give 1.
 */
inline fun <T> List<T>?.getMaxOf(transformer: Transformer<T, Number>): Int {
    if (isNullOrEmpty()) return 0
    val iterator = iterator()
    if (!iterator.hasNext()) throw NoSuchElementException()
    var max = transformer.invoke(iterator.next()).toInt()
    while (iterator.hasNext()) {
        val e = transformer.invoke(iterator.next()).toInt()
        if (max < e) max = e
    }
    return max
}

/**
 * Only the first match moves. toIndex applies after removal, e.g. [a,b,c] with toIndex 0 and the
 * condition matching c gives [c,a,b]; with no match, the list is unchanged.
 */
inline fun <T> MutableList<T>.move(toIndex: Int, condition: Transformer<T, Boolean>) {
    val fromIndex = indexOfFirst { condition.invoke(it) }
    if (fromIndex < 0) return
    add(toIndex, removeAt(fromIndex))
}

inline fun List<*>.toJson(): String {
    return Gson().toJson(this)
}

fun List<Block>.containsTeaser(): Boolean {
    // An empty list gives false; only the first block's type is checked.
    return this.firstOrNull()?.type == BlockType.TEASER.value
}

/**
 * Keeps the first max elements; a list not longer than max is returned as the same instance.
 */
fun <T> List<T>.reduce(max: Int): List<T> {
    return when {
        size > max -> slice(0 until max)
        else -> this
    }
}

fun <T> List<T>.iterate(block: Transformer<T, Unit>) {
    if(isEmpty()) return
    // Iterates over a copy, so changes to the underlying list during block do not affect this
    // pass.
    toList().forEach { block.invoke(it) }
}

/**
 * Parses this string as a JSON array of cls. On any exception, the trace is printed and the
 * elements parsed so far are returned, possibly none.
 */
fun <T> String.getObjectList(cls: Class<T>): List<T> {
    val list = ArrayList<T>()
    try {
        val gson = Gson()
        JsonParser.parseString(this).asJsonArray.forEach {
            list.add(gson.fromJson(it, cls))
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return list
}
