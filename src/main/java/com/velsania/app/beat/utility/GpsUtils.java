package com.velsania.app.beat.utility;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Asks for GPS: reports at once whether it is on; when it is off, opens the location settings
 * so the user can turn it on (the caller's next try sees it).
 */
public class GpsUtils {
    private final Context context;

    public interface onGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }

    public GpsUtils(Context context) {
        this.context = context;
    }

    public void turnGPSOn(onGpsListener listener) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean on = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!on)
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        if (listener != null)
            listener.gpsStatus(on);
    }
}
