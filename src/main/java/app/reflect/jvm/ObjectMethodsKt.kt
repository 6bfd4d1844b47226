/*
 * Recognises interface members that redeclare the java.lang.Object methods, checking class kind,
 * member kind, name and parameter shape.
 */
package app.reflect.jvm

import app.reflect.metadata.ReflectJavaClass

/**
 * True for toString(), hashCode() or equals(Object) declared on an interface.
 */
public fun JavaMember.isObjectMethodInInterface(): Boolean {
    // The containing class is cast to ReflectJavaClass. For equals, a missing first parameter or a
    // non-class type ends the null chain, and null never equals the name, so the result is false.
    return (this.containingClass as ReflectJavaClass).klass.isInterface() && this is JavaMethod &&
            when (this.name.asString()) {
                "toString" -> this.valueParameters.isEmpty()
                "hashCode" -> this.valueParameters.isEmpty()
                "equals" -> this.valueParameters
                    .firstOrNull()
                    ?.type
                    ?.let { it as? JavaClassifierType }
                    ?.classifier
                    ?.let { it as? JavaClass }
                    ?.fqName
                    ?.asString() == "java.lang.Object"
                else -> false
            }
}
