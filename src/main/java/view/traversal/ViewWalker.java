package view.traversal;

import android.view.View;

import org.json.JSONObject;

/** Walks a view tree. Provides iterateChildren a chance
 * to override how a view's children are iterated (e.g. for z-sorted iteration). */
public interface ViewWalker {

    /**
     * Handles one view and uses the traverser for that view's state and its children.
     */
    public void walkView(View view, ViewTraverser viewTraverser, JSONObject rootViewState, boolean isRoot);

}
