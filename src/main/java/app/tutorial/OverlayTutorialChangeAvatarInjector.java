/*
 * Declares the injection entry point that the avatar fragment base casts its component to.
 */
package app.tutorial;

public abstract interface OverlayTutorialChangeAvatarInjector {
  void injectOverlayTutorialChangeAvatarDialogFragment(TutorialAvatarFragment fragment);
}
