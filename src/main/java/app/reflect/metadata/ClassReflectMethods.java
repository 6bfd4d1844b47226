/*
 * Bundles four reflected Method handles for the sealed and record queries on a class. They are set
 * once in the constructor and exposed both as public final fields and through getters.
 */
package app.reflect.metadata;

import java.lang.reflect.Method;

public final class ClassReflectMethods {
   public final Method isSealedMethod;
   public final Method getPermittedSubclassesMethod;
   public final Method isRecordMethod;
   public final Method getRecordComponentsMethod;

   public ClassReflectMethods(Method isSealedMethod, Method getPermittedSubclassesMethod, Method isRecordMethod, Method getRecordComponentsMethod) {
      this.isSealedMethod = isSealedMethod;
      this.getPermittedSubclassesMethod = getPermittedSubclassesMethod;
      this.isRecordMethod = isRecordMethod;
      this.getRecordComponentsMethod = getRecordComponentsMethod;
   }

   public final Method getGetPermittedSubclasses() {
      return this.getPermittedSubclassesMethod;
   }

   public final Method getGetRecordComponents() {
      return this.getRecordComponentsMethod;
   }

   /**
    * Returns the stored Method handle itself, not a boolean; a caller must invoke it on a Class to
    * get the record answer.
    */
   public final Method isRecord() {
      return this.isRecordMethod;
   }

   /**
    * Like isRecord, returns the handle for the sealed query rather than its result.
    */
   public final Method isSealed() {
      return this.isSealedMethod;
   }
}
