/*
 * Models each tutorial step as an analytics page, a chapter type, the navigation button text, and
 * an optional click destination and context, so callers can log a step's view and click from one
 * value. Each nested subclass fixes the page, text and click values and takes only its chapter
 * from the caller. Because the rest follows from the subclass type, each subclass writes only its
 * chapter to a Parcel, and its CREATOR reads that chapter back to rebuild an equal step.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics
import app.analytics4.ClickContext

/**
 * Being sealed, its direct subclasses must sit in this package and module, as TutorialChooseAvatar
 * and TutorialChooseProfile do. clickName and clickEvent default to null for steps without a
 * click.
 */
sealed class TutorialStep(
    val page: PianoAnalytics.OnboardingScreen,
    val pageChapter1: PianoAnalytics.PageChapterType,
    val tutorialTexts: NavigationButton,
    val clickName: PianoAnalytics.Destination? = null,
    val clickEvent: ClickContext? = null
) : Parcelable {
    /**
     * As a data class, its equals, hashCode and toString cover only chapter1. The base fields
     * never differ between instances, so two values with the same chapter are fully alike.
     */
    data class TutorialDrabeRa(
        val chapter1: PianoAnalytics.PageChapterType
    ) : TutorialStep(
        page = app.analytics4.TutorialDrabeRa,
        pageChapter1 = chapter1,
        tutorialTexts = DrabeRaButton,
        clickName = app.analytics4.TutorialDrabeRaClick,
        clickEvent = ClickContext.NAVIGATION
    ) {
        override fun describeContents(): Int = 0

        /**
         * Only the chapter is written. Page, button text and click values come back from the
         * subclass constructor, and flags are passed on to the chapter's own writeToParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(chapter1, flags)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on
         * TutorialDrabeRa, which is the field Android's Parcelable lookup reads.
         */
        companion object CREATOR : Parcelable.Creator<TutorialDrabeRa> {
            /**
             * The class loader lets the concrete chapter class be found. The !! throws
             * NullPointerException if null sits at this position, which writeToParcel never writes
             * because chapter1 is non-null.
             */
            override fun createFromParcel(parcel: Parcel): app.tutorial.TutorialStep.TutorialDrabeRa {
                return TutorialDrabeRa(
                    parcel.readParcelable<PianoAnalytics.PageChapterType>(
                        TutorialDrabeRa::class.java.classLoader
                    )!!
                )
            }

            /**
             * Yields size nulls for the framework to fill, e.g. size 3 gives [null, null, null].
             */
            override fun newArray(size: Int): Array<TutorialDrabeRa?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Leaves clickName and clickEvent at their null defaults, so unlike every other subclass in
     * this file, this step carries no click analytics.
     */
    data class TutorialDownload(
        val parentChapter1: PianoAnalytics.PageChapterType
    ) : TutorialStep(
        page = app.analytics4.TutorialDownload,
        pageChapter1 = parentChapter1,
        tutorialTexts = DownloadButton
    ) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(parentChapter1, flags)
        }

        companion object CREATOR : Parcelable.Creator<TutorialDownload> {
            override fun createFromParcel(parcel: Parcel): app.tutorial.TutorialStep.TutorialDownload {
                return TutorialDownload(
                    parcel.readParcelable<PianoAnalytics.PageChapterType>(
                        TutorialDownload::class.java.classLoader
                    )!!
                )
            }

            override fun newArray(size: Int): Array<TutorialDownload?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The only step in this file that reports its click with ClickContext.ACTION instead of
     * NAVIGATION.
     */
    data class TutorialFavorite(
        val parentChapter1: PianoAnalytics.PageChapterType
    ) : TutorialStep(
        page = app.analytics4.TutorialFavorite,
        pageChapter1 = parentChapter1,
        tutorialTexts = FavoriteButton,
        clickName = app.analytics4.TutorialFavoriteClick,
        clickEvent = ClickContext.ACTION
    ) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(parentChapter1, flags)
        }

        companion object CREATOR : Parcelable.Creator<TutorialFavorite> {
            override fun createFromParcel(parcel: Parcel): app.tutorial.TutorialStep.TutorialFavorite {
                return TutorialFavorite(
                    parcel.readParcelable<PianoAnalytics.PageChapterType>(
                        TutorialFavorite::class.java.classLoader
                    )!!
                )
            }

            override fun newArray(size: Int): Array<TutorialFavorite?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same parcel layout as TutorialDrabeRa: one nested Parcelable for chapter1, read back with
     * this class's loader.
     */
    data class TutorialHomeAudio(
        val chapter1: PianoAnalytics.PageChapterType
    ) : TutorialStep(
        page = app.analytics4.TutorialHomeAudio,
        pageChapter1 = chapter1,
        tutorialTexts = AudioNavigationButton,
        clickName = app.analytics4.TutorialHomeAudioClick,
        clickEvent = ClickContext.NAVIGATION
    ) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(chapter1, flags)
        }

        companion object CREATOR : Parcelable.Creator<TutorialHomeAudio> {
            override fun createFromParcel(parcel: Parcel): app.tutorial.TutorialStep.TutorialHomeAudio {
                return TutorialHomeAudio(
                    parcel.readParcelable<PianoAnalytics.PageChapterType>(
                        TutorialHomeAudio::class.java.classLoader
                    )!!
                )
            }

            override fun newArray(size: Int): Array<TutorialHomeAudio?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Differs from TutorialHomeAudio only in its fixed page, GameNavigationButton text and click
     * name.
     */
    data class TutorialHomeGame(
        val chapter1: PianoAnalytics.PageChapterType
    ) : TutorialStep(
        page = app.analytics4.TutorialHomeGame,
        pageChapter1 = chapter1,
        tutorialTexts = GameNavigationButton,
        clickName = app.analytics4.TutorialHomeGameClick,
        clickEvent = ClickContext.NAVIGATION
    ) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(chapter1, flags)
        }

        companion object CREATOR : Parcelable.Creator<TutorialHomeGame> {
            override fun createFromParcel(parcel: Parcel): app.tutorial.TutorialStep.TutorialHomeGame {
                return TutorialHomeGame(
                    parcel.readParcelable<PianoAnalytics.PageChapterType>(
                        TutorialHomeGame::class.java.classLoader
                    )!!
                )
            }

            override fun newArray(size: Int): Array<TutorialHomeGame?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The chapter comes from the caller and is the only value written to or read from a Parcel.
     */
    data class TutorialHomeProfile(
        val chapter1: PianoAnalytics.PageChapterType
    ) : TutorialStep(
        page = app.analytics4.TutorialHomeProfile,
        pageChapter1 = chapter1,
        tutorialTexts = ProfileNavigationButton,
        clickName = app.analytics4.TutorialHomeProfileClick,
        clickEvent = ClickContext.NAVIGATION
    ) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(chapter1, flags)
        }

        companion object CREATOR : Parcelable.Creator<TutorialHomeProfile> {
            /**
             * Mirrors writeToParcel with one readParcelable for its one writeParcelable, so later
             * values in a shared parcel stay aligned.
             */
            override fun createFromParcel(parcel: Parcel): app.tutorial.TutorialStep.TutorialHomeProfile {
                return TutorialHomeProfile(
                    parcel.readParcelable<PianoAnalytics.PageChapterType>(
                        TutorialHomeProfile::class.java.classLoader
                    )!!
                )
            }

            override fun newArray(size: Int): Array<TutorialHomeProfile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
