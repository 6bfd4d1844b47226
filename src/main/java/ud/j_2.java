/*
 * Callbacks that add text before and after a value parameter list, and around each parameter given
 * its index and the total count.
 */
package ud;

import Sc.y0_2;

public interface j_2 {
    void appendAfterValueParameter(y0_2 valueParameterDescriptor, int index, int count, StringBuilder sb);

    void appendAfterValueParameters(int count, StringBuilder sb);

    void appendBeforeValueParameter(y0_2 valueParameterDescriptor, int index, int count, StringBuilder sb);

    void appendBeforeValueParameters(int count, StringBuilder sb);
}
