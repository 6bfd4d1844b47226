/*
 * Input connection wrapper that offers each committed content to a listener before the wrapped
 * connection.
 */
package input;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import com.ldf.gulli.view.presentation.ui.common.base.CallbackDispatcher;

public final class SolrevexInputConnection extends InputConnectionWrapper {
    public final OnCommitContentListener commitListener;

    public SolrevexInputConnection(
            InputConnection target, OnCommitContentListener onCommitContentListener
    ) {
        super(target, false);
        commitListener = onCommitContentListener;
    }

    @Override
    public final boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
        ContentInfo contentInfo = ContentInfo.wrap(info);
        // A true answer from the listener consumes the commit, so the wrapped connection never
        // sees it; false passes the original info on unchanged.
        if (commitListener.onCommitContent(contentInfo, flags, opts)) {
            return true;
        }
        return super.commitContent(info, flags, opts);
    }
}
