/*
 * Declares the storage operations for avatars and avatar categories as Kotlin suspend functions
 * seen from Java: each takes a Continuation and returns Object, which is either the result or the
 * coroutine suspension marker.
 */
package app.bookmark.dao;

import com.ldf.solrevex.view.data.local.entity.AvatarCategoryEntity;
import com.ldf.solrevex.view.data.local.entity.AvatarEntity;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;

public abstract interface AvatarDao {

    Object insert(AvatarEntity entity, Continuation<? super Unit> continuation);

    /**
     * Overload of insert that takes a whole list instead of one entity.
     */
    Object insert(List<AvatarEntity> entities, Continuation<? super Unit> continuation);

    Object insertCategories(List<AvatarCategoryEntity> categories, Continuation<? super Unit> continuation);

    Object removeAll(Continuation<? super Unit> continuation);

    Object removeAllCategories(Continuation<? super Unit> continuation);

    Object findAll(Continuation<? super List<AvatarEntity>> continuation);

    Object findAllCategories(Continuation<? super List<AvatarCategoryEntity>> continuation);
}
