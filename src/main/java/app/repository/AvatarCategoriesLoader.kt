/*
 * Fetches avatar categories from the profile API without any ids and returns the DTO list as it
 * arrives, unmapped.
 */
package app.repository

import com.ldf.solrevex.view.data.remote.dto.AvatarCategoryDTO

class AvatarCategoriesLoader(
    private val repository: ProfileRepositoryImpl,
) {
    suspend fun load(): List<AvatarCategoryDTO> {
       return repository.profileApi.getAvatarCategories()
    }
}
