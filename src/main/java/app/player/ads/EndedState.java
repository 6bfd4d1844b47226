/*
 * Attach-state listener whose type selects both the target's class and the work done. Types 0 and
 * 1 register a touch-exploration listener with an AccessibilityManager on attach and remove it on
 * detach; type 0 is for a SearchBar and type 1 for a SearchDropdownView. Types 2 and 3 do nothing
 * on attach. On detach they remove a global layout listener from the view tree observer and then
 * unregister this listener from the view. Type 4 and any other type begin a cleared request again
 * on attach and clear the request on detach.
 */
package app.player.ads;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import app.accessibility.TouchExplorationCompat;
import app.accessibility.Transformer;
import app.adapter2.LayoutHolder;
import app.adapter2.LayoutHolderB;
import app.request.RequestHandle;
import app.search.model.SearchDropdownView;
import app.target.RequestTarget;
import app.target.RequestViewTarget;
import app.ui.support.ViewCompatConstants;

import com.google.android.material.search.SearchBar;

public final class EndedState implements View.OnAttachStateChangeListener {
    public final int type;
    /**
     * Cast to the class that matches the type in each callback that uses it. A mismatched pair
     * fails with ClassCastException the first time that callback runs.
     */
    public final Object target;

    public EndedState(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void onViewAttachedToWindow(View v) {
        switch (type) {
            case 0: {
                SearchBar searchBar = (SearchBar) target;
                // q0 and r0 are passed as manager and listener. Detach removes the same pair, so
                // both must be the same objects at both calls.
                TouchExplorationCompat.addTouchExplorationStateChangeListener(searchBar.q0, searchBar.r0);
                return;
            }
            case 1: {
                SearchDropdownView searchDropdownView = (SearchDropdownView)target;
                // Registration needs both the listener and the manager to be set, and it is
                // skipped when the dropdown is no longer attached by the time this runs.
                if (searchDropdownView.listener != null) {
                    AccessibilityManager am = searchDropdownView.accessibilityManager;
                    if (am != null) {
                        int overScrollMode = ViewCompatConstants.OVER_SCROLL_ALWAYS;
                        if (searchDropdownView.isAttachedToWindow()) {
                            TouchExplorationCompat.addTouchExplorationStateChangeListener(am, searchDropdownView.listener);
                        }
                    }
                }
                return;
            }
            case 2:
            case 3:
                // layout holders only react to detaching
                break;
            case 4: {
                RequestTarget poster2 = (RequestTarget) target;
                RequestHandle r = poster2.getRequest();
                // The request is begun again only when it exists and is cleared, for example after
                // the detach branch cleared it. A missing request, or one that is not cleared, is
                // left alone.
                if (r != null && r.isCleared()) {
                    r.begin();
                }
                break;
            }
            default: {
                // Same steps as type 4, for a RequestViewTarget.
                RequestViewTarget poster3 = (RequestViewTarget) target;
                RequestHandle r = poster3.getRequest();
                if (r != null && r.isCleared()) {
                    r.begin();
                }
                return;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (type) {
            case 0: {
                SearchBar searchBar = (SearchBar)target;
                TouchExplorationCompat.removeTouchExplorationStateChangeListener(searchBar.q0, searchBar.r0);
                break;
            }
            case 1: {
                SearchDropdownView searchDropdownView = (SearchDropdownView)target;
                // Unlike attach, detach does not check isAttachedToWindow, so removal runs
                // whenever both the listener and the manager exist.
                Transformer listener = searchDropdownView.listener;
                if (listener != null) {
                    AccessibilityManager am = searchDropdownView.accessibilityManager;
                    if (am != null) {
                        TouchExplorationCompat.removeTouchExplorationStateChangeListener(am, listener);
                    }
                }
                break;
            }
            case 2:
                LayoutHolder layoutHolder = (LayoutHolder)target;
                ViewTreeObserver viewTreeObserver = layoutHolder.observer;
                if (viewTreeObserver != null) {
                    // Using an observer that is no longer alive throws IllegalStateException, so a
                    // dead observer is first replaced with the view's current one.
                    if (!viewTreeObserver.isAlive()) {
                        layoutHolder.observer = v.getViewTreeObserver();
                    }

                    layoutHolder.observer.removeGlobalOnLayoutListener(layoutHolder.listener);
                }

                // The listener unregisters itself here, so a later reattach of the view does not
                // reach it.
                v.removeOnAttachStateChangeListener(this);
                break;
            case 3:
                LayoutHolderB layoutHolder2 = (LayoutHolderB)target;
                // Same steps as type 2, for a LayoutHolderB.
                ViewTreeObserver Holder2 = layoutHolder2.observer;
                if (Holder2 != null) {
                    if (!Holder2.isAlive()) {
                        layoutHolder2.observer = v.getViewTreeObserver();
                    }

                    layoutHolder2.observer.removeGlobalOnLayoutListener(layoutHolder2.listener);
                }

                v.removeOnAttachStateChangeListener(this);
                break;
            case 4: {
                RequestTarget poster2 = (RequestTarget) target;
                RequestHandle r = poster2.getRequest();
                if (r != null) {
                    // clearing is true only while clear() runs on this detach path and is reset to
                    // false right after.
                    poster2.clearing = true;
                    r.clear();
                    poster2.clearing = false;
                }
                break;
            }
            default: {
                // Same steps as type 4, for a RequestViewTarget.
                RequestViewTarget poster3 = (RequestViewTarget) target;
                RequestHandle r = poster3.getRequest();
                if (r != null) {
                    poster3.clearing = true;
                    r.clear();
                    poster3.clearing = false;
                }
                break;
            }
        }
    }
}
