/*
 * Single-method callback, onErrorButtonClick, taking no arguments and returning nothing.
 */
package app.ui4;

public interface ErrorButtonClickListener {
    void onErrorButtonClick();
}
