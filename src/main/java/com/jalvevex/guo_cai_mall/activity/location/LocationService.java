/*
 * Started service that runs the Baidu location client for its whole lifetime. It rebroadcasts
 * every location fix as a broadcast Intent.
 */
package com.jalvevex.guo_cai_mall.activity.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * 定位服务：把定位到的经纬度以广播发出（MainActivity 的 LocationReceiver 接收）
 */
public class LocationService extends Service {
    private LocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Receivers must filter on this exact action string. Longitude and latitude travel
                // as strings under lon and lat.
                Intent intent = new Intent("com.jalvevex.liutaitai.LocationService");
                intent.putExtra("lon", String.valueOf(location.getLongitude()));
                intent.putExtra("lat", String.valueOf(location.getLatitude()));
                sendBroadcast(intent);
            }
        });
        // Updates begin as soon as the service is created and stop only in onDestroy.
        mLocationClient.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationClient.stop();
    }
}
