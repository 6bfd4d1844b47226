package view.traversal;

import android.view.View;

import org.json.JSONObject;

/** How to process views and how to iterate children of a view */
public interface ViewTraverser {

    /** Get the state of the current view. Should not iterate children! */
    public JSONObject getState(View view);

    /** Iterate the children of a view (using for example getChildCount() and getChildAt()),
     * calling walker.walkView() on each child*/
    public void iterateChildren(View view, JSONObject rootViewState, ViewWalker viewWalker, boolean processingWebView, boolean vpaidMode);
}
