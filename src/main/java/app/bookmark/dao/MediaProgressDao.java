package app.bookmark.dao;

import com.ldf.solrevex.view.data.local.entity.MediaProgressEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Interfaz donde se definen las acciones básicas de CRUD para manipular datos
 * relacionados coas mídias coa súa posición actual de reproducción.
 */
public interface MediaProgressDao
{
    //region PROGRAM_POSITION
    /**
     * Permite insertar un solo valor en a base de datos.
     *
     * @param mediaProgressEntity a insertar.
     * @param cont var serve para  gestionar a interrumpción na execución do metodo.
     * @return o estado da interrupción do método.
     */
    Object insert(MediaProgressEntity mediaProgressEntity, Continuation<? super Unit> cont);

    /**
     * Permite obtenir tódolos valores na base de datos.
     *
     * @param cont var serve para  gestionar a interrumpción na execución do metodo.
     * @return o estado da interrupción do método.
     */
    Object findAll(Continuation<? super List<MediaProgressEntity>> cont);

    /**
     * Permite eliminar un solo valor en a base de datos.
     *
     * @param mediaProgressEntity a eliminar.
     * @param cont var serve para  gestionar a interrumpción na execución do metodo.
     * @return o estado da interrupción do método.
     */
    Object remove(MediaProgressEntity mediaProgressEntity, Continuation<? super Unit> cont);

    /**
     * Permite eliminar tódolos valores en a base de datos.
     *
     * @param cont var serve para  gestionar a interrumpción na execución do metodo.
     * @return o estado da interrupción do método.
     */
    Object removeAll(Continuation<? super Unit> cont);
    //endregion PROGRAM_POSITION

}
