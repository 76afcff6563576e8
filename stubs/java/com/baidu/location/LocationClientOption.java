// Stand-in for the Baidu location SDK's LocationClientOption (a device service, not served): it
// only keeps what the app sets.
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    String prodName;
    String addrType;
    String coorType;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}
