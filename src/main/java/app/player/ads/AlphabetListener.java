/*
 * Acts as the Parcelable creator for thirteen saved-state classes plus a fallback class, and the
 * type code fixed at construction decides which one is built. Each saved-state class keeps its own
 * instance: PausedState uses code 0 and PositionState uses code 1. The code must therefore match
 * the class whose CREATOR it is, or unparceling builds the wrong type. Both createFromParcel
 * overloads use the same mapping and differ only in whether a class loader is passed on. newArray
 * follows the same codes.
 */
package app.player.ads;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.I_2;
import androidx.recyclerview.widget.r0_2;

import app.base.state.BaseState;
import app.holder.StateHolder;
import app.item.ItemState;
import app.label.LabelState;
import app.scroll.ScrollSavedState;
import app.search.model.SearchState;
import app.state.SavedStateBase;
import app.viewutil.SavedStateA;
import app.viewutil.SavedStateB;
import app.widget.ViewSavedState;

public final class AlphabetListener implements Parcelable.ClassLoaderCreator {
    /**
     * Codes 0 to 12 map to specific classes. Any other value, negative ones included, falls back
     * to BaseState.
     */
    public final int type;

    public AlphabetListener(int type) {
        this.type = type;
    }


    @Override
    public final Object createFromParcel(Parcel p) {
        // This overload has no loader, so every constructor and read here receives null as the
        // loader.
        switch (type) {
            case 0: return new PausedState(p, null);
            case 1: return new PositionState(p, null);
            case 2: return new ItemState(p, null);
            case 3: return new SearchState(p, null);
            case 4: return new I_2(p, null);
            case 5: return new r0_2(p, null);
            case 6: return new LabelState(p, null);
            case 7: return new ScrollSavedState(p, null);
            // Code 8 reads a super state that must be null and returns the shared EMPTY_STATE
            // instead of a new object, so every read under this code yields the same instance.
            case 8: {
                Parcelable superState = p.readParcelable(null);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return SavedStateBase.EMPTY_STATE;
            }
            case 9: return new ViewSavedState(p, null);
            case 10: {
                // From API 24 the loader-taking constructor is used. Below that, first, second and
                // third are read here as two ints and then a parcelable. Parcel reads by position,
                // so this order must match the order they were written in.
                if (Build.VERSION.SDK_INT >= 24) {
                    return new StateHolder(p, null);
                }
                StateHolder dest = new StateHolder(p);
                dest.first = p.readInt();
                dest.second = p.readInt();
                dest.third = p.readParcelable(null);
                return dest;
            }
            case 11: return new SavedStateA(p, null);
            case 12: return new SavedStateB(p, null);
            default: return new BaseState(p, null);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Array element types follow the same codes as createFromParcel. Code 8 gives a
        // SavedStateBase array because its read returns SavedStateBase.EMPTY_STATE.
        switch (type) {
            case 0: return new PausedState[size];
            case 1: return new PositionState[size];
            case 2: return new ItemState[size];
            case 3: return new SearchState[size];
            case 4: return new I_2[size];
            case 5: return new r0_2[size];
            case 6: return new LabelState[size];
            case 7: return new ScrollSavedState[size];
            case 8: return new SavedStateBase[size];
            case 9: return new ViewSavedState[size];
            case 10: return new StateHolder[size];
            case 11: return new SavedStateA[size];
            case 12: return new SavedStateB[size];
            default: return new BaseState[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel p, ClassLoader loader) {
        switch (type) {
            case 0: return new PausedState(p, loader);
            case 1: return new PositionState(p, loader);
            case 2: return new ItemState(p, loader);
            case 3: return new SearchState(p, loader);
            case 4: return new I_2(p, loader);
            case 5: return new r0_2(p, loader);
            case 6: return new LabelState(p, loader);
            case 7: return new ScrollSavedState(p, loader);
            case 8: {
                // Any non-null super state ends in IllegalStateException, because only the empty
                // state is accepted under this code.
                Parcelable superState = p.readParcelable(loader);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return SavedStateBase.EMPTY_STATE;
            }
            case 9: return new ViewSavedState(p, loader);
            case 10: {
                if (Build.VERSION.SDK_INT >= 24) {
                    return new StateHolder(p, loader);
                }
                StateHolder dest = new StateHolder(p);
                dest.first = p.readInt();
                dest.second = p.readInt();
                // This pre-24 path reads the parcelable with the given loader.
                dest.third = p.readParcelable(loader);
                return dest;
            }
            case 11: return new SavedStateA(p, loader);
            case 12: return new SavedStateB(p, loader);
            default: return new BaseState(p, loader);
        }
    }
}
