package app.injection;

public abstract class ComponentBase implements sb.g_2, Ab.a_2 {
  public ComponentBase() {}

  /**
   * The int argument is ignored. Both constructors do nothing.
   */
  public ComponentBase(int i) {}
}
