package app.search;

import com.ldf.gulli.view.domain.model.Alphabet;

/**
 * Receives the clicked alphabet together with its index.
 */
public interface AlphabetClickListener {
    /**
     * Called when an alphabet item is clicked.
     */
    void onClickAlphabet(Alphabet alphabet, int index);
}
