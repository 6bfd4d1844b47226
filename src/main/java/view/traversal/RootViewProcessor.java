/*
 * Top-level traverser with no view of its own. It gathers the root views of ad views registered in
 * AdRegistry whose trees are displayed, keeps each root once by identity, orders the roots by
 * ascending z, and walks each one with the delegate traverser. If AdRegistry.instance is null,
 * nothing is walked.
 */
package view.traversal;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import adsession.Subscriber;

import registry.AdRegistry;

import viewutil.ViewStateUtils;
import viewutil.ViewVisibility;

import org.json.JSONObject;

/** Iterates the root views of registered ad views */
public class RootViewProcessor implements ViewTraverser {

    public final ViewTraverser delegate;

    public RootViewProcessor(ViewTraverser delegate) {
        this.delegate = delegate;
    }

    @Override
    public final JSONObject getState(View view) {
        // All-zero state, since this processor stands for no real view.
        return ViewStateUtils.createViewState(0, 0, 0, 0);
    }

    @Override
    public final void iterateChildren(View rootView, JSONObject rootState, ViewWalker walker, boolean isRoot, boolean isSkippingAdDetection) {
        List<View> rootsToWalk = new ArrayList<>();
        AdRegistry ar = AdRegistry.instance;
        if (ar != null) {
            Collection<Subscriber> services = Collections.unmodifiableCollection(ar.services);
            // Compares roots by reference, so several ad views under one root produce a single
            // walk; capacity is sized from the service count.
            Map<View, View> seenRoots = new IdentityHashMap<>(services.size()*2+3);
            // Find the root views of all displayed ad views
            for (Subscriber service : services) {
                View adView = service.getAdView();
                // Subscribers without an ad view are skipped.
                if (adView == null) {
                    continue;
                }
                if (ViewVisibility.isViewTreeDisplayed(adView)) {
                    View adRootView = adView.getRootView();
                    if (adRootView != null && !seenRoots.containsKey(adRootView)) {
                        seenRoots.put(adRootView, adRootView);
                        // rootsToWalk sorted by ascending Z
                        int insertAtIndex = rootsToWalk.size();
                        // Steps left past every root with a strictly greater z, so roots with
                        // equal z keep discovery order. For example, with z values [1, 3], a new
                        // root with z 2 is inserted at index 1, giving [1, 2, 3].
                        while ((insertAtIndex > 0) && (rootsToWalk.get(insertAtIndex-1).getZ() > adRootView.getZ())) {
                            insertAtIndex--;
                        }
                        rootsToWalk.add(insertAtIndex, adRootView);
                    }
                }
            }
        }
        // Walk all ad roots now
        for (View subRoot : rootsToWalk) {
            // Walks with the delegate rather than this, so views below each root are handled by
            // the child processor.
            walker.walkView(subRoot, delegate, rootState, isSkippingAdDetection);
        }
    }
}
