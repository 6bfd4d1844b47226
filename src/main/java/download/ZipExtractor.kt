package download

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipFile

object ZipExtractor {
    /**
     * Entries that resolve outside destDirectory are skipped without error. An IOException while
     * writing a file is printed and rethrown, so extraction stops and the archive is kept; it is
     * deleted only after every entry is extracted.
     */
    @Throws(IOException::class)
    fun unzip(zipFilePath: File, destDirectory: String) {
        val destDir = File(destDirectory)
        if (!destDir.exists()) {
            destDir.mkdirs()
        }
        // use closes the ZipFile before the delete below runs.
        ZipFile(zipFilePath).use { zipFile ->
            val entries = zipFile.entries().asSequence()

            // filePath joins the raw entry name, so names such as "../x" are caught only by the
            // canonical check. The trailing separator stops a sibling such as "dest2" from passing
            // for "dest".
            entries.forEach { entry ->
                zipFile.getInputStream(entry).use { bis ->
                    val filePath = destDirectory + File.separator + entry.name
                    // skip entries whose path leads outside the destination directory
                    if (!File(filePath).canonicalPath.startsWith(destDir.canonicalPath + File.separator)) {
                        // This leaves the use block for this entry only. The loop moves on to the
                        // next entry.
                        return@use
                    }
                    if (!entry.isDirectory) {
                        // if the entry is a file, extract it
                        try {
                            File(filePath).parentFile?.mkdirs()
                            BufferedOutputStream(FileOutputStream(filePath)).use { bos ->

                            val bytesIn = ByteArray(4096)
                            var read: Int = bis.read(bytesIn)

                            while (read != -1) {
                                bos.write(bytesIn, 0, read)
                                read = bis.read(bytesIn)
                            }
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            throw e
                        }
                    } else {
                        //if the entry is a directory, make the directory
                        val dir = File(filePath)
                        dir.mkdir()
                    }
                }
            }
        }
        // Delete the archive .zip file after extracting it
        zipFilePath.delete()
    }
}
