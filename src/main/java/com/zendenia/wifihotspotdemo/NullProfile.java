/*
 * NullProfile is a Profile that does nothing: it is built with a null Context, and each shown
 * setter, listener update and sleep override has an empty body. isNull reports true, the interface
 * name is empty, and the hotspot state is a fixed value.
 */
package com.zendenia.wifihotspotdemo;

import android.content.Context;
import android.net.wifi.WifiConfiguration;

public class NullProfile extends Profile {
    static final boolean trueFlag = true;

    static final int zeroInt = 0;

    static final int oneInt = 1;

    static final boolean falseFlag = false;

    static final Object nullObject = null;

    private static final int[] stringTable = ReflectionHelper.decodeInstructions("");

    static final String sKeyString = ReflectionHelper.decodeString(stringTable, 566357791, 518385811);

    public static final String sName = ReflectionHelper.decodeString(stringTable, 302511877, 602664476);

    private Comparable<Object> unusedComparator = new Comparable() {
        @Override
        public int compareTo(Object param) {
            return 0;
        }
    };

    NullProfile() {
        // nullObject is typed Object, so the cast is needed to match the Context parameter;
        // inherited code that reads the context sees null.
        super((Context)nullObject);
    }

    @Override
    String getName() {
        return sName;
    }

    // override inherited method to do nothing
    @Override
    void setWifiAp(boolean enable, WifiConfiguration config) {}

    @Override
    void updateApConnectionsText(ProfilePullListener listener) {}

    @Override
    void updateSsid(String SSID, ProfilePullListener listener) {}

    @Override
    void updatePassword(String passphrase, ProfilePullListener listener) {}

    @Override
    void resetConnectedBytes() {}

    @Override
    boolean isNull() {
        return trueFlag;
    }

    @Override
    String getSoftApInterface() {
        return "";
    }

    @Override
    void wifiApAsyncSleep(boolean enable, boolean wasWifiEnabled) {}

    @Override
    int getHotspotState(int hotspotState) {
        // Returns 101 whatever hotspotState is passed in.
        return 101;
    }
}
