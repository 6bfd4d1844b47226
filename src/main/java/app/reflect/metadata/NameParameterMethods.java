/*
 * Immutable pair of reflected Method handles, one for a parameters getter and one for a name
 * getter, stored in public final fields and returned unchanged by the getters.
 */
package app.reflect.metadata;

import java.lang.reflect.Method;

public final class NameParameterMethods {
   public final Method getParametersMethod;
   public final Method getNameMethod;

   public NameParameterMethods(Method getParametersMethod, Method getNameMethod) {
      this.getParametersMethod = getParametersMethod;
      this.getNameMethod = getNameMethod;
   }

   public final Method getGetName() {
      return this.getNameMethod;
   }

   public final Method getGetParameters() {
      return this.getParametersMethod;
   }
}
