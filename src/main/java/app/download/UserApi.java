/*
 * Suspending account operations covering login, registration, subscription, user data, email,
 * password, newsletters, logout and deletion. login, register and resetPassword take no token,
 * while the others take one. Every call except getUser delivers a Result through the continuation,
 * and as elsewhere the Object return is either the value or the Kotlin suspension marker.
 */
package app.download;

import app.result.Result;

import com.ldf.solrevex.view.data.remote.bundle.LoginBundle;
import com.ldf.solrevex.view.data.remote.bundle.RegisterBundle;
import com.ldf.solrevex.view.data.remote.bundle.SubscribeBundle;
import com.ldf.solrevex.view.data.remote.bundle.UpdateEmailBundle;
import com.ldf.solrevex.view.data.remote.bundle.UpdatePasswordBundle;
import com.ldf.solrevex.view.data.remote.bundle.UpdateUserBundle;
import com.ldf.solrevex.view.domain.model.Newsletter;
import com.ldf.solrevex.view.domain.model.User;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface UserApi {
    public Object login(LoginBundle loginBundle, Continuation<? super Result> continuation);

    public Object register(RegisterBundle registerBundle, Continuation<? super Result> continuation);

    public Object subscribe(String token, SubscribeBundle subscribeBundle, Continuation<? super Result> continuation);

    public Object updateUser(String token, UpdateUserBundle updateUserBundle, Continuation<? super Result> continuation);

    public Object updateEmail(String token, UpdateEmailBundle updateEmailBundle, Continuation<? super Result> continuation);

    public Object updatePassword(String token, UpdatePasswordBundle updatePasswordBundle, Continuation<? super Result> continuation);

    /**
     * getUser takes no token, only forceRefresh, and yields a User directly instead of a Result.
     */
    public Object getUser(boolean forceRefresh, Continuation<? super User> continuation);

    public Object logout(String token, Continuation<? super Result> continuation);

    /**
     * Newsletters are sent as a list rather than wrapped in a bundle.
     */
    public Object updateNewsletters(String token, List<? extends Newsletter> newsletters, Continuation<? super Result> continuation);

    public Object deleteUser(String token, Continuation<? super Result> continuation);

    /**
     * Takes only an email string, with neither a token nor a bundle.
     */
    public Object resetPassword(String email, Continuation<? super Result> continuation);
}
