/*
 * Handles a report result without reading the response code. It takes a baseline int from a Util
 * static method given the context, and a second int from an Integer method given the response
 * line. When the second is larger, it reaches the user through the activity's UI thread or through
 * the toaster.
 */
package com.zendenia.wifihotspotdemo;

import android.content.Context;

class Util$18 implements Util.ReportCallback {
    private final Context context;
    private final Toaster toaster;

    Util$18(Context context, Toaster toaster) {
        this.context = context;
        this.toaster = toaster;
    }

    // Parses the response line as a number and, when it exceeds the locally stored one, notifies the user.
    @Override
    public void onResponse(int responseCode, String responseLine) {
        try {
            ReflectionHelper.callDeclaredMethod(Util.class, Util.nullObject, ReflectionHelper.decodeString(Util.stringData, 833354653, 989979382, 346420814));
            // The baseline is fetched before the line is converted, so if either call throws, the
            // comparison never runs.
            int storedValue = ((Integer) ReflectionHelper.findAndInvokeMethod(Util.class, Util.nullObject, ReflectionHelper.decodeString(Util.stringData, 235272718, 209719082, 663616319), this.context)).intValue();
            int responseValue = ((Integer) ReflectionHelper.findAndInvokeMethod(Integer.class, Util.nullObject, ReflectionHelper.decodeString(Util.stringData, 552077003, 901899562, 880147719), responseLine)).intValue();
            // Only a strictly larger value notifies
            if (responseValue > storedValue) {
                // An activity gets the UI-thread runnable; any other context falls back to the toaster
                if (this.context instanceof WifiHotspotActivity) {
                    WifiHotspotActivity activity = (WifiHotspotActivity) this.context;
                    activity.runOnUiThread(new Util$18$1(this, activity, storedValue, responseValue));
                } else {
                    // Two decoded strings and the int 1 are passed to a method on the toaster.
                    ReflectionHelper.callMethodWithArgs(this.toaster, ReflectionHelper.decodeString(Util.stringData, 162796160, 455471760, 475656679), ReflectionHelper.decodeString(Util.stringData, 483133711, 386397328, 284954377), 1);
                }
            }
        } catch (Exception e) {
            return;
        } finally {
            // Runs after the early return in the catch as well as after a normal finish.
            ReflectionHelper.callDeclaredMethod(Util.class, Util.nullObject, ReflectionHelper.decodeString(Util.stringData, 802023491, 796518678));
        }
    }

    /**
     * Errors from the report are ignored: there is no notice and no cleanup call.
     */
    @Override
    public void onError(Exception e) {
    }
}
