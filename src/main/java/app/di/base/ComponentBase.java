/*
 * Abstract base that only inherits MapUtils and adds no members.
 */
package app.di.base;

import util.MapUtils;

public abstract class ComponentBase extends MapUtils {
}
