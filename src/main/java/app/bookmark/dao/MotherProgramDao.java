package app.bookmark.dao;

import com.ldf.solrevex.view.data.local.entity.MotherProgramEntity;
import com.ldf.gulli.view.domain.enums.ContentType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Interfaz donde se definen las acciones básicas de CRUD d para manipular datos
 * relacionados coas mídias.
 */
public interface MotherProgramDao
{
    //region PROGRAM
    /**
     * Permite insertar un o varios valores en a base de datos.
     * @param programList a insertar en a base de datos
     * @param cont var serve para  gestionar á interrupción n execución do metodo.
     * @return o estado da interrupción do método.
     */
    Object insert(List<MotherProgramEntity> programList, Continuation<? super Unit> cont);

    /**
     * Permite insertar un solo valor en a base de datos.
     * @param mediaProgramEntity a insertar.
     * @param cont var serve para  gestionar á interrupción n execución do metodo.
     * @return o estado da interrupción do método.
     */
    Object insert(MotherProgramEntity mediaProgramEntity, Continuation<? super Unit> cont);

    /**
     *  Permite obtener un solo valor dado seu id.
     * @param id identificador principal de o elemento a obtener.
     * @param cont var serve para  gestionar á interrupción n execución do metodo.
     * @return o estado da interrupción do método.
     */
    Object find(String id, Continuation<? super MotherProgramEntity> cont);

    /**
     *  Permite obtener tódolos valores na base de datos filtrados por o parámetro ContentType.
     * @param contentType marca á  que está asignada a lista total de elementos
     * @param cont var serve para  gestionar á interrupción n execución do metodo.
     * @return o estado da interrupción do método.
     */
    Object findAll(ContentType contentType, Continuation<? super List<MotherProgramEntity>> cont);

    /**
     * Permite eliminar todos os elementos.
     * @param cont var serve para  gestionar á interrupción n execución do metodo.
     * @return o estado da interrupción do método.
     */
    Object removeAll(Continuation<? super Unit> cont);
    //endregion PROGRAM

}
