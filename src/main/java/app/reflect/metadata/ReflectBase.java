/*
 * Stateless abstract JvmElement base; the int constructor ignores its argument.
 */
package app.reflect.metadata;

import app.reflect.jvm.JvmElement;

public abstract class ReflectBase implements JvmElement {
   public ReflectBase() {}

   public ReflectBase(int marker) {}
}
