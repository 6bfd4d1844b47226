package gdpr.ui;

/**
 * The generated component is cast to this in GdprFragmentBase.onAttach.
 */
public interface GdprFragmentInjector {
    void injectGDPRFragment(GdprFragment GDPRFragment);
}
