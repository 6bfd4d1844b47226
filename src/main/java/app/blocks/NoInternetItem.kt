/*
 * An offline message row whose texts, colors and button are optional resource ids, with null
 * meaning none was given. Every instance shares the id "no_internet".
 */
package app.blocks

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.ldf.gulli.view.domain.enums.BlockType
import app.layout.ViewType

class NoInternetItem(
    @StringRes val title: Int? = null,
    @StringRes val subtitle: Int? = null,
    @ColorRes val textColor: Int? = null,
    @ColorRes val buttonStartColor: Int? = null,
    @ColorRes val buttonEndColor: Int? = null,
    @ColorRes val buttonTextColor: Int? = null,
    @StringRes val buttonText: Int? = null
) : TypedItem(ViewType.NO_INTERNET.code, BlockType.UNKNOWN) {

    override val id get() = "no_internet"
}
