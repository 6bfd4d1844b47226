/*
 * A single Room insertion adapter that serves eight entity tables. The kind chosen at construction
 * selects both the INSERT OR REPLACE text in createQuery and the matching branch in bind. The two
 * switches must therefore agree on column count and order. The owner object is cast per kind to
 * reach its converter: 0 AvatarDaoImpl, 1 BookmarkDao_Impl, 2 DownloadedDaoImpl, 3
 * MotherProgramDaoImpl, 4 ProfileDaoImpl, 5 ThemeDaoImpl, 6 UserDaoImpl, and any other value
 * WatchedEpisodeDaoImpl. A mismatched owner or entity type fails with ClassCastException when a
 * row is bound.
 */
package app.bookmark.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ldf.solrevex.view.data.local.DataConverter;
import com.ldf.solrevex.view.data.local.entity.AvatarCategoryEntity;
import com.ldf.solrevex.view.data.local.entity.BookmarkEntity;
import com.ldf.solrevex.view.data.local.entity.DownloadedProgramEntity;
import com.ldf.solrevex.view.data.local.entity.MotherProgramEntity;
import com.ldf.solrevex.view.data.local.entity.ProfileEntity;
import com.ldf.solrevex.view.data.local.entity.ThemeEntity;
import com.ldf.solrevex.view.data.local.entity.UserEntity;
import com.ldf.solrevex.view.data.local.entity.WatchedEpisodeEntity;

public final class MultiEntityInsertionAdapter extends EntityInsertionAdapter {
    // Selects the entity table this adapter writes to; dao is the owning DAO implementation.
    public final int kind;
    public final Object dao;

    /**
     * The kind is not checked, so any value outside 0 to 6 selects the WatchedEpisodeEntity table
     * and branch.
     */
    public MultiEntityInsertionAdapter(Object obj, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.dao = obj;
    }

    // Values are bound in the column order of the statement returned by createQuery().
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportStatement, Object obj) {
        // These hold the text form of enums for the bookmark and download branches; each is
        // assigned only in its own branch.
        String contentType;
        String bookmarkState;
        String downloadType;
        switch (this.kind) {
            case 0:
                // The cast throws if an entity of another type is passed for kind 0.
                AvatarCategoryEntity avatarCategoryEntity = (AvatarCategoryEntity) obj;
                // SQLite parameter indexes start at 1, and id is bound as an integer to match the
                // first column.
                supportStatement.bindLong(1, avatarCategoryEntity.id);
                supportStatement.bindString(2, avatarCategoryEntity.title);
                // The itemsIds list is flattened into a single text column by the owning DAO's
                // converter.
                supportStatement.bindString(3, ((AvatarDaoImpl) this.dao).converter.fromStringList(avatarCategoryEntity.itemsIds));
                return;
            case 1:
                BookmarkEntity bookmarkEntity = (BookmarkEntity) obj;
                supportStatement.bindString(1, bookmarkEntity.id);
                // The nested program object is stored as text produced by the converter.
                supportStatement.bindString(2, ((BookmarkDao_Impl) this.dao).converter.fromProgramEntity(bookmarkEntity.program));
                // The switch map turns the enum ordinal into a case number from 1 to 4, and any
                // constant not in the map reaches default and throws. A null contentType throws
                // NullPointerException at ordinal().
                switch (BookmarkWhenMappings.$SwitchMap$com$ldf$solrevex$view$domain$enums$ContentType[bookmarkEntity.contentType.ordinal()]) {
                    case 1:
                        contentType = "VIDEO";
                        break;
                    case 2:
                        contentType = "AUDIO";
                        break;
                    case 3:
                        contentType = "GAME";
                        break;
                    case 4:
                        contentType = "OTHER";
                        break;
                    default:
                        // The message includes the enum value, so a failed insert shows which
                        // constant had no mapping.
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + bookmarkEntity.contentType);
                }
                supportStatement.bindString(3, contentType);
                // The same scheme applies to state, which has three stored names; anything
                // unmapped throws before the statement runs.
                switch (BookmarkWhenMappings.$SwitchMap$com$ldf$solrevex$view$domain$enums$BookmarkState[bookmarkEntity.state.ordinal()]) {
                    case 1:
                        bookmarkState = "UP_TO_DATE";
                        break;
                    case 2:
                        bookmarkState = "TO_ADD";
                        break;
                    case 3:
                        bookmarkState = "TO_DELETE";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + bookmarkEntity.state);
                }
                supportStatement.bindString(4, bookmarkState);
                // profileId is bound last, at index 5, following the column order of the kind 1
                // query.
                supportStatement.bindString(5, bookmarkEntity.profileId);
                return;
            case 2:
                DownloadedProgramEntity downloadedProgramEntity = (DownloadedProgramEntity) obj;
                supportStatement.bindString(1, downloadedProgramEntity.id);
                supportStatement.bindString(2, ((DownloadedDaoImpl) this.dao).converter.fromStringList(downloadedProgramEntity.profileIds));
                // The download type has five stored names, and a type missing from the map throws
                // here.
                switch (DownloadEnumSwitchMaps.$SwitchMap$com$ldf$solrevex$view$domain$enums$DownloadType[downloadedProgramEntity.type.ordinal()]) {
                    case 1:
                        downloadType = "VIDEO";
                        break;
                    case 2:
                        downloadType = "SUBTITLE";
                        break;
                    case 3:
                        downloadType = "AUDIO";
                        break;
                    case 4:
                        downloadType = "GAME";
                        break;
                    case 5:
                        downloadType = "THEME";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + downloadedProgramEntity.type);
                }
                supportStatement.bindString(3, downloadType);
                supportStatement.bindString(4, downloadedProgramEntity.name);
                supportStatement.bindString(5, downloadedProgramEntity.subtitle);
                supportStatement.bindString(6, downloadedProgramEntity.image);
                // startColor and endColor are the only columns in this branch checked for null; a
                // null one is stored as SQL NULL through bindNull.
                if (downloadedProgramEntity.startColor == null) {
                    supportStatement.bindNull(7);
                } else {
                    supportStatement.bindString(7, downloadedProgramEntity.startColor);
                }
                if (downloadedProgramEntity.endColor == null) {
                    supportStatement.bindNull(8);
                } else {
                    supportStatement.bindString(8, downloadedProgramEntity.endColor);
                }
                // svodOnly is stored as text, not as a 0/1 integer.
                supportStatement.bindString(9, downloadedProgramEntity.svodOnly);
                supportStatement.bindString(10, downloadedProgramEntity.sticker);
                return;
            case 3:
                MotherProgramEntity motherProgramEntity = (MotherProgramEntity) obj;
                supportStatement.bindString(1, motherProgramEntity.id);
                MotherProgramDaoImpl motherProgramDaoImpl = (MotherProgramDaoImpl) this.dao;
                motherProgramDaoImpl.getClass();
                // The content type goes through a static helper on MotherProgramDaoImpl, not an
                // instance converter.
                supportStatement.bindString(2, MotherProgramDaoImpl.__ContentType_contentTypeToString(motherProgramEntity.type));
                supportStatement.bindString(3, motherProgramEntity.name);
                supportStatement.bindString(4, motherProgramEntity.image);
                supportStatement.bindString(5, motherProgramEntity.startColor);
                supportStatement.bindString(6, motherProgramEntity.endColor);
                supportStatement.bindString(7, motherProgramEntity.sticker);
                return;
            case 4:
                ProfileEntity profileEntity = (ProfileEntity) obj;
                supportStatement.bindString(1, profileEntity.id);
                supportStatement.bindString(2, profileEntity.birthdate);
                ProfileDaoImpl profileDaoImpl = (ProfileDaoImpl) this.dao;
                // The customisation and permissions objects, at indexes 3 and 9, are each
                // serialised to text by the owner's __dataConverter.
                supportStatement.bindString(3, profileDaoImpl.__dataConverter.fromCustomisationEntity(profileEntity.customisation));
                supportStatement.bindString(4, profileEntity.firstName);
                // gender is bound as an integer, as is todayWatchRemainingTime at index 10.
                supportStatement.bindLong(5, profileEntity.gender);
                supportStatement.bindString(6, profileEntity.image);
                supportStatement.bindString(7, profileEntity.lastName);
                supportStatement.bindString(8, profileEntity.nickname);
                supportStatement.bindString(9, profileDaoImpl.__dataConverter.fromPermissionsEntity(profileEntity.permissions));
                supportStatement.bindLong(10, profileEntity.todayWatchRemainingTime);
                return;
            case 5:
                ThemeEntity themeEntity = (ThemeEntity) obj;
                supportStatement.bindString(1, themeEntity.id);
                supportStatement.bindString(2, themeEntity.name);
                supportStatement.bindString(3, themeEntity.itemType);
                ThemeDaoImpl themeDaoImpl = (ThemeDaoImpl) this.dao;
                // The package object is stored as text in the pkg column.
                supportStatement.bindString(4, themeDaoImpl.converter.fromPackageEntity(themeEntity.pkg));
                supportStatement.bindString(5, themeEntity.previewWallpaper);
                // Both theme colour objects use fromThemeColorEntity and land in columns 6 and 7.
                supportStatement.bindString(6, themeDaoImpl.converter.fromThemeColorEntity(themeEntity.primaryThemeColor));
                DataConverter dataConverter = themeDaoImpl.converter;
                supportStatement.bindString(7, dataConverter.fromThemeColorEntity(themeEntity.secondaryThemeColor));
                supportStatement.bindString(8, themeEntity.thumbnail);
                supportStatement.bindString(9, themeEntity.themeType);
                supportStatement.bindString(10, themeEntity.created);
                supportStatement.bindString(11, themeEntity.modified);
                supportStatement.bindString(12, themeEntity.copyright);
                return;
            case 6:
                UserEntity userEntity = (UserEntity) obj;
                supportStatement.bindString(1, userEntity.id);
                supportStatement.bindString(2, userEntity.address);
                supportStatement.bindString(3, userEntity.birthdate);
                // The four booleans, at indexes 4, 9, 10 and 19, are stored as integers; for
                // example childSecurity true binds 1 and false binds 0.
                supportStatement.bindLong(4, userEntity.childSecurity ? 1L : 0L);
                supportStatement.bindString(5, userEntity.city);
                supportStatement.bindString(6, userEntity.country);
                supportStatement.bindString(7, userEntity.email);
                supportStatement.bindString(8, userEntity.firstName);
                supportStatement.bindLong(9, userEntity.isCompleted ? 1L : 0L);
                supportStatement.bindLong(10, userEntity.isValidated ? 1L : 0L);
                supportStatement.bindString(11, userEntity.lastConnection);
                supportStatement.bindString(12, userEntity.lastName);
                supportStatement.bindString(13, userEntity.login);
                UserDaoImpl userDaoImpl = (UserDaoImpl) this.dao;
                // The newsletter and subscription lists are serialised to text at indexes 14 and
                // 17.
                supportStatement.bindString(14, userDaoImpl.converter.fromNewsletterList(userEntity.newsletter));
                supportStatement.bindString(15, userEntity.phone);
                supportStatement.bindString(16, userEntity.registrationDate);
                supportStatement.bindString(17, userDaoImpl.converter.fromSubscriptionList(userEntity.subscriptions));
                supportStatement.bindString(18, userEntity.ticket);
                supportStatement.bindLong(19, userEntity.wifiOnly ? 1L : 0L);
                supportStatement.bindString(20, userEntity.zipcode);
                return;
            default:
                // This is the default branch, reached by any kind above 6 or below 0.
                WatchedEpisodeEntity watchedEpisodeEntity = (WatchedEpisodeEntity) obj;
                supportStatement.bindString(1, watchedEpisodeEntity.id);
                supportStatement.bindString(2, watchedEpisodeEntity.mediaId);
                supportStatement.bindString(3, watchedEpisodeEntity.profileId);
                // watchedPosition is the one integer column of this row; every other value is
                // text.
                supportStatement.bindLong(4, watchedEpisodeEntity.watchedPosition);
                supportStatement.bindString(5, watchedEpisodeEntity.name);
                supportStatement.bindString(6, watchedEpisodeEntity.description);
                supportStatement.bindString(7, watchedEpisodeEntity.endDate);
                supportStatement.bindString(8, watchedEpisodeEntity.programId);
                supportStatement.bindString(9, watchedEpisodeEntity.durationInSeconds);
                supportStatement.bindString(10, watchedEpisodeEntity.season);
                supportStatement.bindString(11, watchedEpisodeEntity.number);
                supportStatement.bindString(12, watchedEpisodeEntity.image);
                supportStatement.bindString(13, watchedEpisodeEntity.itemType);
                WatchedEpisodeDaoImpl watchedEpisodeDaoImpl = (WatchedEpisodeDaoImpl) this.dao;
                // solrevexCategory and gender, at indexes 14 and 18, both use
                // fromSolrevexCategoryEntity.
                supportStatement.bindString(14, watchedEpisodeDaoImpl.__converter.fromSolrevexCategoryEntity(watchedEpisodeEntity.solrevexCategory));
                supportStatement.bindString(15, watchedEpisodeEntity.displayMidRoll);
                supportStatement.bindString(16, watchedEpisodeEntity.duration);
                supportStatement.bindString(17, watchedEpisodeEntity.episodeKey);
                DataConverter dataConverter2 = watchedEpisodeDaoImpl.__converter;
                supportStatement.bindString(18, dataConverter2.fromSolrevexCategoryEntity(watchedEpisodeEntity.gender));
                supportStatement.bindString(19, watchedEpisodeEntity.image23);
                supportStatement.bindString(20, watchedEpisodeEntity.imageSquared);
                supportStatement.bindString(21, watchedEpisodeEntity.isSvod);
                supportStatement.bindString(22, watchedEpisodeEntity.title);
                supportStatement.bindString(23, watchedEpisodeEntity.videoUrl);
                supportStatement.bindString(24, watchedEpisodeEntity.audioUrl);
                supportStatement.bindString(25, watchedEpisodeEntity.subtitleUrl);
                // obleno fills index 26, the last of the 26 placeholders in the default query.
                supportStatement.bindString(26, dataConverter2.fromOblenoToString(watchedEpisodeEntity.obleno));
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // With OR REPLACE, inserting a category whose row conflicts on a unique key
                // overwrites the stored row instead of failing.
                return "INSERT OR REPLACE INTO `AvatarCategoryEntity` (`id`,`title`,`itemsIds`) VALUES (?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `BookmarkEntity` (`id`,`program`,`contentType`,`state`,`profileId`) VALUES (?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `DownloadedProgramEntity` (`id`,`profileIds`,`type`,`name`,`subtitle`,`image`,`startColor`,`endColor`,`svodOnly`,`sticker`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `MotherProgramEntity` (`id`,`type`,`name`,`image`,`startColor`,`endColor`,`sticker`) VALUES (?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `ProfileEntity` (`id`,`birthdate`,`customisation`,`firstName`,`gender`,`image`,`lastName`,`nickname`,`permissions`,`todayWatchRemainingTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `ThemeEntity` (`id`,`name`,`itemType`,`pkg`,`previewWallpaper`,`primaryThemeColor`,`secondaryThemeColor`,`thumbnail`,`themeType`,`created`,`modified`,`copyright`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `UserEntity` (`id`,`address`,`birthdate`,`childSecurity`,`city`,`country`,`email`,`firstName`,`isCompleted`,`isValidated`,`lastConnection`,`lastName`,`login`,`newsletter`,`phone`,`registrationDate`,`subscriptions`,`ticket`,`wifiOnly`,`zipcode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // This matches the default branch of bind, so both are chosen by any kind outside
                // 0 to 6.
                return "INSERT OR REPLACE INTO `WatchedEpisodeEntity` (`id`,`mediaId`,`profileId`,`watchedPosition`,`name`,`description`,`endDate`,`programId`,`durationInSeconds`,`season`,`number`,`image`,`itemType`,`solrevexCategory`,`displayMidRoll`,`duration`,`episodeKey`,`gender`,`image23`,`imageSquared`,`isSvod`,`title`,`videoUrl`,`audioUrl`,`subtitleUrl`,`obleno`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
