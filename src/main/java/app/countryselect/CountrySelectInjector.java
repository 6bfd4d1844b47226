package app.countryselect;

import countryselect.CountryPickerSheet;

/**
 * The generated component implements this interface. The sheet casts its component to it to
 * inject itself.
 */
public interface CountrySelectInjector {
    void injectSelectCountryBottomSheet(CountryPickerSheet sheet);
}
