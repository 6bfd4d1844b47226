/*
 * Injection entry point that BaseHiltFragment casts its generated component to.
 */
package app.search;

import com.ldf.gulli.view.presentation.ui.search.SearchFragment;

public interface SearchFragmentInjector {
   void injectSearchFragment(SearchFragment fragment);
}
