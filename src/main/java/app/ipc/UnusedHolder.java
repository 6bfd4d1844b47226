/*
 * Holds no state; both constructors are empty, and the int argument is unused.
 */
package app.ipc;

public final class UnusedHolder {
  public UnusedHolder() {}

  public UnusedHolder(int i) {}
}
