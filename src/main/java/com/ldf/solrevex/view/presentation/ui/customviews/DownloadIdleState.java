package com.ldf.solrevex.view.presentation.ui.customviews;

/**
 * Declares no fields of its own; reuse the shared INSTANCE rather than creating new objects.
 */
public final class DownloadIdleState extends SolrevexDownloadButton.DownloadButtonState {

    public static final DownloadIdleState INSTANCE = new DownloadIdleState();
}
