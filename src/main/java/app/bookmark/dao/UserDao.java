/*
 * Contract for user storage in compiled suspend form: each method takes a Continuation and returns
 * its result or a suspension marker.
 */
package app.bookmark.dao;

import com.ldf.solrevex.view.data.local.entity.UserEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserDao {
    Object insert(UserEntity userEntity, Continuation<? super Unit> continuation);

    Object update(UserEntity userEntity, Continuation<? super Unit> continuation);

    Object remove(Continuation<? super Unit> continuation);

    Object find(Continuation<? super UserEntity> continuation);
}
