/*
 * Marker for the download button's completed state; having no fields, it exposes one shared
 * INSTANCE.
 */
package com.ldf.solrevex.view.presentation.ui.customviews;

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexDownloadButton;

public final class DownloadCompleteState extends SolrevexDownloadButton.DownloadButtonState {

    public static final DownloadCompleteState INSTANCE = new DownloadCompleteState();
}
