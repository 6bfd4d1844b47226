/*
 * Declares an annotation owner backed by a reflection AnnotatedElement. It offers lookup by
 * qualified name both as the JvmAnnotation that JvmAnnotationOwner requires and as a
 * ReflectAnnotation, plus full lists and a javadoc deprecation check.
 */
package app.reflect.metadata;

import app.reflect.jvm.JvmAnnotation;
import app.reflect.jvm.JvmAnnotationOwner;
import java.lang.reflect.AnnotatedElement;
import java.util.Collection;
import java.util.List;
import names.QualifiedName;

public interface AnnotatedElementInfo extends JvmAnnotationOwner {
   ReflectAnnotation findReflectAnnotation(QualifiedName name);

   @Override
   JvmAnnotation findAnnotation(QualifiedName name);

   @Override
   Collection getAnnotations();

   List<ReflectAnnotation> getReflectAnnotations();

   AnnotatedElement getElement();

   @Override
   boolean isDeprecatedInJavaDoc();
}
