// Stand-in for the Baidu location SDK (com.baidu.location), written from this project's callers;
// it reads the position from Android's own LocationManager and Geocoder.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
