package start

import app.di3.DatabaseModule
import app.mapper.AccountMapper
import app.mapper.UserMapper
import app.remote.UserApi
import app.repository.UserRepositoryImpl
import app.usecase.LoginUseCase
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The seed parent has logged in before: the app's own login use case stores the user, as the login job leaves it. */
object StoredLogin {
    fun parent(baseUrl: String) {
        val database = DatabaseModule.provideUserDatabase(RuntimeEnvironment.getApplication())
        runBlocking {
            val api = Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
                .create(UserApi::class.java)
            LoginUseCase(UserRepositoryImpl(api, UserMapper(AccountMapper()), AccountMapper(), database))
                .execute("parent@example.com", "Parent#2024")
        }
        database.close()
    }
}
