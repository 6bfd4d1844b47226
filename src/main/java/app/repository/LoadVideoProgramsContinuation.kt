package app.repository

import app.bookmark.dao.MotherProgramDao
import app.mapper.toEntity
import app.mapper.toMobile
import app.remote.VideoApi
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.MotherProgram

/**
 * Obtains the list of video programs.
 *
 * Cached values from the DB are returned unless [forceUpdate] is set or the cache is empty;
 * otherwise the programs are fetched from remote and stored in the DB.
 *
 * @param forceUpdate Tells if cache should be involved or not.
 */
internal suspend fun loadVideoPrograms(
  remote: VideoApi,
  motherProgramDao: MotherProgramDao,
  key: String,
  filter: String,
  forceUpdate: Boolean,
): List<MotherProgram> {
  val dbContents = motherProgramDao.findAll(ContentType.VIDEO)

  // An empty cache always triggers a remote fetch, even when forceUpdate is false.
  if (!forceUpdate && dbContents.isNotEmpty()) {
    return dbContents.map { it.toMobile() }
  }

  val contents = remote.getAllProgram(key, filter)
  val contentsAsEntities = contents.map {
    it.toEntity(ContentType.VIDEO)
  }

  motherProgramDao.insert(contentsAsEntities)
  // The result is mapped from the remote response, not re-read from the database.
  return contents.map { it.toMobile(ContentType.VIDEO) }
}
