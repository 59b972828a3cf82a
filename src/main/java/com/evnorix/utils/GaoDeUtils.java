/*
 * Wraps one AMap location client behind a lazily created singleton. startLocation records a
 * callback, tears down any running client and builds a new one, registering this object as its
 * listener. The new client runs in high-accuracy mode, reports every 10 seconds and includes
 * address data. Each result then arrives in onLocationChanged, which forwards it to the callback.
 * The client is kept in a static field, so a stopLocation call from any caller ends the shared
 * updates.
 */
package com.evnorix.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**  class 描述  高德地图定位
 */

public class GaoDeUtils implements AMapLocationListener {
    /**
     * Created on the first getInstance call; the context passed then is kept, and contexts passed
     * on later calls are ignored.
     */
    private static GaoDeUtils myLocation;
    private LocationsCallback callback;
    public static AMapLocationClient locationClient = null;
    AMapLocationClientOption option;
    private Context context;
    private GaoDeUtils(Context context) {
        this.context = context;
    }

    public static GaoDeUtils getInstance(Context ctx) {
        if (myLocation == null) {
            myLocation = new GaoDeUtils(ctx);
        }
        return myLocation;
    }

    /**
     * Each call replaces the callback, stops the previous client and creates and starts a new one.
     */
    public void startLocation(LocationsCallback callback) {
        // The callback is stored before the new client starts because onLocationChanged
        // dereferences it for every result.
        this.callback = callback;
        stopLocation();
        myLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation bdLocation) {
        // A null location produces no callback. Error code 0 means success and yields
        // doWork(location, 1) before the position is logged; any other code yields doWork(null,
        // 0). With the 10000 ms interval this repeats until stopLocation is called.
        if (bdLocation != null) {
            if (bdLocation.getErrorCode() == 0) {
                callback.doWork(bdLocation,1);
                // 定位成功回调信息，设置相关消息
                StringBuilder currentPosition = new StringBuilder(256);
                currentPosition.append("\nprovince : ").append(bdLocation.getProvince());
                currentPosition.append("\ncity : ").append(bdLocation.getCity());
                currentPosition.append("\ncityCode : ").append(bdLocation.getCityCode());
                currentPosition.append("\nlatitude : ").append(bdLocation.getLatitude());
                currentPosition.append("\nlontitude : ").append(bdLocation.getLongitude());
                Log.i("BDLocation",currentPosition.toString());
            } else {
                callback.doWork(null,0);
            }

        }
    }

    /**
     * Can be called when no client exists; it then only clears the field.
     */
    public void stopLocation() {
        if (locationClient != null) {
            // 停止定位
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Destroyed and cleared, so the next startLocation builds a fresh client.
        locationClient = null;
    }


    private void myLocation() {
        locationClient = new AMapLocationClient(context);
        //设置定位回调监听
        locationClient.setLocationListener(this);
        option = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy，高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        option.setInterval(1000 * 10);
        //需要返回地址信息
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        // 启动定位
        locationClient.startLocation();
    }

    public interface LocationsCallback {
        void doWork(AMapLocation budanObj, int code);
    }
}
