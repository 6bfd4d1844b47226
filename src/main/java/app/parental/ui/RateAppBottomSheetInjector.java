package app.parental.ui;

public interface RateAppBottomSheetInjector {
    /**
     * Called once per sheet from HiltSolrevexBottomSheet.onAttach, guarded by its injected flag.
     */
    void injectRateAppBottomSheet(RateAppBottomSheet rateAppBottomSheet);
}
