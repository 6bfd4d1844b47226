/*
 * A collection of regex match groups that can be read by index.
 */
package app.regex;

import java.util.Collection;

import markers.MappedMarker;

public interface MatchGroupCollection extends Collection, MappedMarker {
  MatchGroup get(int index);
}
