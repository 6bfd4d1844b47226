/*
 * Abstract type implementing Collection and CollectionMarker without adding any members.
 */
package collections.base;

import java.util.Collection;

import markers.CollectionMarker;

public abstract class AbstractCollection2 implements Collection, CollectionMarker {}
