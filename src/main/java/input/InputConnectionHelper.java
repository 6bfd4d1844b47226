/*
 * Static helper that passes a content commit straight to the given InputConnection and returns its
 * answer; a null connection throws NullPointerException.
 */
package input;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

public abstract class InputConnectionHelper {
    public static boolean commitContent(
            InputConnection inputConnection,
            InputContentInfo inputContentInfo,
            int flags,
            Bundle opts) {
        return inputConnection.commitContent(inputContentInfo, flags, opts);
    }
}
