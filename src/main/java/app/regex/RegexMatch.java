/*
 * A single regex match, with its text, range and groups, and access to the next match.
 */
package app.regex;

import java.util.List;

import app.ranges.IntRange;

public interface RegexMatch {
  String getValue();

  IntRange getRange();

  RegexMatch next();

  MatchGroupCollection getGroups();

  MatchDestructured getDestructured();

  List<String> getGroupValues();
}
