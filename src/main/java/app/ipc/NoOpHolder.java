/*
 * Holds no state; both constructors do nothing, and the int argument is ignored.
 */
package app.ipc;

public final class NoOpHolder {

   public NoOpHolder() {
   }

   public NoOpHolder(int i) {
   }
}
