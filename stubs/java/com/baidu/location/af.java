// Stand-in for the Baidu location SDK's LocationClientOption (obfuscated name af; a device service,
// not served). It only keeps what the app sets: b(boolean) open GPS, c(String) product name,
// b(String) address type, a(String) coordinate type.
package com.baidu.location;

public class af {
    boolean openGps;
    String prodName;
    String addrType;
    String coorType;

    public void b(boolean openGps) {
        this.openGps = openGps;
    }

    public void c(String prodName) {
        this.prodName = prodName;
    }

    public void b(String addrType) {
        this.addrType = addrType;
    }

    public void a(String coorType) {
        this.coorType = coorType;
    }
}
