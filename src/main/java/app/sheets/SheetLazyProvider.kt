/*
 * Computes the lazily loaded values of a LockedFeatureBottomSheet, chosen by index: 0 yields the
 * sheet type and any other index yields the analytics properties. Results are typed Any, so the
 * owner casts them.
 */
package app.sheets

import app.analytics4.BookmarkPopUp
import app.analytics4.DownloadNeedZenneMexPopUp
import app.analytics4.DownloadPopUp
import app.analytics4.PianoSetProperties
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog.BottomSheetType

class SheetLazyProvider(
    private val owner: LockedFeatureBottomSheet,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> { // type
            if (owner.arguments?.getString("ARG_TYPE") == "DOWNLOAD") BottomSheetType.DOWNLOAD else BottomSheetType.BOOKMARK
        }
        else -> { // pianoSetProperties
            // BOOKMARK is checked first. For downloads, a user who is not logged in maps to
            // DownloadPopUp and a logged-in non-premium user to DownloadNeedZenneMexPopUp;
            // anything else, including a null session, maps back to DownloadPopUp.
            val propertiesName = when {
                owner.type == BottomSheetType.BOOKMARK -> BookmarkPopUp
                owner.sessionManager?.isLoggedIn == false -> DownloadPopUp
                owner.sessionManager?.isPremium == false -> DownloadNeedZenneMexPopUp
                else -> DownloadPopUp
            }
            PianoSetProperties(propertiesName)
        }
    }
}
