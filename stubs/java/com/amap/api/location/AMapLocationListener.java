// A plain stand-in for the AMap location service (a device position), which can't be had here: the fix listener.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
