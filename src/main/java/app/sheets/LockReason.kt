package app.sheets

/**
 * Why a feature is locked; LockedFeatureBottomSheet.newInstance stores the name, and
 * SheetLazyProvider turns DOWNLOAD into the download sheet and any other reason into the bookmark
 * sheet.
 */
enum class LockReason {
    DOWNLOAD,
    BOOKMARK
}
