package app.bookmark.dao;

import billing.BillingClientImpl;
import billing.BillingErrors;
import billing.BillingResult;

import measurement.AppMeasurement;
import measurement.ConsentType;
import measurement.ConsentValueFactory;
import measurement.LogManager;
import measurement.TaskResult;
import measurement.TriggerSource;
import measurement.UriTask;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import helpers.ExceptionsKt;
import app.installations.ResultPair;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import preconditions.Checks;
import storage.DatabaseHolder;
import text.TextLayoutFactory;
import text.TextLayoutParams;

import android.database.Cursor;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.android.gms.internal.play_billing.b1_2;
import com.ldf.solrevex.view.data.local.DataConverter;
import com.ldf.solrevex.view.data.local.entity.AvatarEntity;
import com.ldf.solrevex.view.data.local.entity.CustomisationEntity;
import com.ldf.solrevex.view.data.local.entity.DownloadedProgramEntity;
import com.ldf.solrevex.view.data.local.entity.EpisodeEntity;
import com.ldf.solrevex.view.data.local.entity.MediaProgressEntity;
import com.ldf.solrevex.view.data.local.entity.MotherProgramEntity;
import com.ldf.solrevex.view.data.local.entity.NewsletterEntity;
import com.ldf.solrevex.view.data.local.entity.PermissionsEntity;
import com.ldf.solrevex.view.data.local.entity.ProfileEntity;
import com.ldf.solrevex.view.data.local.entity.SubscriptionEntity;
import com.ldf.solrevex.view.data.local.entity.ThemeColorEntity;
import com.ldf.solrevex.view.data.local.entity.ThemeEntity;
import com.ldf.solrevex.view.data.local.entity.UserEntity;
import com.ldf.solrevex.view.data.local.entity.WatchedEpisodeEntity;
import com.ldf.solrevex.view.data.local.entity.update.DownloadedEpisodeExpirationUpdate;
import com.ldf.solrevex.view.data.local.entity.update.DownloadedEpisodeStateUpdate;
import com.ldf.solrevex.view.data.local.entity.update.DownloadedProgramProfilesUpdate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Runs one of several database, billing, measurement or I/O operations, chosen by {@link #selector}.
 */
public final class DatabaseTask implements Callable {

    /**
     * Chooses the branch taken in call and finalize, and cannot change after construction.
     */
    public final int selector;
    /**
     * Each branch casts target and argument to the types it expects. A mismatch throws
     * ClassCastException only when call runs.
     */
    public Object target;
    public Object argument;

    /**
     * With no arguments the selector is 24, so target must be set to a CharSequence and argument
     * to a TextLayoutParams before call runs.
     */
    public DatabaseTask() {
        this.selector = 24;
    }

    public DatabaseTask(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The parameters arrive in the opposite order to the fields. The descriptor becomes argument
     * and the byte array becomes target, and case 23 casts them back the same way.
     */
    public DatabaseTask(ParcelFileDescriptor argument, byte[] target) {
        this.selector = 23;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.selector) {
            case 0:
                AvatarDaoImpl avatarDaoImpl = (AvatarDaoImpl) this.target;
                RoomDatabase roomDatabase = avatarDaoImpl.database;
                // The insert runs in its own transaction. setTransactionSuccessful is reached only
                // if insert returns normally, so an exception ends the transaction without it and
                // nothing is committed. The other single-entity write cases use the same order.
                roomDatabase.beginTransaction();
                try {
                    avatarDaoImpl.avatarInsertionAdapter.insert((AvatarEntity) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }

            case 1:
                BookmarkDao_Impl bookmarkDao = (BookmarkDao_Impl) this.target;
                SharedSQLiteStatement psPool1 = bookmarkDao.deleteByProfileStatement;
                RoomDatabase bookmarkDatabase = bookmarkDao.database;
                // The pooled statement is released in the outer finally, after the transaction has
                // ended, so it goes back to the pool whether the delete succeeds or throws.
                SupportSQLiteStatement sqliteStatement1 = psPool1.acquire();
                String arg3 = (String) this.argument;
                // SQLite parameter indexes start at 1; this fills the statement's first
                // placeholder.
                sqliteStatement1.bindString(1, arg3);
                try {
                    bookmarkDatabase.beginTransaction();
                    try {
                        sqliteStatement1.executeUpdateDelete();
                        bookmarkDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        bookmarkDatabase.endTransaction();
                    }
                } finally {
                    psPool1.release(sqliteStatement1);
                }

            case 2:
                DownloadedDaoImpl downloadedDaoImpl5 = (DownloadedDaoImpl) this.target;
                RoomDatabase episodeDatabase = downloadedDaoImpl5.database;
                episodeDatabase.beginTransaction();
                try {
                    downloadedDaoImpl5.episodeInsertAdapter.insert((EpisodeEntity) this.argument);
                    episodeDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    episodeDatabase.endTransaction();
                }
            case 3:
                DownloadedDaoImpl downloadedDaoImpl6 = (DownloadedDaoImpl) this.target;
                RoomDatabase programDatabase = downloadedDaoImpl6.database;
                programDatabase.beginTransaction();
                try {
                    downloadedDaoImpl6.programInsertAdapter.insert((DownloadedProgramEntity) this.argument);
                    programDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    programDatabase.endTransaction();
                }
            case 4:
                DownloadedDaoImpl downloadedDaoImpl2 = (DownloadedDaoImpl) this.target;
                RoomDatabase episodeStateDatabase = downloadedDaoImpl2.database;
                episodeStateDatabase.beginTransaction();
                try {
                    downloadedDaoImpl2.episodeDeleteAdapter.handle((DownloadedEpisodeStateUpdate) this.argument);
                    episodeStateDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    episodeStateDatabase.endTransaction();
                }
            case 5:
                DownloadedDaoImpl downloadedDaoImpl3 = (DownloadedDaoImpl) this.target;
                RoomDatabase expirationDatabase = downloadedDaoImpl3.database;
                expirationDatabase.beginTransaction();
                try {
                    downloadedDaoImpl3.programDeleteAdapter.handle((DownloadedEpisodeExpirationUpdate) this.argument);
                    expirationDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    expirationDatabase.endTransaction();
                }
            case 6:
                DownloadedDaoImpl downloadedDaoImpl4 = (DownloadedDaoImpl) this.target;
                RoomDatabase programProfilesDatabase = downloadedDaoImpl4.database;
                programProfilesDatabase.beginTransaction();
                try {
                    downloadedDaoImpl4.programUpdateAdapter.handle((DownloadedProgramProfilesUpdate) this.argument);
                    programProfilesDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    programProfilesDatabase.endTransaction();
                }
            case 7:
                RoomDatabase mediaProgressDatabase = ((MediaProgressDaoImpl) this.target).database;
                RoomSQLiteQuery sqLiteQuery = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(mediaProgressDatabase, sqLiteQuery, false, null);
                try {
                    // Column indexes are looked up by name once, before any row is read. A missing
                    // column throws at this point.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int profileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
                    int mediaIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mediaId");
                    int mediaProgressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mediaProgress");
                    int videoUsageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "videoUsage");
                    int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    // The list is sized from the row count up front. An empty result returns an
                    // empty list, never null.
                    List result4 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id4 = cursor.getString(idColumn);
                        String profileId = cursor.getString(profileIdColumn);
                        String mediaId = cursor.getString(mediaIdColumn);
                        int mediaProgress = cursor.getInt(mediaProgressColumn);
                        int videoUsage = cursor.getInt(videoUsageColumn);
                        long date = cursor.getLong(dateColumn);
                        MediaProgressEntity progressEntity = new MediaProgressEntity(id4, profileId, mediaId, mediaProgress, videoUsage, date);
                        result4.add(progressEntity);
                    }

                    return result4;
                } finally {
                    cursor.close();
                    // The query is released after the cursor closes, whether mapping succeeded or
                    // threw. Each task therefore consumes the query it was given.
                    sqLiteQuery.release();
                }
            case 8:
                MotherProgramDaoImpl motherProgramDaoImpl2 = (MotherProgramDaoImpl) this.target;
                RoomDatabase motherProgramListDatabase = motherProgramDaoImpl2.database;
                motherProgramListDatabase.beginTransaction();
                try {
                    // The whole list is inserted inside one transaction, so a failure on any
                    // element leaves none of them committed. Cases 11 and 18 do the same.
                    motherProgramDaoImpl2.contentTypeAdapter.insert((List) this.argument);
                    motherProgramListDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    motherProgramListDatabase.endTransaction();
                }
            case 9:
                MotherProgramDaoImpl motherProgramDaoImpl = (MotherProgramDaoImpl) this.target;
                RoomDatabase motherProgramDatabase = motherProgramDaoImpl.database;
                motherProgramDatabase.beginTransaction();
                try {
                    motherProgramDaoImpl.contentTypeAdapter.insert((MotherProgramEntity) this.argument);
                    motherProgramDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    motherProgramDatabase.endTransaction();
                }
            case 10:
                ProfileDaoImpl profileDaoImpl1 = (ProfileDaoImpl) this.target;
                RoomDatabase profileDatabase = profileDaoImpl1.database;
                profileDatabase.beginTransaction();
                try {
                    profileDaoImpl1.insertAdapter.insert((ProfileEntity) this.argument);
                    profileDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    profileDatabase.endTransaction();
                }
            case 11:
                ProfileDaoImpl profileDaoImpl2 = (ProfileDaoImpl) this.target;
                RoomDatabase profileListDatabase = profileDaoImpl2.database;
                profileListDatabase.beginTransaction();
                try {
                    profileDaoImpl2.insertAdapter.insert((List) this.argument);
                    profileListDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    profileListDatabase.endTransaction();
                }
            case 12:
                ProfileDaoImpl profileDao = (ProfileDaoImpl) this.target;
                RoomDatabase profileQueryDatabase = profileDao.database;
                DataConverter dataConverter = profileDao.converter;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                Cursor cursor2 = DBUtil.query(profileQueryDatabase, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int birthdateIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "birthdate");
                    int customisationIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "customisation");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "firstName");
                    int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "gender");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "image");
                    int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "lastName");
                    int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "nickname");
                    int permissionsIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "permissions");
                    int watchRemainingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "todayWatchRemainingTime");
                    List result16 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String id = cursor2.getString(idIndex);
                        String birthdate = cursor2.getString(birthdateIndex);
                        String customisationStr = cursor2.getString(customisationIndex);
                        CustomisationEntity customisation = dataConverter.toCustomisationEntity(customisationStr);
                        // A null from the converter aborts the whole read with
                        // IllegalStateException. One bad row means no list is returned at all.
                        if (customisation == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.CustomisationEntity', but it was NULL.");
                        }
                        String firstName = cursor2.getString(firstNameIndex);
                        int gender = cursor2.getInt(genderIndex);
                        String image = cursor2.getString(imageIndex);
                        String lastName = cursor2.getString(lastNameIndex);
                        String nickname = cursor2.getString(nicknameIndex);
                        String permissionsStr = cursor2.getString(permissionsIndex);
                        PermissionsEntity permissions = dataConverter.toPermissionsEntity(permissionsStr);
                        if (permissions == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.PermissionsEntity', but it was NULL.");
                        }
                        int watchRemainingTime = cursor2.getInt(watchRemainingTimeIndex);
                        ProfileEntity profile = new ProfileEntity(id, birthdate, customisation, firstName, gender, image, lastName, nickname, permissions, watchRemainingTime);
                        result16.add(profile);
                    }

                    return result16;
                } finally {
                    cursor2.close();
                    query.release();
                }
            case 13:
                ThemeDaoImpl themeDaoImpl4 = (ThemeDaoImpl) this.target;
                SharedSQLiteStatement psPool = themeDaoImpl4.deleteAllColorStatement;
                RoomDatabase themeColorDeleteDatabase = themeDaoImpl4.database;
                // Same order as case 1: acquire and bind, run inside a transaction, then release
                // to the pool in the outer finally.
                SupportSQLiteStatement sqliteStatement = psPool.acquire();
                String arg = (String) this.argument;
                sqliteStatement.bindString(1, arg);
                try {
                    themeColorDeleteDatabase.beginTransaction();
                    try {
                        sqliteStatement.executeUpdateDelete();
                        themeColorDeleteDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        themeColorDeleteDatabase.endTransaction();
                    }
                } finally {
                    psPool.release(sqliteStatement);
                }

            case 14:
                ThemeDaoImpl themeDaoImpl1 = (ThemeDaoImpl) this.target;
                RoomDatabase themeDatabase = themeDaoImpl1.database;
                themeDatabase.beginTransaction();
                try {
                    themeDaoImpl1.insertAdapter.insert((ThemeEntity) this.argument);
                    themeDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    themeDatabase.endTransaction();
                }
            case 15:
                ThemeDaoImpl themeDaoImpl2 = (ThemeDaoImpl) this.target;
                RoomDatabase roomDatabase1 = themeDaoImpl2.database;
                roomDatabase1.beginTransaction();
                try {
                    themeDaoImpl2.deleteAdapter.insert((ThemeColorEntity) this.argument);
                    roomDatabase1.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase1.endTransaction();
                }
            case 16:
                UserDaoImpl userDaoImpl2 = (UserDaoImpl) this.target;
                RoomDatabase roomDatabase2 = userDaoImpl2.database;
                DataConverter dataConverter2 = userDaoImpl2.converter;
                RoomSQLiteQuery query2 = (RoomSQLiteQuery) this.argument;
                Cursor cursor3 = DBUtil.query(roomDatabase2, query2, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "id");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "address");
                    int birthdateIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "birthdate");
                    int childSecurityIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "childSecurity");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "city");
                    int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "country");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "email");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "firstName");
                    int isCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "isCompleted");
                    int isValidatedIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "isValidated");
                    int lastConnectionIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "lastConnection");
                    int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "lastName");
                    int loginIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "login");
                    int newsletterIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "newsletter");
                    int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "phone");
                    int registrationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "registrationDate");
                    int subscriptionsIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "subscriptions");
                    int ticketIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "ticket");
                    int wifiOnlyIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "wifiOnly");
                    int zipcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "zipcode");
                    UserEntity user = null;
                    // Only the first row is mapped and any further rows are ignored. An empty
                    // result returns null.
                    if (cursor3.moveToFirst()) {
                        String id = cursor3.getString(idIndex);
                        String address = cursor3.getString(addressIndex);
                        String birthdate = cursor3.getString(birthdateIndex);
                        int childSecurity = cursor3.getInt(childSecurityIndex);
                        // Stored integers become booleans by a nonzero test: 0 is false, and 1 or
                        // any other value such as 2 is true. The same rule applies to isCompleted,
                        // isValidated and wifiOnly.
                        boolean childSecurityBool = childSecurity != 0;
                        String city = cursor3.getString(cityIndex);
                        String country = cursor3.getString(countryIndex);
                        String email = cursor3.getString(emailIndex);
                        String firstName = cursor3.getString(firstNameIndex);
                        int isCompleted = cursor3.getInt(isCompletedIndex);
                        boolean isCompletedBool = isCompleted != 0;
                        int isValidated = cursor3.getInt(isValidatedIndex);
                        boolean isValidatedBool = isValidated != 0;
                        String lastConnection = cursor3.getString(lastConnectionIndex);
                        String lastName = cursor3.getString(lastNameIndex);
                        String login = cursor3.getString(loginIndex);
                        String newsletterStr = cursor3.getString(newsletterIndex);
                        // Converter results are passed to UserEntity as returned, without the null
                        // check the profile mapping applies.
                        List<NewsletterEntity> newsletter = dataConverter2.toNewsletterList(newsletterStr);
                        String phone = cursor3.getString(phoneIndex);
                        String registrationDate = cursor3.getString(registrationDateIndex);
                        String subscriptionsStr = cursor3.getString(subscriptionsIndex);
                        List<SubscriptionEntity> subscriptions = dataConverter2.toSubscriptionList(subscriptionsStr);
                        String ticket = cursor3.getString(ticketIndex);
                        int wifiOnly = cursor3.getInt(wifiOnlyIndex);
                        boolean wifiOnlyBool = wifiOnly != 0;
                        String zipcode = cursor3.getString(zipcodeIndex);
                        user = new UserEntity(id, address, birthdate, childSecurityBool, city, country, email, firstName, isCompletedBool, isValidatedBool, lastConnection, lastName, login, newsletter, phone, registrationDate, subscriptions, ticket, wifiOnlyBool, zipcode);
                    }
                    return user;
                } finally {
                    cursor3.close();
                    query2.release();
                }
            case 17:
                WatchedEpisodeDaoImpl watchedEpisodeDaoImpl1 = (WatchedEpisodeDaoImpl) this.target;
                RoomDatabase roomDatabase3 = watchedEpisodeDaoImpl1.database;
                roomDatabase3.beginTransaction();
                try {
                    watchedEpisodeDaoImpl1.insertAdapter.insert((WatchedEpisodeEntity) this.argument);
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase3.endTransaction();
                }
            case 18:
                WatchedEpisodeDaoImpl watchedEpisodeDaoImpl2 = (WatchedEpisodeDaoImpl) this.target;
                RoomDatabase roomDatabase4 = watchedEpisodeDaoImpl2.database;
                roomDatabase4.beginTransaction();
                try {
                    watchedEpisodeDaoImpl2.insertAdapter.insert((List) this.argument);
                    roomDatabase4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase4.endTransaction();
                }
            case 19:
                BillingClientImpl billingClient = (BillingClientImpl) this.target;
                String itemType = (String) this.argument;
                b1_2.zzk("BillingClient", "Querying purchase history, item type: ".concat(String.valueOf(itemType)));
                List purchaseHistoryRecords = new ArrayList();
                boolean historyUpdateSupported = billingClient.subscriptionsSupported;
                boolean previousPurchaseSupported = billingClient.subscriptionUpdateSupported;
                boolean pendingPurchasesEnabled = billingClient.extraParams.pendingPurchasesEnabled;
                Long accountId = billingClient.accountId;
                Bundle bundle = b1_2.zzd(historyUpdateSupported, previousPurchaseSupported, true, pendingPurchasesEnabled, billingClient.sessionId, accountId);
                // Null requests the first page. After that, each response's token is passed back
                // to fetch the next page, and records from all pages collect in one list.
                String continuationToken = null;
                // Pages through the purchase history until no continuation token is returned.
                historyLoop:
                while (true) {
                    if (!billingClient.isReady) {
                        int code = b1_2.zza;
                        BillingResult notReadyResult = BillingErrors.NO_RESULT;
                        break;
                    }
                    Bundle result;
                    try {
                        com.google.android.gms.internal.play_billing.o_2 service;
                        // The service reference is copied under the client's lock and only the
                        // local copy is used afterwards. The null check and the call below
                        // therefore see the same reference even if the field changes meanwhile.
                        synchronized (billingClient.lock) {
                            service = billingClient.service;
                        }
                        if (service == null) {
                            billingClient.reportError(BillingErrors.SERVICE_DISCONNECTED, 119, null);
                            break;
                        }
                        String packageName = billingClient.context.getPackageName();
                        result = ((com.google.android.gms.internal.play_billing.m_2) service)
                                .zzh(6, packageName, itemType, continuationToken, bundle);
                    } catch (DeadObjectException ex) {
                        billingClient.reportError(BillingErrors.SERVICE_DISCONNECTED, 59, ex);
                        break;
                    } catch (Exception ex) {
                        billingClient.reportError(BillingErrors.ERROR, 59, ex);
                        break;
                    }
                    ResultPair resultPair = ExceptionsKt.toResultPair(result, "getPurchaseHistory()");
                    BillingResult flowResult2 = (BillingResult) resultPair.value;
                    // A non-OK page ends paging. Records gathered from earlier pages stay in the
                    // list.
                    if (flowResult2 != BillingErrors.OK) {
                        billingClient.reportFailure(resultPair.code, 11, flowResult2);
                        break;
                    }
                    ArrayList<String> purchaseItemList = result.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchaseDataList = result.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = result.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    int emptyTokenFound = 0;
                    // The three lists are read in parallel, bounded by the data list's size. The
                    // item and signature lists must have at least as many entries.
                    for (int index = 0; index < purchaseDataList.size(); index++) {
                        String purchaseData = purchaseDataList.get(index);
                        String signature = signatureList.get(index);
                        b1_2.zzk("BillingClient", "Purchase record found for sku : ".concat(String.valueOf(purchaseItemList.get(index))));
                        PurchaseHistoryRecord record;
                        try {
                            record = new PurchaseHistoryRecord(purchaseData, signature);
                        } catch (JSONException ex) {
                            billingClient.reportError(BillingErrors.ERROR, 51, ex);
                            // The labelled break leaves the paging loop, not just this record
                            // loop. One unparsable record stops all further pages.
                            break historyLoop;
                        }
                        // A record with an empty purchase token is still added. The flag only
                        // triggers a single failure report for the page, after all of its records
                        // are added, however many records were affected.
                        if (TextUtils.isEmpty(record.getPurchaseToken())) {
                            emptyTokenFound = 1;
                        }
                        purchaseHistoryRecords.add(record);
                    }
                    if (emptyTokenFound != 0) {
                        billingClient.reportFailure(26, 11, BillingErrors.ERROR);
                    }
                    continuationToken = result.getString("INAPP_CONTINUATION_TOKEN");
                    b1_2.zzk("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    // Paging stops when the response carries no token, whether null or empty.
                    if (TextUtils.isEmpty(continuationToken)) {
                        BillingResult finalResult = BillingErrors.NO_RESULT;
                        break;
                    }
                }
                // No result is produced here; reaching this point always fails.
                throw null;
            case 20:
                UriTask uriTask = (UriTask) this.target;
                // The selector is initialized before its query runs; case 21 follows the same
                // order before reading the logger.
                uriTask.mSelector.ensureInitialized();
                return new TaskResult(uriTask.mSelector.query(((TriggerSource) this.argument).value));
            case 21:
                UriTask lookupTask = (UriTask) this.target;
                lookupTask.mSelector.ensureInitialized();
                LogManager logManager = lookupTask.mSelector.logger;
                // lookup is reached only after requireLogger has checked the logger.
                AppMeasurement.requireLogger(logManager);
                return logManager.lookup((String) this.argument);
            case 22:
                TriggerSource triggerSource = (TriggerSource) this.argument;
                String appPackageName = triggerSource.value;
                // The package name is checked before the consent lookup, so a trigger source
                // without one fails here.
                Checks.checkNotNull(appPackageName);
                AppMeasurement appMeasurement = (AppMeasurement) this.target;
                ConsentValueFactory consent = appMeasurement.getConsent(appPackageName);
                // Both the consent stored for this package and the consent value carried by the
                // trigger source must grant analytics storage. If either denies it, a warning is
                // logged and null is returned instead of an instance id.
                if (consent.isGranted(ConsentType.ANALYTICS_STORAGE) && ConsentValueFactory.fromValue(triggerSource.consentValue, 100).isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    return appMeasurement.fetchAppInstanceId(triggerSource).await();
                } else {
                    appMeasurement.getLogger().warning.log("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }

            case 23:
                boolean isLogable = Log.isLoggable("WearableClient", 3);
                ParcelFileDescriptor fd = (ParcelFileDescriptor) this.argument;
                if (isLogable) {
                    "processAssets: writing data to FD : ".concat(String.valueOf(fd));
                }

                // The auto-close stream takes over the descriptor: closing the stream also closes
                // fd, so nothing else should close it.
                ParcelFileDescriptor.AutoCloseOutputStream outputStream = new ParcelFileDescriptor.AutoCloseOutputStream(fd);
                try {
                    byte[] data = (byte[]) this.target;
                    outputStream.write(data);
                    outputStream.flush();
                    boolean isLoggable3 = Log.isLoggable("WearableClient", 3);
                    if (isLoggable3) {
                        String.valueOf(fd);
                    }

                    Boolean written = Boolean.TRUE;
                    return written;
                } catch (IOException eIO3) {
                    String.valueOf(fd);
                    Boolean notWritten = Boolean.FALSE;
                    return notWritten;
                } finally {
                    try {
                        boolean isLoggable2 = Log.isLoggable("WearableClient", 3);
                        if (isLoggable2) {
                            String.valueOf(fd);
                        }

                        // Errors while closing are swallowed, so they cannot replace the true or
                        // false already being returned.
                        outputStream.close();
                    } catch (IOException e) {
                    }
                }
            case 24:
                return TextLayoutFactory.create((CharSequence) this.target, (TextLayoutParams) this.argument);
            default:
                // Reached for every selector outside 0 to 24, including 25. Unlike the list and
                // user queries, this branch closes the cursor but does not release the query.
                DatabaseHolder databaseHolder = (DatabaseHolder) this.target;
                RoomSQLiteQuery query3 = (RoomSQLiteQuery) this.argument;
                Cursor cursor4 = DBUtil.query(databaseHolder.database, query3, false, null);
                try {
                    if (cursor4.moveToFirst()) {
                        // getLong would read SQL NULL as 0, so this check lets callers tell a
                        // missing value from a stored zero. An empty result also returns null.
                        if (!cursor4.isNull(0)) {
                            long value = cursor4.getLong(0);
                            return value;
                        }
                    }

                    return null;
                } finally {
                    cursor4.close();
                }

        }


    }

    /**
     * Only selector 25 releases its query here, and that branch does not call super.finalize. call
     * has no case 25, so such a task runs the default single-value query, which closes its cursor
     * but leaves the query to be released when the task is collected.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.selector) {
            case 25:
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                roomSQLiteQuery.release();
                break;
            default:
                super.finalize();
                break;
        }

    }
}
