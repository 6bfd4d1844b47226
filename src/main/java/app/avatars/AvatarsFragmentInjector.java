package app.avatars;

import com.ldf.gulli.view.presentation.ui.avatars.AvatarsFragment;

/**
 * Implemented by the object that generatedComponent() returns, which AvatarsFragmentBase casts to
 * this type when the fragment attaches.
 */
public interface AvatarsFragmentInjector {
  /** Injects dependencies into {@link AvatarsFragment}. */
  void injectAvatarsFragment(AvatarsFragment fragment);
}
