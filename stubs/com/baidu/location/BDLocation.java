// Stand-in for the Baidu location SDK (com.baidu.location), written from this project's callers;
// it reads the position from Android's own LocationManager and Geocoder.
package com.baidu.location;

/** A position and the city and province it lies in; "" and 0.0 where unknown. */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String province;

    public BDLocation(double latitude, double longitude, String city, String province) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city == null ? "" : city;
        this.province = province == null ? "" : province;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }
}
