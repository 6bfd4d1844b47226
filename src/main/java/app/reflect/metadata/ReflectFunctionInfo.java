/*
 * Declares modifier queries for a reflected member: the raw int modifier mask, plus the
 * visibility, abstract, final and static checks.
 */
package app.reflect.metadata;

import app.reflect.jvm.JvmModifierListOwner;
import descriptors.Visibility;

public interface ReflectFunctionInfo extends JvmModifierListOwner {
   int getModifiers();

   @Override
   Visibility getVisibility();

   @Override
   boolean isAbstract();

   @Override
   boolean isFinal();

   @Override
   boolean isStatic();
}
