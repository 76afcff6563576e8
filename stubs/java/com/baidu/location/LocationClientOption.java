// Stand-in for the Baidu location SDK's LocationClientOption (a device service, not served): it
// takes what the app sets, which changes nothing here.
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean openGps) {
    }

    public void setProdName(String prodName) {
    }

    public void setAddrType(String addrType) {
    }

    public void setCoorType(String coorType) {
    }
}
