// Stand-in for the Baidu location SDK's BDLocationListener (obfuscated name j; a device service,
// not served): a(BDLocation) is onReceiveLocation.
package com.baidu.location;

public interface j {
    void a(BDLocation location);
}
