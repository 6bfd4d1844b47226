package app.injection;

import java.util.Map;

public abstract class ViewModelMapBase implements sb.f_2, wb.g_2.b_2, Ab.a_2 {
  public ViewModelMapBase() {}

  @Override
  public abstract Map getHiltViewModelAssistedMap();

  /**
   * Returns a raw Map, so the values come back untyped and callers must cast them.
   */
  @Override
  public abstract Map getHiltViewModelMap();

  public ViewModelMapBase(int i) {}
}
