/*
 * Event carrying the clicked avatar and its position in the list.
 */
package app.ui.viewholder

import com.ldf.gulli.view.domain.model.Avatar

data class ClickOnAvatar(
    val avatarClicked: Avatar,
    val position: Int
) : BlockEvent
