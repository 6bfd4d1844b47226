/*
 * Retrofit declarations for the user account. Except for login, register and resetPassword, every
 * call identifies the user by the ticket as a path segment. Changes are POST calls with a bundle
 * body that return a generic RequestResultDTO. Login and subscribe return the full UserDTO.
 */
package app.remote

import com.ldf.solrevex.view.data.remote.bundle.LoginBundle
import com.ldf.solrevex.view.data.remote.bundle.RegisterBundle
import com.ldf.solrevex.view.data.remote.bundle.SubscribeBundle
import com.ldf.solrevex.view.data.remote.bundle.UpdateEmailBundle
import com.ldf.solrevex.view.data.remote.bundle.UpdateNewslettersBundle
import com.ldf.solrevex.view.data.remote.bundle.UpdatePasswordBundle
import com.ldf.solrevex.view.data.remote.bundle.UpdateUserBundle
import com.ldf.solrevex.view.data.remote.dto.RequestResultDTO
import com.ldf.solrevex.view.data.remote.dto.UserDTO
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApi {
    /**
     * This one path serves three actions: DELETE removes the user, GET reads the user and PUT
     * updates the user.
     */
    @DELETE("v1/users/{ticket}")
    suspend fun deleteUser(@Path("ticket") ticket: String): RequestResultDTO

    @GET("v1/users/{ticket}")
    suspend fun getUser(@Path("ticket") ticket: String): UserDTO

    /**
     * Login takes no ticket and returns the user.
     */
    @POST("v1/users/login")
    suspend fun login(@Body loginBundle: LoginBundle): UserDTO

    /**
     * Logout is a GET that uses the ticket only as a path segment.
     */
    @GET("v1/users/{ticket}/logout")
    suspend fun logout(@Path("ticket") ticket: String): RequestResultDTO

    @POST("v1/users/create")
    suspend fun register(@Body registerBundle: RegisterBundle): RequestResultDTO

    /**
     * The email sits in the path, so Retrofit escapes characters that a path segment cannot hold,
     * and a slash would not split the address into segments.
     */
    @GET("v1/users/{email}/forgotpassword")
    suspend fun resetPassword(@Path("email") email: String): RequestResultDTO

    /**
     * Subscribing returns the updated user rather than a status result.
     */
    @POST("v1/users/{ticket}/subscribe")
    suspend fun subscribe(
        @Path("ticket") ticket: String,
        @Body bundle: SubscribeBundle
    ): UserDTO

    @POST("v1/users/{ticket}/email")
    suspend fun updateEmail(
        @Path("ticket") ticket: String,
        @Body updateEmailBundle: UpdateEmailBundle
    ): RequestResultDTO

    @POST("v1/users/{ticket}/newsletters")
    suspend fun updateNewsletters(
        @Path("ticket") ticket: String,
        @Body updateNewslettersBundle: UpdateNewslettersBundle
    ): RequestResultDTO

    @POST("v1/users/{ticket}/password")
    suspend fun updatePassword(
        @Path("ticket") ticket: String,
        @Body updatePasswordBundle: UpdatePasswordBundle
    ): RequestResultDTO

    @PUT("v1/users/{ticket}")
    suspend fun updateUser(
        @Path("ticket") ticket: String,
        @Body updateUserBundle: UpdateUserBundle
    ): RequestResultDTO
}
