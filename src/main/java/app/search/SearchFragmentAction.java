/*
 * Zero-argument callback bound to a SearchFragment, with the selector choosing the action.
 * Selector 0 sets properties, tracks the screen and returns Unit; any other value builds a new
 * AlphabetAdapter for the fragment.
 */
package app.search;

import com.ldf.gulli.view.presentation.ui.search.SearchFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SearchFragmentAction implements Function0 {
   public final int selector;
   public final SearchFragment fragment;

   public SearchFragmentAction(SearchFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch(this.selector) {
         case 0:
            this.fragment.setPropertiesAndTrackScreen();
            return Unit.INSTANCE;
         default:
            return new AlphabetAdapter(this.fragment);
      }
   }
}
