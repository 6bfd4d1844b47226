/*
 * Declares the entry point that the dialog fragment base casts its generated component to in order
 * to inject a TutorialDialogFragment.
 */
package app.tutorial;

public abstract interface TutorialDialogFragmentInjector {
  void injectTutorialDialogFragment(TutorialDialogFragment fragment);
}
