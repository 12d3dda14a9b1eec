package com.zendenia.wifihotspotdemo;

/**
 * Runs on the UI thread with the two values captured when the response was handled.
 */
class Util$18$1 implements Runnable {
    final Util$18 outer;
    private final WifiHotspotActivity activity;
    private final int storedValue;
    private final int responseValue;

    Util$18$1(Util$18 owner, WifiHotspotActivity activity, int storedValue, int responseValue) {
        this.outer = owner;
        this.activity = activity;
        this.storedValue = storedValue;
        this.responseValue = responseValue;
    }

    @Override
    public void run() {
        // The two calls run in order, and any exception ends the run without notice.
        try {
            Object target = Util.nullObject;
            int[] data = Util.stringData;
            ReflectionHelper.callDeclaredMethod(Util.class, target, ReflectionHelper.decodeString(data, 307891014, 169212780, 255588611));
            target = Util.nullObject;
            data = Util.stringData;
            ReflectionHelper.findAndInvokeMethod(Util.class, target, ReflectionHelper.decodeString(data, 363465851, 298711229, 392563617), this.activity, this.storedValue, this.responseValue);
        } catch (Exception e) {
            return;
        } finally {
            // This runs on both paths, including after the return in the catch.
            Object target = Util.nullObject;
            int[] data = Util.stringData;
            ReflectionHelper.callDeclaredMethod(Util.class, target, ReflectionHelper.decodeString(data, 609873643, 562687861, 499773851));
        }
    }
}
