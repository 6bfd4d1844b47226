package app.ext2

import android.os.Build
import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes

/**
 * On API 26 and up this returns the last-modified time read through NIO, otherwise lastModified().
 * Returns -1 if reading throws.
 */
fun File.getLastModifiedTimeInMillis(): Long {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // USE NIO for API 26+
            return Files.readAttributes(this.toPath(), BasicFileAttributes::class.java)
                .lastModifiedTime().toMillis()
        } else {
            return lastModified()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return -1
}
