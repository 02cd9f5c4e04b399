package com.velsania.app.beat.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Observable;

/**
 * Registered in the manifest for connectivity changes: each change is told to the observers of
 * {@link #getObservable()} (the message tabs, which redraw their ticks).
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    private static final ConnectivityObservable observable = new ConnectivityObservable();

    public static Observable getObservable() {
        return observable;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        observable.changed(intent);
    }

    static class ConnectivityObservable extends Observable {
        void changed(Object data) {
            setChanged();
            notifyObservers(data);
        }
    }
}
