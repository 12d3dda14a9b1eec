/*
 * PhotonProfile switches the hotspot through reflective calls to static Util methods and to
 * methods on this profile itself, each named by a string decoded from stringTable. The enable and
 * disable paths mirror each other. Enabling starts with a Util call given true, the context and
 * 3000, and ends with a self call given true. Disabling starts with a self call given false and
 * ends with a Util call given false, the context and 300.
 */
package com.zendenia.wifihotspotdemo;

import android.content.Context;
import android.net.wifi.WifiConfiguration;

public class PhotonProfile extends WifiProfile {
    static final int oneInt = 1;

    static final boolean trueFlag = true;

    static final boolean falseFlag = false;

    static final int zeroInt = 0;

    static final Object nullObject = null;

    private static final int[] stringTable = ReflectionHelper.decodeInstructions("");

    static final String sKeyString = ReflectionHelper.decodeString(stringTable, 757590380, 908846320);

    public static final String sName = ReflectionHelper.decodeString(stringTable, 335148570, 358348142);

    private Comparable<Object> unusedComparator = new Comparable() {
        @Override
        public int compareTo(Object param) {
            return 0;
        }
    };

    PhotonProfile(Context context) {
        super(context);
    }

    @Override
    String getName() {
        return sName;
    }

    @Override
    void setWifiAp(boolean enable, WifiConfiguration config) {
        if (enable) {
            ReflectionHelper.findAndInvokeMethod(Util.class, nullObject, ReflectionHelper.decodeString(stringTable, 806610969, 665840701, 344323565), trueFlag, mContext, 3000);
            // Invokes a method on this instance by decoded name, passing 1500, before config is
            // applied.
            ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(stringTable, 887481813, 204732940, 448787208), 1500);
            // This is the only place config is used; the disable branch ignores it.
            ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(stringTable, 497545637, 607907319, 603713154), config);
            // On enable, the 2000 call comes before the no-argument self call; on disable the
            // order is reversed.
            ReflectionHelper.findAndInvokeMethod(Util.class, nullObject, ReflectionHelper.decodeString(stringTable, 454947575, 312080160, 298317738), 2000);
            ReflectionHelper.callMethod(this, ReflectionHelper.decodeString(stringTable, 647621962, 770304345, 942924933));
            ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(stringTable, 516944050, 639364525), trueFlag);
        } else {
            // The disable branch starts where the enable branch ends, with the same kind of self
            // call but given false.
            ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(stringTable, 200669896, 387708044, 784460138), falseFlag);
            ReflectionHelper.callMethod(this, ReflectionHelper.decodeString(stringTable, 953934950, 590212837, 891938281));
            ReflectionHelper.findAndInvokeMethod(Util.class, nullObject, ReflectionHelper.decodeString(stringTable, 721283932, 258603146, 734390951), 2000);
            // Closes with 300 where the enable branch opened with 3000.
            ReflectionHelper.findAndInvokeMethod(Util.class, nullObject, ReflectionHelper.decodeString(stringTable, 228719121, 248772798, 719579828), falseFlag, mContext, 300);
        }
    }
}
