/*
 * Match groups that can also be looked up by group name.
 */
package app.regex;

public interface MatchNamedGroupCollection extends MatchGroupCollection {
  @Override
  MatchGroup get(int index);

  MatchGroup get(String name);
}
