/*
 * Supplies device identifiers: the Android ID from system settings, the Wi-Fi MAC address, and an
 * ID generated by the app that is kept in a small binary file in private storage and cached in a
 * static field. getDeviceId loads that ID on first use and creates a new one whenever the file is
 * absent or fails validation. The public methods are synchronized on the class, so the lazy load
 * cannot run twice at once.
 */
package cn.callalin.android.core.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.DisplayUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class DeviceId {
    /**
     * Null until the first getDeviceId call; after that call it is always set, so later calls
     * return it without touching the file.
     */
    private static String cachedId;

    public static synchronized String getAndroidId() {
        return Settings.Secure.getString(CoreContext.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Expects the layout writeIdFile produces: an int marker, an int version equal to 1, a UTF
     * string ID, and a double in the range 0 to 1. Any mismatch, or a truncated file, throws, so
     * the caller replaces the file; cachedId is assigned only after every check passes.
     */
    private static void readIdFile(File idFile) throws IOException {
        DataInputStream inputStream = null;
        try {
            inputStream = new DataInputStream(new FileInputStream(idFile));
            // Header: magic number, then format version
            if (inputStream.readInt() != 427952160) {
                throw new IOException("bad file format1");
            }
            if (inputStream.readInt() != 1) {
                throw new IOException("bad file format2");
            }
            String id = inputStream.readUTF();
            double rand = inputStream.readDouble();
            // The trailing double is only range-checked; its value is not otherwise used.
            if (rand > 1.0 || rand < 0.0) {
                throw new IOException("bad file format3");
            }
            cachedId = id;
        } finally {
            DisplayUtils.closeQuietly(inputStream);
        }
    }

    public static synchronized String getMacAddress() {
        WifiManager mgr = (WifiManager) CoreContext.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiinfo = mgr.getConnectionInfo();
        // Returns "unkown", spelled as here, only when there is no connection info.
        return wifiinfo == null ? "unkown" : wifiinfo.getMacAddress();
    }

    /**
     * Sets cachedId before any I/O, so a failed write is only logged and the new ID is still
     * returned for this process.
     */
    private static void writeIdFile(File idFile) {
        // A UUID string is 36 characters with four dashes, so the stored ID is 32 hex characters.
        cachedId = UUID.randomUUID().toString().replace("-", "");
        DataOutputStream outputStream = null;
        try {
            if (!idFile.exists()) {
                idFile.createNewFile();
            }
            outputStream = new DataOutputStream(new FileOutputStream(idFile));
            outputStream.writeInt(427952160);
            outputStream.writeInt(1);
            outputStream.writeUTF(cachedId);
            outputStream.writeDouble(Math.random());
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DisplayUtils.closeQuietly(outputStream);
        }
    }

    public static synchronized String getDeviceId() {
        if (cachedId == null) {
            // Resolves "id.db" inside the app's private files directory.
            File idFile = CoreContext.getApplication().getFileStreamPath("id.db");
            if (idFile.exists()) {
                try {
                    readIdFile(idFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    writeIdFile(idFile);
                }
            } else {
                writeIdFile(idFile);
            }
        }
        return cachedId;
    }
}
