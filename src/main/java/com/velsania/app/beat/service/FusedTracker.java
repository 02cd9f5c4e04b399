package com.velsania.app.beat.service;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.velsania.app.beat.controller.TrackLocationPost;
import com.velsania.app.beat.models.TrackLocationModel;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * The device's position from the fused location provider (without Google Play services, from the
 * platform's GPS and network providers): the latest fix is kept and read by the screens that stamp
 * their records with latitude, longitude, accuracy and time, and each position reported is handed
 * to {@link TrackLocationPost}.
 */
public class FusedTracker {
    private static final long UPDATE_INTERVAL = 10000;
    private static FusedTracker instance;

    private final Context mContext;
    private final LocationManager locationManager;
    private FusedLocationProviderClient fusedClient;
    private Location location;
    /** The screen that asked last: the settings alert needs an activity, not the application. */
    private Context dialogContext;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult != null && locationResult.getLastLocation() != null) {
                location = locationResult.getLastLocation();
                // each tracked position goes to the company server (Insert_UserTrackLocation)
                TrackLocationModel tracked = new TrackLocationModel();
                tracked.latitude = String.valueOf(location.getLatitude());
                tracked.longitude = String.valueOf(location.getLongitude());
                tracked.accuracy = location.getAccuracy();
                tracked.timestamp = location.getTime();
                tracked.enteryDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(location.getTime()));
                new TrackLocationPost(mContext).postTrackedLocation(tracked);
            }
        }
    };

    /** The platform's positions, handled as the fused provider's. */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location changed) {
            locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(changed)));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public FusedTracker(Context context) {
        mContext = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        startLocationUpdate();
    }

    public static FusedTracker getInstance(Context context) {
        if (instance == null)
            instance = new FusedTracker(context.getApplicationContext());
        instance.dialogContext = context;
        return instance;
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdate() {
        try {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) != ConnectionResult.SUCCESS) {
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER})
                    locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL, 0, locationListener, Looper.getMainLooper());
                return;
            }
            fusedClient = LocationServices.getFusedLocationProviderClient(mContext);
            LocationRequest request = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(UPDATE_INTERVAL);
            fusedClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
        } catch (RuntimeException e) {
            // without the location permission, the last known fix of the platform's providers is used
            fusedClient = null;
        }
    }

    public void stopLocationUpdate() {
        if (locationManager != null)
            locationManager.removeUpdates(locationListener);
        if (fusedClient != null) {
            try {
                fusedClient.removeLocationUpdates(locationCallback);
            } catch (RuntimeException ignored) {
            }
        }
    }

    @SuppressLint("MissingPermission")
    private Location current() {
        if (location == null && locationManager != null) {
            try {
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null && (location == null || last.getTime() > location.getTime()))
                        location = last;
                }
            } catch (SecurityException | IllegalArgumentException ignored) {
            }
        }
        return location;
    }

    public boolean isGpsEnabled() {
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public double getLatitude() {
        Location l = current();
        return l == null ? 0 : l.getLatitude();
    }

    public double getLongitude() {
        Location l = current();
        return l == null ? 0 : l.getLongitude();
    }

    public float getAccuracy() {
        Location l = current();
        return l == null ? 0 : l.getAccuracy();
    }

    public long getTime() {
        Location l = current();
        return l == null ? 0 : l.getTime();
    }

    /**
     * Asks the user to turn GPS on, opening the location settings.
     */
    public void showSettingsAlert() {
        final Context context = dialogContext != null ? dialogContext : mContext;
        new AlertDialog.Builder(context)
                .setTitle("GPS settings")
                .setMessage("GPS is not enabled. Do you want to go to settings menu?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }
}
