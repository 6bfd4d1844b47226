/*
 * Lets the generated component inject a GameDetailsBottomSheet, called once from onAttach.
 */
package app.gamedetails;

public interface GameDetailsInjector {
    void injectGameDetailsBottomSheet(GameDetailsBottomSheet gameDetailsBottomSheet);
}
