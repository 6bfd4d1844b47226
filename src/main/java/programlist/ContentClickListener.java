/*
 * Callback reporting which content item was clicked and its list position.
 */
package programlist;

import com.ldf.gulli.view.domain.model.Content;

public interface ContentClickListener {
  void onClickContent(Content content, int position);
}
