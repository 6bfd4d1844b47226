package programlist;

import com.ldf.gulli.view.presentation.ui.programlist.ProgramListFragment;

/**
 * Implemented by the object that generatedComponent() returns, which ProgramListFragmentBase casts
 * to this type.
 */
public interface ProgramListInjector {
  /** Injects dependencies into {@link ProgramListFragment}. */
  void injectProgramListFragment(ProgramListFragment fragment);
}
