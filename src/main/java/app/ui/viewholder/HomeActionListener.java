/*
 * Receives taps from the content list: add, avatar, fixed buttons, content, extras, more links and
 * playlist content. Taps on an item also carry the position and Piano click data.
 */
package app.ui.viewholder;

import com.ldf.gulli.view.domain.enums.BlockType;
import com.ldf.gulli.view.domain.enums.ContentType;
import com.ldf.gulli.view.domain.model.Avatar;
import com.ldf.gulli.view.domain.model.Content;

import app.analytics4.PianoClickInfo;

public interface HomeActionListener {
    void clickOnAdd(BlockType blockType);

    void clickOnAvatar(Avatar avatar, int position);

    /**
     * Gets one of the ButtonClick singletons.
     */
    void clickOnButton(ButtonClick buttonClick);

    void clickOnContent(Content content, ContentType contentType, PianoClickInfo pianoClickInfo, int position);

    void clickOnContentExtra(ContentExtra contentExtra);

    void clickOnMore(String title, String url, int key, ContentType contentType);

    void clickOnPlaylistContent(Content content, String playlistId, PianoClickInfo pianoClickInfo, int position);
}
