/*
 * Runs one of three kinds of background work picked by kind: a typed SharedPreferences read with a
 * default (kinds 0 to 3), a paged query of owned billing purchases reported to a listener (kind
 * 4), or pruning and then listing trigger URIs stored for an app id in SQLite (any other kind).
 * Each constructor fixes the kind and loads target, argument and receiver with the objects that
 * branch casts them to. Kind 4 reports through the listener and call returns null; the other
 * branches return their result.
 */
package store;

import app.billing.PurchaseQueryListener;

import M8.n_2;

import O4.S_2;
import O4.f1_2;
import O4.j_2;
import O4.k1_2;
import O4.t_2;

import P6.C4_2;
import P6.C_2;
import P6.S2_2;
import P6.k2;
import P6.k_2;
import P6.q4_2;
import P6.y4_2;

import a.d_2;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.Y5_2;
import com.google.android.gms.internal.play_billing.D0_2;
import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.gms.internal.play_billing.f0_2;
import com.google.android.gms.internal.play_billing.i0_2;
import com.google.android.gms.internal.play_billing.m_2;
import com.google.android.gms.internal.play_billing.o_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

import r6.A_2;

public final class TaskCallable implements Callable {
    // Selects which task call() runs.
    public final int kind;
    /**
     * The default value for kinds 0 to 3, the j_2 client for kind 4, and the S2_2 for the
     * trigger-URI branch.
     */
    public final Object target;
    /**
     * The preference key for kinds 0 to 3, the item type for kind 4, and the Bundle of URI sources
     * and timestamps otherwise.
     */
    public final Object argument;
    /**
     * The SharedPreferences read by kinds 0 to 3, the S_2 listener for kind 4, and the C4_2 whose
     * zza serves as the app id for the trigger-URI branch.
     */
    public final Object receiver;

    public TaskCallable(j_2 billingClientImpl, String str, S_2 billingPurchasesListener) {
        this.kind = 4;
        this.argument = str;
        this.receiver = billingPurchasesListener;
        this.target = billingClientImpl;
    }

    /**
     * Used for kinds 0 to 3; obj must be a Boolean, Integer, Long or String to match the kind,
     * because call casts it to that type as the default.
     */
    public TaskCallable(SharedPreferences sharedPreferences, String str, Object obj, int i) {
        this.kind = i;
        this.receiver = sharedPreferences;
        this.argument = str;
        this.target = obj;
    }

    public TaskCallable(S2_2 uriTask, C4_2 triggerSource, Bundle bundle) {
        this.kind = 5;
        this.receiver = triggerSource;
        this.argument = bundle;
        this.target = uriTask;
    }

    public final Object call() {
        k1_2 queryResult;
        switch (this.kind) {
            case 0:
                // If the key holds a value of another type, getBoolean throws ClassCastException
                // under the SharedPreferences contract; the same holds for the reads below.
                return Boolean.valueOf(((SharedPreferences) this.receiver).getBoolean((String) this.argument, ((Boolean) this.target).booleanValue()));
            case 1:
                return Integer.valueOf(((SharedPreferences) this.receiver).getInt((String) this.argument, ((Integer) this.target).intValue()));
            case 2:
                return Long.valueOf(((SharedPreferences) this.receiver).getLong((String) this.argument, ((Long) this.target).longValue()));
            case 3:
                return ((SharedPreferences) this.receiver).getString((String) this.argument, (String) this.target);
            case 4:
                j_2 billingClientImpl = (j_2) this.target;
                String str = (String) this.argument;
                billingClientImpl.getClass();
                b1_2.zzk("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(str)));
                ArrayList arrayList = new ArrayList();
                boolean extraParamsSupported = billingClientImpl.o;
                boolean newerApiSupported = billingClientImpl.w;
                billingClientImpl.B.getClass();
                Bundle extraParams = b1_2.zzd(extraParamsSupported, newerApiSupported, true, billingClientImpl.B.a, billingClientImpl.c, billingClientImpl.F);
                // Starts null so the first request asks for the first page; each later request
                // sends the token returned by the page before it.
                String continuationToken = null;
                // Every exit is a break that sets queryResult, so it is assigned when the loop
                // ends; the inner purchase loop uses this label to leave both loops at once.
                purchaseQuery:
                while (true) {
                    Bundle bundle;
                    try {
                        o_2 service;
                        synchronized (billingClientImpl.a) {
                            service = billingClientImpl.h;
                        }
                        // With no service the query stops before any request is sent, with 119
                        // passed to o and no exception.
                        if (service == null) {
                            queryResult = billingClientImpl.o(f1_2.m, 119, null);
                            break;
                        }
                        if (billingClientImpl.o) {
                            // When w is true the first argument is 19, otherwise 9; without o the
                            // call below passes 3 and no extra-parameter bundle.
                            int i = true != billingClientImpl.w ? 9 : 19;
                            String packageName = billingClientImpl.f.getPackageName();
                            bundle = ((m_2) service).zzj(i, packageName, str, continuationToken, extraParams);
                        } else {
                            String packageName2 = billingClientImpl.f.getPackageName();
                            bundle = ((m_2) service).zzi(3, packageName2, str, continuationToken);
                        }
                    } catch (DeadObjectException e) {
                        queryResult = billingClientImpl.o(f1_2.m, 52, e);
                        break;
                    } catch (Exception e) {
                        queryResult = billingClientImpl.o(f1_2.k, 52, e);
                        break;
                    }
                    n_2 resultPair = d_2.R(bundle, "getPurchase()");
                    t_2 responseResult = (t_2) resultPair.b;
                    // A response whose b differs from f1_2.l ends the query, handing that result
                    // and the pair's a value to o; only matching pages are read further.
                    if (responseResult != f1_2.l) {
                        queryResult = billingClientImpl.o(responseResult, resultPair.a, null);
                        break;
                    }
                    // The three lists are matched by position, so each index names one purchase;
                    // the loop walks the length of the data list.
                    ArrayList<String> skuList = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchaseDataList = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean missingToken = false;
                    for (int index = 0; index < purchaseDataList.size(); index++) {
                        String purchaseData = purchaseDataList.get(index);
                        String signature = signatureList.get(index);
                        b1_2.zzk("BillingClient", "Sku is owned: ".concat(String.valueOf(skuList.get(index))));
                        Purchase purchase;
                        try {
                            purchase = new Purchase(purchaseData, signature);
                        } catch (JSONException e) {
                            queryResult = billingClientImpl.o(f1_2.k, 51, e);
                            break purchaseQuery;
                        }
                        // A purchase without a token is still kept; it only sets a flag, so C is
                        // called once for the page rather than once per purchase.
                        if (TextUtils.isEmpty(purchase.getPurchaseToken())) {
                            missingToken = true;
                        }
                        arrayList.add(purchase);
                    }
                    if (missingToken) {
                        billingClientImpl.C(26, 9, f1_2.k);
                    }
                    // A missing or empty token means the last page was read, and the success
                    // result then holds every purchase from all pages: pages of 2 and 3 purchases,
                    // with a token after the first, give a list of 5.
                    continuationToken = bundle.getString("INAPP_CONTINUATION_TOKEN");
                    b1_2.zzk("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    if (TextUtils.isEmpty(continuationToken)) {
                        queryResult = new k1_2(f1_2.l, arrayList);
                        break;
                    }
                }
                // After the loop the listener gets the gathered list when there is one, else
                // D0_2.e, together with the same result.
                List list = queryResult.a;
                if (list != null) {
                    S_2 billingPurchasesListener = (S_2) this.receiver;
                    t_2 billingResult = queryResult.b;
                    ((PurchaseQueryListener) billingPurchasesListener).onQueryPurchasesResponse(billingResult, list);
                    // Breaking out of the switch makes call return null for kind 4; the outcome
                    // reaches the caller only through the listener.
                    break;
                } else {
                    S_2 billingPurchasesListener = (S_2) this.receiver;
                    t_2 billingResult = queryResult.b;
                    f0_2 preloaded = i0_2.b;
                    ((PurchaseQueryListener) billingPurchasesListener).onQueryPurchasesResponse(billingResult, D0_2.e);
                    break;
                }
            default:
                S2_2 uriTask = (S2_2) this.target;
                uriTask.a.T();
                y4_2 appMeasurement = uriTask.a;
                appMeasurement.zzl().zzt();
                Y5_2.zza();
                // Unless zzf on the app id with C_2.zzch is true and the app id is non-null,
                // nothing is pruned or read and a new empty list is returned.
                if (!appMeasurement.zze().zzf(((C4_2) this.receiver).zza, C_2.zzch) || ((C4_2) this.receiver).zza == null) {
                    return new ArrayList();
                }
                Bundle extras = (Bundle) this.argument;
                if (extras != null) {
                    int[] intArray = extras.getIntArray("uriSources");
                    long[] longArray = extras.getLongArray("uriTimestamps");
                    // Pruning runs only when both arrays are present with equal lengths; a
                    // mismatch is logged and skipped, but the stored URIs are still listed below.
                    if (intArray != null) {
                        if (longArray == null || longArray.length != intArray.length) {
                            appMeasurement.zzj().g.zza("Uri sources and timestamps do not match");
                        } else {
                            for (int index = 0; index < intArray.length; index++) {
                                k_2 logManager = appMeasurement.c;
                                y4_2.l(logManager);
                                String appId = ((C4_2) this.receiver).zza;
                                int source = intArray[index];
                                long timestamp = longArray[index];
                                A_2.checkNotEmpty(appId);
                                logManager.zzt();
                                logManager.i();
                                try {
                                    SQLiteDatabase database = logManager.k();
                                    String sourceArg = String.valueOf(source);
                                    String timestampArg = String.valueOf(timestamp);
                                    // Deletes the app's rows for this source at or before the
                                    // timestamp: with sources {1, 2} and timestamps {100, 200},
                                    // source 1 rows up to 100 go, then source 2 rows up to 200.
                                    int delete = database.delete("trigger_uris", "app_id=? and source=? and timestamp_millis<=?", new String[]{appId, sourceArg, timestampArg});
                                    logManager.zzj().o.zza("Pruned " + delete + " trigger URIs. appId, source, timestamp", appId, Integer.valueOf(source), Long.valueOf(timestamp));
                                } catch (SQLiteException e) {
                                    k2 logger = logManager.zzj();
                                    logger.g.zza("Error pruning trigger URIs. appId", k2.k(appId), e);
                                }
                            }
                        }
                    }
                }
                k_2 manager = appMeasurement.c;
                y4_2.l(manager);
                String queriedAppId = ((C4_2) this.receiver).zza;
                A_2.checkNotEmpty(queriedAppId);
                manager.zzt();
                manager.i();
                ArrayList triggerUris = new ArrayList();
                Cursor cursor = null;
                try {
                    // Rows come back ordered by rowid; columns 0, 1 and 2 follow the projection
                    // order used in the loop below.
                    cursor = manager.k().query("trigger_uris", new String[]{"trigger_uri", "timestamp_millis", "source"}, "app_id=?", new String[]{queriedAppId}, null, null, "rowid", null);
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        return triggerUris;
                    }
                    do {
                        String string = cursor.getString(0);
                        triggerUris.add(new q4_2(string != null ? string : "", cursor.getLong(1), cursor.getInt(2)));
                    } while (cursor.moveToNext());
                    cursor.close();
                    return triggerUris;
                } catch (SQLiteException e) {
                    manager.zzj().g.zza("Error querying trigger uris. appId", k2.k(queriedAppId), e);
                    List emptyList = Collections.emptyList();
                    if (cursor != null) {
                        cursor.close();
                    }
                    return emptyList;
                } catch (Throwable th) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    throw th;
                }
        }
        // Reached only by kind 4, which breaks out of the switch.
        return null;
    }
}
