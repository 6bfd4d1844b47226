/*
 * Traverses ordinary views. getState reports a view's screen position and size, and
 * iterateChildren passes each direct child of a ViewGroup back to the walker together with this
 * processor, so recursion continues through the same object. With isRoot set, children are grouped
 * by getZ and walked in ascending z, keeping index order within each group; otherwise they are
 * walked in index order. Views that are not ViewGroups have no children and return at once.
 */
package view.traversal;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import viewutil.ViewStateUtils;

import org.json.JSONObject;

/** normal, non-root views */
public class ChildViewProcessor implements ViewTraverser {

    @Override
    public final JSONObject getState(View view) {
        if (view == null) {
            // A null view gets an all-zero state instead of failing.
            return ViewStateUtils.createViewState(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // Writes screen x and y into the reused location field, which is read back right away.
        view.getLocationOnScreen(location);
        return ViewStateUtils.createViewState(location[0], location[1], width, height);
    }

    @Override
    public final void iterateChildren(View rootView, JSONObject rootState, ViewWalker walker, boolean isRoot, boolean isSkippingAdDetection) {
        if (!(rootView instanceof ViewGroup)) {
            return;
        }
        ViewGroup rootGroup = (ViewGroup)rootView;

        // Apply z-ordering if requested
        if (isRoot) {
            // Keyed by boxed z, so children with equal z share one list. For example, children a,
            // b, c with z 2, 0, 2 form groups 0: [b] and 2: [a, c] and are walked as b, a, c.
            Map<Float, List<View>> zSortedChildren = new HashMap<>();
            for (int cI = 0; cI < rootGroup.getChildCount(); cI++) {
                View child = rootGroup.getChildAt(cI);
                List<View> children = zSortedChildren.get(child.getZ());
                if (children == null) {
                    children = new ArrayList<>();
                    zSortedChildren.put(child.getZ(), children);
                }
                children.add(child);
            }

            // Order by child z
            List<Float> sortedZ = new ArrayList<>(zSortedChildren.keySet());
            Collections.sort(sortedZ);

            for (Float z : sortedZ) {
                List<View> children = zSortedChildren.get(z);
                for (View child : children) {
                    walker.walkView(child, this, rootState, isSkippingAdDetection);
                }

            }

        } else {
            // Just walk everything in order
            for (int cI = 0; cI < rootGroup.getChildCount(); cI++) {
                View child = rootGroup.getChildAt(cI);
                walker.walkView(child, this, rootState, isSkippingAdDetection);
            }
        }
    }

    /**
     * Two-slot buffer reused by every getState call for the screen coordinates.
     */
    public final int[] location = new int[2];
}
