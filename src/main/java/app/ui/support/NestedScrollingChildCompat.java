/*
 * Declares the nested-scrolling child contract. It redeclares the base NestedScrollingChild
 * methods and adds overloads with a trailing int type for pre-scroll, scroll, the parent check,
 * start and stop. Fling dispatch has no typed overload. There are no default methods, so
 * implementers must supply both forms of each.
 */
package app.ui.support;

public interface NestedScrollingChildCompat extends NestedScrollingChild {
  @Override
  boolean dispatchNestedFling(float dx, float dy, boolean consumed);

  @Override
  boolean dispatchNestedPreFling(float dx, float dy);

  @Override
  boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow);

  boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type);

  @Override
  boolean dispatchNestedScroll(
      int dxConsumed,
      int dyConsumed,
      int dxUnconsumed,
      int dyUnconsumed,
      int[] offsetInWindow);

  boolean dispatchNestedScroll(
      int dxConsumed,
      int dyConsumed,
      int dxUnconsumed,
      int dyUnconsumed,
      int[] offsetInWindow,
      int type);

  @Override
  boolean hasNestedScrollingParent();

  boolean hasNestedScrollingParent(int type);

  @Override
  boolean isNestedScrollingEnabled();

  @Override
  void setNestedScrollingEnabled(boolean enabled);

  @Override
  boolean startNestedScroll(int nestedScrollAxes);

  boolean startNestedScroll(int nestedScrollAxes, int type);

  @Override
  void stopNestedScroll();

  void stopNestedScroll(int type);
}
