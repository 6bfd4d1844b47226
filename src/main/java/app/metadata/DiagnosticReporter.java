/*
 * Receives reports about deserialized declarations: classes whose supertypes could not be resolved
 * and callables whose visibility could not be worked out.
 */
package app.metadata;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface DiagnosticReporter {
    /**
     * A shared default instance of NoOpDiagnosticReporter, created once when the interface is
     * initialized.
     */
    DiagnosticReporter DO_NOTHING = new NoOpDiagnosticReporter();

    /**
     * The list holds the names of the supertypes that could not be resolved.
     */
    void reportIncompleteHierarchy(ClassDescriptor descriptor, List<String> unresolvedSuperClasses);

    void reportCannotInferVisibility(CallableMemberDescriptor callableRef);
}
