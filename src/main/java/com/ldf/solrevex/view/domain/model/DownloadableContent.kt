/*
 * Base for downloadable content, with file paths built from downloadType's directory and extension
 * plus mediaId. For example, localPath is downloadDir/mediaId followed by the type's extension.
 */
package com.ldf.solrevex.view.domain.model

import com.ldf.gulli.view.domain.enums.DownloadType
import com.ldf.gulli.view.domain.model.Content

sealed class DownloadableContent(
    override val name: String,
    open val mediaId: String,
    open val downloadType: DownloadType
) : Content(name) {

    open val downloadDir: String
        get() = downloadType.downloadDir

    val localPath: String
        get() = "$downloadDir/$mediaId${downloadType.extension}"

    val subsPath: String
        get() = "$downloadDir/$mediaId${DownloadType.SUBTITLE.extension}"

    /**
     * The when is exhaustive over the sealed subclasses, so any new subclass needs a branch here.
     */
    val downloadTitle: String
        get() = when (this) {
            is Game -> this.name
            is Theme -> this.name
            is Episode -> "${this.program.name} - ${this.title}"
        }
}
