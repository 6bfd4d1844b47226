package app.findaddress;

/**
 * The generated component implements this interface. The sheet casts its component to it to
 * inject itself.
 */
public interface FindAddressInjector {
    void injectFindAddressBottomSheet(FindAddressBottomSheet sheet);
}
