// A plain stand-in for the AMap location service, which can't be had here: one position fix.
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final String province;
    private final String city;
    private final String cityCode;
    private final double latitude;
    private final double longitude;
    private final String address;

    /**
     * Values are fixed by this constructor; the AMap class extends Location and is filled through
     * setters instead.
     */
    public AMapLocation(int errorCode, String province, String city, String cityCode, double latitude, double longitude, String address) {
        this.errorCode = errorCode;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
