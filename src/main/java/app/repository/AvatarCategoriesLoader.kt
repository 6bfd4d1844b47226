package app.repository

class AvatarCategoriesLoader(
    private val repository: ProfileRepositoryImpl,
) {
    suspend fun load(): List<String> {
       // The API list is returned as is, with no mapping step.
       return repository.profileApi.getAvatarCategories()
    }
}
