/*
 * Immutable holder for two reflected Method handles, one for a type getter and one for an accessor
 * getter; the get methods just return the public final fields.
 */
package app.reflect.metadata;

import java.lang.reflect.Method;

public final class AccessorMethods {
   public final Method getTypeMethod;
   public final Method getAccessorMethod;

   public AccessorMethods(Method getTypeMethod, Method getAccessorMethod) {
      this.getTypeMethod = getTypeMethod;
      this.getAccessorMethod = getAccessorMethod;
   }

   public final Method getGetAccessor() {
      return this.getAccessorMethod;
   }

   public final Method getGetType() {
      return this.getTypeMethod;
   }
}
