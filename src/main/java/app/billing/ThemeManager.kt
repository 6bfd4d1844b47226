/*
 * Holds the current profile's theme, its colours, and wallpaper drawables built from the theme's
 * downloaded content folder. setCurrentTheme resolves the theme and colours through the use cases.
 * initCurrentTheme then finds the folder from the theme's localPath and loads one SVG per
 * WallpaperType through Coil; WallpaperTarget scales and colours each image and stores it in
 * themeWallpapers. The same folder supplies the bottom bar drawables and Lottie files.
 * setCurrentTheme must run before initCurrentTheme, since the folder comes from
 * currentProfileTheme.
 */
package app.billing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.graphics.ColorUtils
import app.ui.getToPx
import coil.Coil
import coil.request.ImageRequest
import app.usecase.GetThemeColorUseCase
import app.usecase.GetThemeUseCase
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.Theme
import com.ldf.solrevex.view.domain.model.ThemeColor
import com.ldf.solrevex.view.domain.model.isClassic
import com.ldf.solrevex.view.domain.model.isStar
import java.io.File

class ThemeManager(
    val context: Context,
    private val getThemeColorById: GetThemeColorUseCase,
    private val getThemeById: GetThemeUseCase
) {

    /**
     * Set only by initCurrentTheme. It stays null when the theme has no localPath or the resolved
     * folder does not exist.
     */
    private var contentDirectory: File? = null

    var currentProfileTheme: Theme? = null
        private set

    var currentProfileClassicThemeColor: ThemeColor? = null
        private set

    val currentTheme: Theme? get() = currentProfileTheme

    val classicThemeColor: ThemeColor? get() = currentProfileClassicThemeColor

    var primaryThemeColor: ThemeColor? = null
        private set

    var secondaryThemeColor: ThemeColor? = null
        private set

    /**
     * Filled only by WallpaperTarget.onSuccess, so a type whose load fails has no entry and
     * getWallpaper returns null for it.
     */
    val themeWallpapers = HashMap<WallpaperType, Drawable>()

    /**
     * Resets to the default theme, because setCurrentTheme runs with no profile, then rebuilds the
     * folder and wallpapers for that theme.
     */
    suspend fun clear() {
        themeWallpapers.clear()
        setCurrentTheme()
        initCurrentTheme()
    }

    suspend fun initCurrentTheme() {

        this.contentDirectory = null
        this.currentProfileTheme?.let {
            val localPath = it.localPath
            if (localPath != null) {
                val fullPath = DownloadManager2.getCompleteDownloadPath(localPath)
                val file = File(fullPath)
                this.contentDirectory = if (file.exists()) file else null
            }
        }

        themeWallpapers.clear()
        // execute suspends until its request finishes, so the four wallpapers load one after
        // another.
        createWallpaper(WallpaperType.VIDEO)
        createWallpaper(WallpaperType.AUDIO)
        createWallpaper(WallpaperType.GAME)
        createWallpaper(WallpaperType.PROFILE)

    }

    // Loads the theme's SVG wallpaper for the given type; WallpaperTarget stores the result.
    internal suspend fun createWallpaper(type: WallpaperType) {
        val loader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context).apply {
            data(contentDirectory?.let {
                when (type) {
                    WallpaperType.VIDEO -> File(it, "wallpaper_video.svg")
                    WallpaperType.AUDIO -> File(it, "wallpaper_audio.svg")
                    WallpaperType.GAME -> File(it, "wallpaper_game.svg")
                    WallpaperType.PROFILE -> File(it, "wallpaper_profile.svg")
                }
            })
            allowConversionToBitmap(true)
            target(WallpaperTarget(this@ThemeManager, type))
        }.build()

        loader.execute(request)
    }

    suspend fun setCurrentTheme(currentProfile: Profile? = null) {
        // A profile without a theme id, or no profile at all, uses "classic_default".
        this.currentProfileTheme = getThemeById.execute(currentProfile?.customisation?.theme ?: "classic_default")

        // Star themes carry both colours themselves. Other themes take a single colour from the
        // profile's themeColor id and get no secondary colour.
        if (currentProfileTheme.isStar()) {
            this.primaryThemeColor = currentProfileTheme?.primaryThemeColor
            this.secondaryThemeColor = currentProfileTheme?.secondaryThemeColor
        } else {
            this.currentProfileClassicThemeColor =
                getThemeColorById.execute(currentProfile?.customisation?.themeColor)
            this.primaryThemeColor = currentProfileClassicThemeColor
            this.secondaryThemeColor = null
        }
    }

    /**
     * Content types other than video, audio and game fall back to the PROFILE wallpaper.
     */
    fun getWallpaper(contentType: ContentType): Drawable? {
        val type = when (contentType) {
            ContentType.VIDEO -> WallpaperType.VIDEO
            ContentType.AUDIO -> WallpaperType.AUDIO
            ContentType.GAME -> WallpaperType.GAME
            else -> WallpaperType.PROFILE
        }
        return themeWallpapers[type]
    }

    fun getWallpaper(type: WallpaperType): Drawable? {
        return themeWallpapers[type]
    }

    val bottomBarBackgroundDrawable: Drawable?
        get() = Drawable.createFromPath(contentDirectory?.let { File(it, "background_bottombar.webp") }.toString())

    val bottomBarForegroundDrawable: Drawable?
        get() = Drawable.createFromPath(contentDirectory?.let { File(it, "foreground_bottombar.webp") }.toString())

    /**
     * PROFILE has no bottom bar animation, so it returns null, as does a missing folder.
     */
    fun getBottomBarLottie(type: WallpaperType): File? {
        return contentDirectory?.let {
            when (type) {
                WallpaperType.VIDEO -> File(it, "bottombar_video.json")
                WallpaperType.AUDIO -> File(it, "bottombar_audio.json")
                WallpaperType.GAME -> File(it, "bottombar_game.json")
                else -> null
            }
        }
    }

    /**
     * Height comes before width. ScaleToFit.CENTER applies one factor, the smaller of the two
     * ratios, so the image fits inside the box without distortion. For example, a 1000 × 2000
     * bitmap fitted to 390 × 725 scales by min(0.39, 0.3625) = 0.3625, giving about 363 × 725.
     */
    internal fun scaleAndKeepRatio(bitmap: Bitmap, newHeight: Int, newWidth: Int): Bitmap {
        val matrix = Matrix()
        val sourceRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val destRect = RectF(0f, 0f, newWidth.toFloat(), newHeight.toFloat())
        matrix.setRectToRect(sourceRect, destRect, Matrix.ScaleToFit.CENTER)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Returns null when the bitmap has no config, and WallpaperTarget then keeps the uncoloured
     * bitmap.
     */
    internal fun colorized(bitmap: Bitmap, tint: Int, color: Int): Bitmap? {
        bitmap.config?.let {
            val result = Bitmap.createBitmap(bitmap.width, bitmap.height, it)
            val canvas = Canvas(result)

            val paint = Paint()
            paint.color = color

            val corner20Dp = getToPx(20f)
            // Radii go in x/y pairs clockwise from the top-left corner, so only the two top
            // corners are rounded, by 20 dp.
            val corners = floatArrayOf(
                corner20Dp,
                corner20Dp,
                corner20Dp,
                corner20Dp,
                0f,
                0f,
                0f,
                0f
            )
            val path = Path()
            path.addRoundRect(
                0f,
                0f,
                canvas.width.toFloat(),
                canvas.height.toFloat(),
                corners,
                Path.Direction.CW
            )
            // This rounded shape, filled with color, becomes the background under the bitmap.
            canvas.drawPath(path, paint)

            // For classic themes, SRC_IN repaints each visible pixel in tint at alpha 25 of 255
            // (about 10%) while keeping the bitmap's own transparency. Other themes draw the
            // bitmap unchanged over the background.
            val p = if (currentProfileTheme.isClassic()) Paint() else null

            p?.colorFilter = PorterDuffColorFilter(ColorUtils.setAlphaComponent(tint, 25), PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, 0f, 0f, p)

            return result
        }

        return null
    }
}
