/*
 * NexusProfile switches the hotspot by calling static Util methods through ReflectionHelper with a
 * null target, each method named by a string decoded from stringTable with integer keys. setWifiAp
 * runs a fixed sequence: a Util call with false, the context and 0; a call that takes another Util
 * call's result plus config and the enable flag; when enabling, a second such call with a null
 * config; and a closing call with 500. updateConfigWhileOff repeats the config step with false.
 * wifiApAsyncSleep works out a wait and passes it to Util.
 */
package com.zendenia.wifihotspotdemo;

import android.content.Context;
import android.net.wifi.WifiConfiguration;

public class NexusProfile extends WifiProfile {
    static final int zeroInt = 0;

    static final boolean trueFlag = true;

    static final Object nullObject = null;

    static final int oneInt = 1;

    static final boolean falseFlag = false;

    private static final int[] stringTable = ReflectionHelper.decodeInstructions("");

    static final String sKeyString = ReflectionHelper.decodeString(stringTable, 296482606, 938599438);

    /**
     * Decoded once at class load; getName returns it on every call.
     */
    public static final String sName = ReflectionHelper.decodeString(stringTable, 913958101, 946988000);

    private Comparable<Object> unusedComparator = new Comparable() {
        @Override
        public int compareTo(Object param) {
            return 0;
        }
    };

    NexusProfile(Context context) {
        super(context);
    }

    @Override
    String getName() {
        return sName;
    }

    @Override
    void setWifiAp(boolean enable, WifiConfiguration config) {
        // Runs first on both the enable and the disable path, before any config is passed on.
        ReflectionHelper.findAndInvokeMethod(Util.class, nullObject, ReflectionHelper.decodeString(stringTable, 387183764, 708963039, 454423198), falseFlag, mContext, zeroInt);
        // The inner call runs first and gets mContext; its result becomes the outer call's first
        // argument, followed by a decoded string, config and enable.
        ReflectionHelper.findAndInvokeMethod(Util.class, nullObject, ReflectionHelper.decodeString(stringTable, 678161410, 239860001), ReflectionHelper.findAndInvokeMethod(Util.class, nullObject, ReflectionHelper.decodeString(stringTable, 699132798, 297793358, 432927608), mContext), ReflectionHelper.decodeString(stringTable, 965600180, 171834170, 827975640), config, enable);
        if (enable) {
            // Only when enabling; it has the same shape as the call above, but nullObject takes
            // the place of config.
            ReflectionHelper.findAndInvokeMethod(Util.class, nullObject, ReflectionHelper.decodeString(stringTable, 906225031, 859301526, 699657069), ReflectionHelper.findAndInvokeMethod(Util.class, nullObject, ReflectionHelper.decodeString(stringTable, 310638336, 933356671, 965993417), mContext), ReflectionHelper.decodeString(stringTable, 805431446, 915530994, 339211911), nullObject, enable);
        }
        // Reached on both paths, so every setWifiAp call ends with this 500 call.
        ReflectionHelper.findAndInvokeMethod(Util.class, nullObject, ReflectionHelper.decodeString(stringTable, 548401087, 641461654), 500);
    }

    public void updateConfigWhileOff(Context context, WifiConfiguration config) {
        // Uses the context argument rather than mContext, and always passes false where setWifiAp
        // passes enable.
        ReflectionHelper.findAndInvokeMethod(Util.class, nullObject, ReflectionHelper.decodeString(stringTable, 327022201, 886957520, 401601612), ReflectionHelper.findAndInvokeMethod(Util.class, nullObject, ReflectionHelper.decodeString(stringTable, 292812798, 461894306, 538570937), context), ReflectionHelper.decodeString(stringTable, 959046715, 418247672, 344454747), config, falseFlag);
    }

    @Override
    void wifiApAsyncSleep(boolean enable, boolean wasWifiEnabled) {
        // sleep 2000 when the hotspot was enabled, 6000 otherwise
        Integer wifiApFinishSleep = enable ? 2000 : 6000;
        // if turning hotspot off and wifi was on before, sleep more
        if (wasWifiEnabled && !enable) {
            // For example, enable false and wasWifiEnabled true gives 6000 + 2000 = 8000, while
            // enable true gives 2000 whatever wasWifiEnabled is.
            wifiApFinishSleep += 2000;
        }
        ReflectionHelper.findAndInvokeMethod(Util.class, nullObject, ReflectionHelper.decodeString(stringTable, 267516123, 248641698, 758377029), wifiApFinishSleep);
    }
}
