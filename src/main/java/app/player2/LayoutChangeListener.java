/*
 * In mode 0, refreshes the activity's picture-in-picture parameters whenever the view's bounds
 * move or resize; other modes do nothing. Unchanged bounds are ignored, a null params object is
 * skipped, and any exception from setPictureInPictureParams is printed rather than thrown.
 */
package app.player2;

import android.app.PictureInPictureParams;
import android.view.View;


import com.google.android.material.carousel.CarouselLayoutManager;
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerActivity;

/**
 * Mode 0 expects a VideoPlayerActivity target. The mode that ran inside Material's carousel is in
 * LayoutChangeListenerLibraryKinds.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    /**
     * Cast to VideoPlayerActivity only in mode 0, so other modes may pass any object.
     */
    public final Object target;
    public final int mode;
    public LayoutChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (mode) {
            case 0 -> {
                // A change to any one edge is enough. For example, a width change from 1080 to 540
                // with left fixed alters only right.
                if (left != oldLeft ||
                        right != oldRight ||
                        top != oldTop ||
                        bottom != oldBottom) {
                    VideoPlayerActivity activity = (VideoPlayerActivity) target;
                    PictureInPictureParams params = activity.buildPictureInPictureParams();
                    if (params != null) {
                        try {
                            activity.setPictureInPictureParams(params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
    }
}
