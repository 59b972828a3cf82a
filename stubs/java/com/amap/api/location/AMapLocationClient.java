// A plain stand-in for the AMap location service (a device position), which can't be had here. startLocation
// reports one fix, posted on the main looper, built from the system properties shellhouse.province,
// shellhouse.city, shellhouse.citycode, shellhouse.lat, shellhouse.lng and shellhouse.address (defaults: Shenzhen,
// Futian). Error code 0.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        final AMapLocation fix = new AMapLocation(0,
                System.getProperty("shellhouse.province", "广东省"),
                System.getProperty("shellhouse.city", "深圳市"),
                System.getProperty("shellhouse.citycode", "0755"),
                Double.parseDouble(System.getProperty("shellhouse.lat", "22.54")),
                Double.parseDouble(System.getProperty("shellhouse.lng", "114.06")),
                System.getProperty("shellhouse.address", "广东省深圳市福田区"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(fix);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
