/*
 * Presents the capture groups of a MatchResultImpl's matcher as a list of strings, read on demand
 * from the matcher.
 */
package app.regex;

import collections.AbstractListBase;

public final class MatchGroupList extends AbstractListBase {
  public final MatchResultImpl matchResult;

  public MatchGroupList(MatchResultImpl matchResult) {
    this.matchResult = matchResult;
  }

  @Override
  public final int getSize() {
    // Group 0 is the whole match.
    return matchResult.matcher.groupCount() + 1;
  }

  
  @Override
  public final int indexOf(Object element) {
    // Only strings can be groups, so any other element is reported absent without searching.
    if (!(element instanceof String)) {
      return -1;
    }
    return super.indexOf(((String) element));
  }

  

  
  @Override
  public final boolean contains(Object element) {
    if (!(element instanceof String)) {
      return false;
    }
    return super.contains(((String) element));
  }

    public final boolean contains(String element) {
      return super.contains(element);
    }

    public final int indexOf(String element) {
      return super.indexOf(element);
    }

    public final int lastIndexOf(String element) {
      return super.lastIndexOf(element);
    }

    @Override
  public final int lastIndexOf(Object element) {
    if (!(element instanceof String)) {
      return -1;
    }
    return super.lastIndexOf(((String) element));
  }

  
  @Override
  public final String get(int index) {
    // Matcher.group returns null for a group that took no part and throws for an index outside
    // 0..groupCount; for example (a)(b)? against "a" gives size 3, and get(2) returns "".
    final String value = matchResult.matcher.group(index);
    return value == null ? "" : value;
  }
}
