/*
 * Adapts the MeasurementApi interface onto an I0_2 instance. Every method forwards its arguments
 * to one delegate method and returns that method's result, with no state, checks or conversion of
 * its own. Many targets share the names zza or zzb, so the Java overload chosen by the argument
 * types decides which delegate method runs. Changing an argument type here could silently pick a
 * different overload.
 */
package app.analytics3;

import app.measurement.EventInterceptor;
import app.measurement.EventListener;
import app.measurement.MeasurementApi;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.I0_2;

import java.util.List;
import java.util.Map;

public final class AnalyticsDelegate implements MeasurementApi {
    /**
     * This is the adapter's only state. The constructor does not check it for null, so a null
     * delegate fails with NullPointerException at the first method call.
     */
    public final I0_2 delegate;

    public AnalyticsDelegate(I0_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final void beginAdUnitExposure(String str) {
        this.delegate.zzb(str);
    }

    @Override
    public final void endAdUnitExposure(String str) {
        this.delegate.zzc(str);
    }

    @Override
    public final long generateEventId() {
        return this.delegate.zza();
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.zzf();
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.zzg();
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.zzh();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.zzi();
    }

    /**
     * Routes to the int overload zza(int), while getMaxUserProperties reaches zza(String); only
     * the parameter type separates them.
     */
    @Override
    public final Object getTestFlag(int i) {
        return this.delegate.zza(i);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.zzb(str, str2, bundle);
    }

    /**
     * The four-argument form goes to zza with the extra long j, whereas the three-argument form
     * above goes to zzb.
     */
    @Override
    public final void logEvent(String str, String str2, Bundle bundle, long j) {
        this.delegate.zza(str, str2, bundle, j);
    }

    @Override
    public final void registerEventListener(EventListener listener) {
        this.delegate.zza(listener);
    }

    @Override
    public final void unregisterEventListener(EventListener listener) {
        this.delegate.zzb(listener);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.zza(str, str2);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.delegate.zza(str, str2, z);
    }

    @Override
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        this.delegate.zza(str, str2, bundle);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    @Override
    public final void setEventInterceptor(EventInterceptor interceptor) {
        this.delegate.zza(interceptor);
    }
}
