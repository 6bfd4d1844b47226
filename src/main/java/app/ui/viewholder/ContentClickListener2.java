/*
 * Click handler bound to one list item. Actions 0 to 2 open episode extra details through
 * clickOnContentExtra, and any other action asks for the block's full list through clickOnMore.
 * The action must match the item's class, since each branch casts the item.
 */
package app.ui.viewholder;

import android.view.View;

import com.ldf.gulli.view.domain.enums.ContentType;

import app.blocks.EpisodeItem;
import app.blocks.EpisodeItem2;
import app.blocks.TitleItem;
import app.blocks.TypedItem;

public final class ContentClickListener2 implements View.OnClickListener {
    public final int action;
    public final ContentAdapter adapter;
    public final TypedItem item;

    public ContentClickListener2(ContentAdapter contentAdapter, TypedItem typedItem, int i) {
        this.action = i;
        this.adapter = contentAdapter;
        this.item = typedItem;
    }

    @Override
    public final void onClick(View view) {
        TypedItem item = this.item;
        ContentAdapter adapter = this.adapter;
        switch (this.action) {
            case 0: {
                // Actions 0 and 1 both expect an EpisodeItem; action 2 expects an EpisodeItem2.
                adapter.getListener().clickOnContentExtra(new EpisodeDetail(((EpisodeItem) item).getEpisode()));
                return;
            }
            case 1: {
                adapter.getListener().clickOnContentExtra(new EpisodeDetail(((EpisodeItem) item).getEpisode()));
                return;
            }
            case 2: {
                adapter.getListener().clickOnContentExtra(new EpisodeDetail(((EpisodeItem2) item).getEpisode()));
                return;
            }
            default: {
                // The default branch needs a TitleItem and passes its link, its title, the block
                // type's key and its content type, in that order; any other item type throws
                // ClassCastException.
                HomeActionListener listener = adapter.getListener();
                TitleItem titleItem = (TitleItem) item;
                String title = titleItem.getTitle();
                int key = item.getBlockType().getKey();
                ContentType contentType = ((TitleItem) item).getContentType();
                listener.clickOnMore(titleItem.getLinkMore(), title, key, contentType);
                return;
            }
        }
    }
}
