/*
 * Holds two objects whose fields can be replaced in place. Equality compares the values, and the
 * hash XORs the two element hashes, with null counting as 0.
 */
package animation;

import java.util.Objects;

import util.ValuePair;

public class MutablePair {
  public Object first;
  public Object second;

  public MutablePair() {}

  public MutablePair(int i) {}

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof MutablePair)) {
      return false;
    }
    MutablePair p = (MutablePair) o;
    return Objects.equals(p.first, first) && Objects.equals(p.second, second);
  }

  @Override
  public int hashCode() {
    // With XOR, (a, b) and (b, a) hash alike, but equals still tells them apart.
    return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
  }

  /**
   * Changing the fields of a pair that is used as a hash key changes its hash code, and it can
   * then no longer be found under it.
   */
  public void set(Object f, Object s) {
    first = f;
    second = s;
  }

  @Override
  public String toString() {
    return "Pair{" + first + " " + second + "}";
  }
}
