/*
 * A WifiProfile subclass that turns an access point on or off by running a fixed sequence of
 * calls. Each call is named at run time by a string decoded from stringTable and dispatched
 * through ReflectionHelper, either against Util or against this object. The enable path runs setup
 * calls, then polls a status check with a pause between tries, then passes wifiConfig on and
 * finishes with more steps. The disable path runs its own shorter sequence. mContext and
 * Util.sWlanIface are the shared state fed into these calls.
 */
package com.zendenia.wifihotspotdemo;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

public class MotorolaICSProfile extends WifiProfile {
    static final boolean FLAG_TRUE = true;
    static final int ZERO2 = 0;
    static final int ONE2 = 1;
    static final boolean FLAG_FALSE = false;
    /**
     * Passed as the target object next to Util.class in every Util call below, so those calls
     * carry no instance.
     */
    static final Object NULL_REF = null;
    /**
     * Static fields initialise in textual order, so this table must stay above apKey and sName,
     * which decode from it.
     */
    private static final int[] stringTable = ReflectionHelper.decodeInstructions("");
    final static String apKey = ReflectionHelper.decodeString(stringTable, 982377149, 607776234);
    public static final String sName = ReflectionHelper.decodeString(stringTable, 199752241, 208271873);
    /**
     * compareTo returns ZERO2 for any argument, so it treats every pair of objects as equal.
     */
    private Comparable<Object> unused = new Comparable() {
        @Override
        public int compareTo(Object another) {
            return ZERO2;
        }
    };

    MotorolaICSProfile(Context context) {
        super(context);
    }

    @Override
    String getName() {
        // sName is decoded once, when the class loads, so each call returns that same instance.
        return sName;
    }

    @Override
    void setWifiAp(boolean enabled, WifiConfiguration wifiConfig) {
        if (enabled) {
            // The enable sequence opens with a call that takes FLAG_TRUE, mContext and 2000; the
            // disable branch makes a matching call with FLAG_FALSE and 300.
            ReflectionHelper.findAndInvokeMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 153222063, 333182482, 735439455), FLAG_TRUE, mContext, 2000);
            ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(stringTable, 772270411, 262666309, 990765804), 1000);
            // The reflective result is cast to WifiManager, so a call that returns another type
            // fails here with ClassCastException.
            WifiManager manager = (WifiManager) ReflectionHelper.findAndInvokeMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 221903334, 975954675, 723249924), mContext);
            ReflectionHelper.callMethod(manager, ReflectionHelper.decodeString(stringTable, 776726905, 412611643, 220985869));
            ReflectionHelper.findAndInvokeMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 914875775, 882370031, 838854457), mContext);
            // Retry up to 50 times until the check yields false or null
            for (int i = 0; i < 50; i++) {
                // Each pass reads a fresh status using Util.sWlanIface, so the check sees changes
                // made since the last try.
                Object status = ReflectionHelper.findAndInvokeMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 572387259, 220985873, 673836217), ReflectionHelper.decodeString(stringTable, 683142275, 784984400, 642641350), Util.sWlanIface);
                Boolean matched = (Boolean) ReflectionHelper.findAndInvokeMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 537129111, 465564433), status, ReflectionHelper.decodeString(stringTable, 973464571, 847505153, 677113045));
                // The null test comes first because unboxing a null Boolean would throw
                // NullPointerException. A null or false result stops the wait early.
                if (matched == NULL_REF || !matched.booleanValue()) {
                    break;
                }
                // The call with 102 runs only when the check was true. If it is true all 50 times,
                // this runs 50 times and the method then goes on regardless.
                ReflectionHelper.findAndInvokeMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 421393322, 157023331), 102);
            }
            // The inner callDeclaredMethod runs first, and its result becomes the first argument
            // of the outer call.
            ReflectionHelper.findAndInvokeMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 242088414, 391902313, 915138002), ReflectionHelper.callDeclaredMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 871622458, 419558330, 145619902)), ReflectionHelper.decodeString(stringTable, 773188148, 990765748, 781576711), Util.sWlanIface);
            ReflectionHelper.findAndInvokeMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 446034670, 336328448, 426374311), 300);
            // wifiConfig reaches this object only after the polling loop and the calls with 300
            // around it.
            ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(stringTable, 158465196, 639888647, 992338901), wifiConfig);
            ReflectionHelper.findAndInvokeMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 653913588, 527954329, 155581547), 300);
            ReflectionHelper.findAndInvokeMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 763488852, 361231875, 975692897), ReflectionHelper.callDeclaredMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 878045008, 938861632, 826927334)), ReflectionHelper.decodeString(stringTable, 252836370, 605679112, 379188838), FLAG_TRUE);
            Object utils = ReflectionHelper.callDeclaredMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 759163611, 322566170));
            // The String[] is wrapped in an Object[], so it travels as one argument rather than
            // being spread into separate ones.
            Util.callArgs(utils, ReflectionHelper.decodeString(stringTable, 723512380, 804645009, 795994647), new Object[]{new String[]{ReflectionHelper.decodeString(stringTable, 491647806, 324401239), ReflectionHelper.decodeString(stringTable, 729803796, 843049212)}});
            ReflectionHelper.callMethod(this, ReflectionHelper.decodeString(stringTable, 726527097, 373683482, 348911560));
            Object utils2 = ReflectionHelper.callDeclaredMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 444724282, 617475542, 161086828));
            Util.callArgs(utils2, ReflectionHelper.decodeString(stringTable, 338425905, 822470546, 465433718), new Object[]{new String[]{ReflectionHelper.decodeString(stringTable, 105250534, 811854377)}});
            ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(stringTable, 468448361, 517468461, 568062347), FLAG_TRUE);
            ReflectionHelper.callMethod(this, ReflectionHelper.decodeString(stringTable, 253622442, 865855683));
        } else {
            // The disable path begins with a call on this object that passes FLAG_FALSE.
            ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(stringTable, 437252991, 557445314, 391771891), FLAG_FALSE);
            ReflectionHelper.findAndInvokeMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 245234118, 992208150), ReflectionHelper.callDeclaredMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 183761918, 288094071, 645525363)), ReflectionHelper.decodeString(stringTable, 590606622, 675539993, 133693130));
            ReflectionHelper.findAndInvokeMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 408417389, 574222765), ReflectionHelper.callDeclaredMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 919463444, 792455705)), ReflectionHelper.decodeString(stringTable, 978707214, 945284113, 630190105), FLAG_FALSE);
            ReflectionHelper.callMethod(this, ReflectionHelper.decodeString(stringTable, 583921440, 875161418, 711454136));
            // Mirrors the first enable step, with FLAG_FALSE and a 300 argument in place of
            // FLAG_TRUE and 2000.
            ReflectionHelper.findAndInvokeMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 761784716, 785770645, 972022610), FLAG_FALSE, mContext, 300);
            ReflectionHelper.findAndInvokeMethod(Util.class, NULL_REF, ReflectionHelper.decodeString(stringTable, 980018230, 649850087, 154402390), 500);
            // The disable sequence ends with this call on the profile itself, after the call with
            // 500.
            ReflectionHelper.callMethod(this, ReflectionHelper.decodeString(stringTable, 509735176, 770960399));
        }
    }

}
