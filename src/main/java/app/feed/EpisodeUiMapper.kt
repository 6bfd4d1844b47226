/*
 * Builds the model behind an episode's detail sheet. getUi first loads the episode's mother
 * program from the DAO and stores it on the episode it was given. It then turns the program's
 * gradient colour strings into parsed colours, falling back to the classic theme colours. Finally
 * it reads the download state and copies the episode's fields into EpisodeDetailsUi.
 */
package app.feed

import app.bookmark.dao.MotherProgramDao

import app.episode.EpisodeDetailsUi

import app.mapper.toMobile

import app.profile3.ProfileSessionManager

import app.ext2.parseColor

import com.ldf.gulli.view.R
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.ThemeColor
import com.ldf.solrevex.view.domain.model.contentType
import com.ldf.solrevex.view.domain.model.formattedDurationInMinutes
import com.ldf.solrevex.view.domain.model.formattedEpisode
import com.ldf.solrevex.view.domain.model.getRemainingDays

/**
 * Holds no state beyond its three collaborators, so each getUi call queries the DAO, session and
 * download manager afresh.
 */
class EpisodeUiMapper(
    private val motherProgramDAO: MotherProgramDao,
    private val sessionManager: ProfileSessionManager,
    private val downloadManager: DownloadManager2
) {
    suspend fun getUi(episode: Episode): EpisodeDetailsUi {
        // Overwrites any motherProgram already on the episode; when find returns null the field
        // becomes null, and the default colours below are used.
        episode.motherProgram = motherProgramDAO.find(episode.programId)?.toMobile()
        val startColor = episode.motherProgram?.startColor
        val endColor = episode.motherProgram?.endColor
        val defaultColor = ThemeColor.CLASSIC_COLOR
        // Both colours come either from the program or from the default, never one of each: a
        // start of "#FF0000" with a blank end yields both default colours.
        val (programParsedStartColor, programParsedEndColor) = try {
            if (
                startColor == null || startColor.isBlank() ||
                endColor == null || endColor.isBlank()
            ) {
                defaultColor.parsedStartColor to defaultColor.parsedEndColor
            } else {
                startColor.parseColor() to endColor.parseColor()
            }
        } catch (e: Exception) {
            // A parse failure on either string also discards the other, so a valid start colour is
            // dropped when the end colour is malformed.
            defaultColor.parsedStartColor to defaultColor.parsedEndColor
        }

        val downloadState = downloadManager.getDownloadState(episode)
        // A null download state maps to NONE. Download is offered on the rule the lists use
        // (BaseDownloadFragment): a logged-in, premium session.
        return EpisodeDetailsUi(
            imageUrl = episode.image,
            programTitle = episode.program.name,
            // The episode number shows in white and its length, after it, in light grey (colour
            // resources: the sheet appends each with TextView.append(text, @ColorRes)).
            episodeNumber = episode.formattedEpisode,
            episodeNumberColor = R.color.white,
            episodeLength = episode.formattedDurationInMinutes,
            episodeLengthColor = R.color.light_gray,
            episodeTitle = episode.title,
            episodeDescription = episode.description,
            remainingDays = episode.getRemainingDays(),
            backgroundStartColor = programParsedStartColor,
            backgroundEndColor = programParsedEndColor,
            isDownloadAvailable = sessionManager.isLoggedIn && sessionManager.isPremium,
            initialDownloadState = downloadState ?: DownloadState.NONE,
            isImageSquare = episode.contentType == ContentType.AUDIO
        )
    }
}
