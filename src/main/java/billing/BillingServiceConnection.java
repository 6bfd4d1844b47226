/*
 * ServiceConnection that tracks the billing service binding for a BillingClientImpl and reports to
 * a BillingSetupListener. On connect it stores the service interface and starts a ConnectCallable
 * guarded by a 30-second TimeoutTask. On disconnect or a dead binding it logs a lifecycle event,
 * resets the client state to 0 and tells the listener. Client state and service are read and
 * written under billingClient.lock, and state 3 makes every callback return without notifying.
 * Listener calls run after the lock is released.
 */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.billing.BillingSetupListener;
import app.cache.ElementTable;
import app.playback.HolderTask;

import com.google.android.gms.internal.play_billing.B3;
import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.gms.internal.play_billing.c3_2;
import com.google.android.gms.internal.play_billing.d3_2;
import com.google.android.gms.internal.play_billing.h3_2;
import com.google.android.gms.internal.play_billing.j3_2;
import com.google.android.gms.internal.play_billing.l3_2;
import com.google.android.gms.internal.play_billing.n_2;
import com.google.android.gms.internal.play_billing.p3_2;
import com.google.android.gms.internal.play_billing.w3_2;
import com.google.android.gms.internal.play_billing.x3_2;

public final class BillingServiceConnection implements ServiceConnection {
    public final BillingClientImpl billingClient;
    /**
     * Cast to BillingSetupListener before each call, so a listener of another type throws
     * ClassCastException.
     */
    public final BillingClientStateListener listener;

    public BillingServiceConnection(BillingClientImpl billingClient, BillingClientStateListener listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }

    /**
     * Shared by the connect path and TimeoutTask; only the state check holds the lock, so the
     * listener can call back into the client freely.
     */
    public final void notifySetupFinished(BillingResult setupResult) {
        synchronized (billingClient.lock) {
            if (billingClient.state == 3) {
                return;
            }
        }
        ((BillingSetupListener) listener).onBillingSetupFinished(setupResult);

    }

    @Override
    public final void onBindingDied(ComponentName name) {
        int ignored = b1_2.zza;

        try {
            // When isFeatureSupported is true, a compact message carrying event 122 is sent.
            // Otherwise a full record, with client info from holderTask.first, is saved into the
            // ElementTable held in holderTask.second.
            if (BillingClientImpl.isFeatureSupported(billingClient)) {
                HolderTask holderTask = billingClient.holderTask;
                c3_2 builder = d3_2.zzc();
                builder.zzn(6);
                h3_2 subBuilder = j3_2.zzc();
                subBuilder.zzo(122);
                builder.zza(subBuilder);
                d3_2 message = (d3_2) builder.zzf();
                holderTask.sendBillingMessage(message);
            } else {
                HolderTask holderTask = billingClient.holderTask;
                l3_2 billingBuilder = l3_2.zzB();
                holderTask.getClass();

                try {
                    w3_2 messageBuilder = x3_2.zzc();
                    p3_2 clientInfo = (p3_2) holderTask.first;
                    messageBuilder.zzo(clientInfo);
                    messageBuilder.zzn(billingBuilder);
                    x3_2 message = (x3_2) messageBuilder.zzf();
                    ElementTable cache = (ElementTable) holderTask.second;
                    cache.save(message);
                } catch (Throwable e) {
                    int ignoredOnError = b1_2.zza;
                }
            }
        } catch (Throwable e) {
            int ignoredOnError = b1_2.zza;
        }

        synchronized (billingClient.lock) {
            // Skips everything when the state is already 0, so a repeated binding death notifies
            // the listener only once; the connection is also cleared here.
            if (billingClient.state != 3 && billingClient.state != 0) {
                billingClient.setState(0);
                billingClient.clearConnection();
            } else {
                return;
            }
        }

        ((BillingSetupListener) listener).onBillingServiceDisconnected();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        b1_2.zzk("BillingClient", "Billing service connected.");
        synchronized (billingClient.lock) {
            if (billingClient.state == 3) {
                return;
            }

            // Stored under the lock so that a concurrent switch to state 3 either sees the new
            // service or drops it.
            billingClient.service = n_2.zzu(service);
        }

        // ConnectCallable runs on the executor with a 30000 ms limit, and TimeoutTask runs on the
        // main handler if that limit passes. When scheduling returns null, the result is logged as
        // event 25 tag 6 and delivered at once.
        if (BillingClientImpl.scheduleTimeout(new ConnectCallable(this), 30000L, new TimeoutTask(this),
                billingClient.getMainHandler(), billingClient.getExecutor()) == null) {
            BillingResult result = billingClient.buildBillingResult();
            billingClient.reportEvent(25, 6, result);
            notifySetupFinished(result);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        int ignored = b1_2.zza;

        try {
            if (BillingClientImpl.isFeatureSupported(billingClient)) {
                HolderTask holderTask = billingClient.holderTask;
                c3_2 builder = d3_2.zzc();
                builder.zzn(6);
                h3_2 subBuilder = j3_2.zzc();
                // Same two logging forms as onBindingDied, with event 121 and a B3 record in the
                // stored form.
                subBuilder.zzo(121);
                builder.zza(subBuilder);
                d3_2 message = (d3_2)builder.zzf();
                holderTask.sendBillingMessage(message);
            } else {
                HolderTask holderTask = billingClient.holderTask;
                B3 disconnectEvent = B3.zzB();
                holderTask.getClass();
                if (disconnectEvent != null) {
                    try {
                        w3_2 messageBuilder = x3_2.zzc();
                        p3_2 clientInfo = (p3_2) holderTask.first;
                        messageBuilder.zzo(clientInfo);
                        messageBuilder.zzq(disconnectEvent);
                        x3_2 message = (x3_2) messageBuilder.zzf();
                        ((ElementTable) holderTask.second).save(message);
                    } catch (Throwable e) {
                        int ignoredOnError = b1_2.zza;
                    }
                }
            }
        } catch (Throwable e) {
            int ignoredOnError = b1_2.zza;
        }

        // Only state 3 suppresses the reset; the connection is not cleared, and the listener is
        // told even when the state was already 0.
        synchronized (billingClient.lock) {
            if (billingClient.state == 3) {
                return;
            }

            billingClient.setState(0);
        }

        ((BillingSetupListener) listener).onBillingServiceDisconnected();
    }
}
