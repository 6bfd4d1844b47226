/*
 * Strategy for turning a classifier descriptor into text within a render context.
 */
package ud;

public interface e_2 {
    String renderClassifier(Sc.j_2 classifierDescriptor, h_2 renderContext);
}
