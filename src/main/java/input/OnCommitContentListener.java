/*
 * Callback for committed content; returning true marks it as handled.
 */
package input;

import android.os.Bundle;

public interface OnCommitContentListener {
    boolean onCommitContent(ContentInfo inputContentInfo, int flags, Bundle opts);
}
