package app.bookmark.dao;

import com.ldf.solrevex.view.data.local.entity.ProfileEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Interfaz donde se definen las acciones básicas de CRUD para los perfiles.
 */
public interface ProfileDao {
    /**
     * Permite insertar una lista de perfiles en la base de datos.
     *
     * @param profiles nuevos perfiles
     * @param cont var serve para  gestionar á interrupción n execución do metodo.
     * @return el resultado de la interrupción de una función.
     */
    Object insert(List<ProfileEntity> profiles, Continuation<? super Unit> cont);

    /**
     * Permite insertar un perfil en la base de datos.
     *
     * @param profile nuevo perfil
     * @param cont var serve para  gestionar á interrupción n execución do metodo.
     * @return el resultado de la interrupción de una función.
     */
    Object insert(ProfileEntity profile, Continuation<? super Unit> cont);

    /**
     * Permite obtener tódolos valores na base de datos.
     * @param cont var serve para  gestionar á interrupción n execución do metodo.
     * @return el resultado de la interrupción de una función.
     */
    Object findAll(Continuation<? super List<ProfileEntity>> cont);

    /**
     * Permite eliminar tódolos valores en a base de datos.
     *
     * @param cont var serve para  gestionar á interrupción n execución do metodo.
     * @return el resultado de la interrupción de una función.
     */
    Object removeAll(Continuation<? super Unit> cont);
}
