/*
 * Contract for theme and theme-color storage, written in the form Kotlin suspend functions compile
 * to. Each method takes a Continuation and returns either its result or a suspension marker.
 * ThemeDaoImpl backs every method with a Room query or statement.
 */
package app.bookmark.dao;

import com.ldf.solrevex.view.data.local.entity.ThemeColorEntity;
import com.ldf.solrevex.view.data.local.entity.ThemeEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ThemeDao {
    Object findAll(Continuation<? super List<ThemeEntity>> continuation);

    Object getThemeById(String id, Continuation<? super ThemeEntity> continuation);

    Object insert(List<ThemeEntity> themeEntityList, Continuation<? super Unit> continuation);

    Object insert(ThemeEntity racyEntity, Continuation<? super Unit> continuation);

    Object deleteThemeById(String id, Continuation<? super Unit> continuation);

    Object removeAll(Continuation<? super Unit> continuation);

    Object findAllColor(Continuation<? super List<ThemeColorEntity>> continuation);

    Object getColorById(String id, Continuation<? super ThemeColorEntity> continuation);

    Object insertColor(List<ThemeColorEntity> themeEntityList, Continuation<? super Unit> continuation);

    Object insertColor(ThemeColorEntity racyEntity, Continuation<? super Unit> continuation);

    /**
     * Both removeAllColor and removeAllColors are declared. ThemeDaoImpl sends both to the same
     * delete statement.
     */
    Object removeAllColor(Continuation<? super Unit> continuation);

    Object removeAllColors(Continuation<? super Unit> continuation);
}
