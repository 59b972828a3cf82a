package com.evnorix.utils;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Relays the collection screens' refresh requests: a broadcast "com.servicedemo4" with String extra
 * "refrech" n is sent on as "jason.broadcast" with int extra "attid" n.
 */
public class RMService extends Service {
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent relay = new Intent("jason.broadcast");
            relay.putExtra("attid", Integer.parseInt(intent.getStringExtra("refrech")));
            sendBroadcast(relay);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(receiver, new IntentFilter("com.servicedemo4"));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
