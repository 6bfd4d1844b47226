/*
 * Suspending profile operations against a token: listing, fetching, creating, updating and
 * deleting profiles, per-profile settings, bookmarks, watch history and program exclusions. Most
 * calls take the token and a profile id and hand a Result to the continuation. The setters and the
 * create and update calls also take a bundle object carrying the request data. getAvatars stands
 * apart: it takes no token, only a forceRefresh flag, and yields a List of AvatarCategory directly
 * rather than a Result.
 */
package app.download;

import app.result.Result;

import com.ldf.solrevex.view.data.remote.bundle.AgeViewBundle;
import com.ldf.solrevex.view.data.remote.bundle.CreateProfileBundle;
import com.ldf.solrevex.view.data.remote.bundle.ExclusionBundle;
import com.ldf.solrevex.view.data.remote.bundle.GodModeBundle;
import com.ldf.solrevex.view.data.remote.bundle.ThemeBundle;
import com.ldf.solrevex.view.data.remote.bundle.TimerBundle;
import com.ldf.solrevex.view.data.remote.bundle.TousModeBundle;
import com.ldf.solrevex.view.data.remote.bundle.UpdateProfileBundle;
import com.ldf.solrevex.view.data.remote.bundle.WatchTimeBundle;
import com.ldf.solrevex.view.domain.model.AvatarCategory;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface ProfileApi {
    public Object getProfiles(String token, Continuation<? super Result> continuation);

    /**
     * addBookmark and deleteBookmark take just a program id and no bundle; getAllBookmarks lists
     * the bookmarks for the profile.
     */
    public Object addBookmark(String token, String profileId, String programId, Continuation<? super Result> continuation);

    /**
     * This is the only paged call here, taking an int page and pageSize.
     */
    public Object getWatchedList(String token, String profileId, int page, int pageSize, Continuation<? super Result> continuation);

    public Object setAgeView(String token, String profileId, AgeViewBundle ageViewBundle, Continuation<? super Result> continuation);

    public Object setGodMode(String token, String profileId, GodModeBundle godModeBundle, Continuation<? super Result> continuation);

    public Object setTheme(String token, String profileId, ThemeBundle themeBundle, Continuation<? super Result> continuation);

    public Object setTousMode(String token, String profileId, TousModeBundle tousModeBundle, Continuation<? super Result> continuation);

    public Object updateTimer(String token, String profileId, TimerBundle timerBundle, Continuation<? super Result> continuation);

    public Object getProfile(String token, String profileId, Continuation<? super Result> continuation);

    /**
     * createProfile needs only the token and the bundle, with no profile id passed.
     */
    public Object createProfile(String token, CreateProfileBundle createProfileBundle, Continuation<? super Result> continuation);

    public Object deleteProfile(String token, String profileId, Continuation<? super Result> continuation);

    public Object updateProfile(String token, String profileId, UpdateProfileBundle updateProfileBundle, Continuation<? super Result> continuation);

    public Object getAvatars(boolean forceRefresh, Continuation<? super List<AvatarCategory>> continuation);

    public Object setProfileWatchTime(String token, String profileId, WatchTimeBundle watchTimeBundle, Continuation<? super Result> continuation);

    public Object getAllBookmarks(String token, String profileId, Continuation<? super Result> continuation);

    public Object deleteBookmark(String token, String profileId, String programId, Continuation<? super Result> continuation);

    public Object excludePrograms(String token, String profileId, ExclusionBundle exclusionBundle, Continuation<? super Result> continuation);
}
