/*
 * Immutable: every field is final and set only by the constructor, so one instance can be shared
 * by all threads that read LocationHelper's last location. City name and code may be null.
 */
package cn.callalin.android.core.location;

/**
 * One located position: coordinates and the city it falls in.
 */
public class LocationInfo {
    private final double latitude;
    private final double longitude;
    private final String cityName;
    private final String cityCode;

    public LocationInfo(double latitude, double longitude, String cityName, String cityCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityName = cityName;
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }
}
