/*
 * Handles a click on a BackDoorBottomSheet. Mode 0 dismisses it; any other mode builds an email
 * intent holding the sheet's device ID and user ID texts and starts it only if an app can handle
 * it.
 */
package app.sheets;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {

    public final BackDoorBottomSheet bottomSheet;
    public final int mode;

    public ShareClickListener(BackDoorBottomSheet backDoorBottomSheet, int i) {
        this.mode = i;
        this.bottomSheet = backDoorBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BackDoorBottomSheet backDoorBottomSheet = this.bottomSheet;
                backDoorBottomSheet.dismissAllowingStateLoss();
                break;
            default:
                BackDoorBottomSheet backDoorBottomSheet2 = this.bottomSheet;
                // getActivity is null once the sheet is detached, and then nothing is sent.
                Context context = backDoorBottomSheet2.getActivity();
                if (context != null) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("message/rfc822");
                    intent.putExtra("android.intent.extra.SUBJECT", "Ids Example");
                    SpannableStringBuilder spannableStringBuilderBuildDeviceIdText = backDoorBottomSheet2.buildDeviceIdText();
                    SpannableStringBuilder spannableStringBuilderBuildUserIdText = backDoorBottomSheet2.buildUserIdText();
                    // A blank line separates the two texts; string concatenation turns each
                    // SpannableStringBuilder into plain text, so the spans are dropped.
                    intent.putExtra("android.intent.extra.TEXT", spannableStringBuilderBuildDeviceIdText + "\n\n" + spannableStringBuilderBuildUserIdText);
                    // Starting the intent only when an activity resolves avoids an
                    // ActivityNotFoundException where no app handles message/rfc822.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        backDoorBottomSheet2.startActivity(intent);
                        break;
                    }
                }
                break;
        }
    }
}
