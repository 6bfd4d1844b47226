/*
 * Holds no state; both constructors do nothing, and the int argument is ignored.
 */
package app.ipc;

public final class ReservedHolder {
  public ReservedHolder() {}

  public ReservedHolder(int i) {}
}
