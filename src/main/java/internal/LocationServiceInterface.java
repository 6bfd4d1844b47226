/*
 * Binder interface to the location service, covering last and current location, location updates,
 * geofences, activity and sleep updates, settings checks and mock locations. Many calls report
 * through a callback object passed as an argument, while getLastLocation() and
 * getLocationAvailability return their values directly. setMockLocation and setMockMode each have
 * a deprecated form without a callback and a form that takes a StatusCallback.
 */
package internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import calls.StatusCallback;
import location.ActivityRecognitionRequest;
import location.ActivityTransitionRequest;
import location.CurrentLocationRequest;
import location.GeofencingRequest;
import location.LastLocationRequest;
import location.LocationSettingsRequest;
import location.SleepSegmentRequest;
import remote.RequestHandle;

public interface LocationServiceInterface extends IInterface {

	@Deprecated
	Location getLastLocation();

	/**
	 * This call both returns a handle and takes a callback.
	 */
	@Deprecated
	RequestHandle getCurrentLocation(CurrentLocationRequest request, LocationStatusCallback callback);

	@Deprecated
	LocationAvailability getLocationAvailability(String packageName);

	/**
	 * Geofence outcomes come back through GeofencerCallback, whose stub dispatches the add result
	 * and both kinds of removal result.
	 */
	void addGeofences(GeofencingRequest request, PendingIntent pendingIntent, GeofencerCallback callback);

	void checkLocationSettings(LocationSettingsRequest request, SettingsCallback callback, String tag);

	void registerFusedCallback(FusedLocationCallback callback);

	@Deprecated
	void getLastLocation(LastLocationRequest request, LocationStatusCallback callback);

	/**
	 * removeLocationUpdates takes the same LocationReceiver type, which pairs it with this call.
	 */
	void requestLocationUpdates(LocationReceiver receiver, LocationRequest request, StatusCallback callback);

	void removeActivityTransitionUpdates(PendingIntent pendingIntent, StatusCallback callback);

	void removeActivityUpdates(PendingIntent pendingIntent);

	/**
	 * The two removal overloads differ only in their selector, a pending intent or an array of
	 * ids, and both also take a package name.
	 */
	void removeGeofences(PendingIntent pendingIntent, GeofencerCallback callback, String packageName);

	void removeGeofences(String[] requestIds, GeofencerCallback callback, String packageName);

	void removeSleepSegmentUpdates(PendingIntent pendingIntent, StatusCallback callback);

	void requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent, StatusCallback callback);

	/**
	 * This overload takes an interval in milliseconds and a trigger flag, while the other
	 * requestActivityUpdates takes a request object and reports through a StatusCallback.
	 */
	void requestActivityUpdates(long intervalMillis, boolean triggerUpdate, PendingIntent pendingIntent);

	void requestSleepSegmentUpdates(SleepSegmentRequest request, PendingIntent pendingIntent, StatusCallback callback);

	void requestActivityUpdates(PendingIntent pendingIntent, ActivityRecognitionRequest request, StatusCallback callback);

	@Deprecated
	void setMockLocation(Location location);

	void setMockLocation(Location location, StatusCallback callback);

	@Deprecated
	void setMockMode(boolean enabled);

	void setMockMode(boolean enabled, StatusCallback callback);

	void removeLocationUpdates(LocationReceiver receiver, StatusCallback callback);

	@Deprecated
	void updateLocationRequest(LocationUpdateRequest request);

}
