package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the Fabric kit loader (a service that can't be had here): it starts nothing.
 */
public class Fabric {
    private static final Fabric INSTANCE = new Fabric();

    public static Fabric with(Context context, Object... kits) {
        return INSTANCE;
    }
}
