package app.injection;

import com.ldf.gulli.view.presentation.SolrevexApp;

/**
 * Entry point that fills the SolrevexApp's injected manager fields.
 */
public interface SolrevexAppInjector {

  public void injectSolrevexApp(SolrevexApp app);
}
