package dratabex;

import fr.mediametrie.streamingtagkotlin.hit.hitsender.disconnected.persistence.model.HitRequest;

import java.util.List;

/**
 * HitRequestDao contains all methods that can be used to perform SQL requests
 */
public interface HitRequestDao {

    /**
     * Retrieve the entire list of HitRequest in the database, no selection.
     * The Order of elements are defined with:
     * - auth_response_type asc
     * - cms_vi asc
     * - rank asc
     */
    List<HitRequest> getAll();

    /**
     * Load the HitRequest from database with a selection of HitRequest
     * This request retrieve all HitRequest for a specific cms_vi value.
     */
    List<HitRequest> findByCmsVI(String cmsVI);

    /**
     * Save a HitRequest in database
     *
     * @param hitRequest the HitRequest object to save
     */
    void insert(HitRequest hitRequest);

    /**
     * Save HitRequest in database
     *
     * @param hitRequest the HitRequest objects to save
     */
    void insertAll(HitRequest... hitRequest);

    /**
     * Load the HitRequest with the given ids
     *
     * @param arrayId contains all Id to select
     * @return the HitRequest matching the selection, empty if nothing matches
     */
    List<HitRequest> loadAllByIds(int[] arrayId);

    /**
     * Delete an HitRequest from the database
     *
     * @param hitRequest the HitRequest object to delete
     */
    void delete(HitRequest hitRequest);

    /**
     * Delete an HitRequest from the database
     *
     * @param hitRequests a list of HitRequest object to delete
     */
    void delete(List<HitRequest> hitRequests);
}
