/*
 * Runnable that Util$18 hands to the activity's runOnUiThread. It invokes two Util static methods,
 * chosen by decoded names. The second also gets the activity and the stored and response values
 * captured at construction.
 */
package com.zendenia.wifihotspotdemo;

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
        // Any exception ends the run without notice
        try {
            ReflectionHelper.callDeclaredMethod(Util.class, Util.nullObject, ReflectionHelper.decodeString(Util.stringData, 307891014, 169212780, 255588611));
            ReflectionHelper.findAndInvokeMethod(Util.class, Util.nullObject, ReflectionHelper.decodeString(Util.stringData, 363465851, 298711229, 392563617), this.activity, this.storedValue, this.responseValue);
        } catch (Exception e) {
            return;
        } finally {
            // This step runs on every exit, including the early return in the catch, so a failure
            // in either call above does not skip it.
            ReflectionHelper.callDeclaredMethod(Util.class, Util.nullObject, ReflectionHelper.decodeString(Util.stringData, 609873643, 562687861, 499773851));
        }
    }
}
