package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for the Baidu location SDK: one location fix. */
public class BDLocation {
    /**
     * Baidu's BDLocation also reports location type and radius; this one has neither.
     */
    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final String time;

    public BDLocation(double latitude, double longitude, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public String getAddrStr() { return addrStr; }

    public String getTime() { return time; }
}
