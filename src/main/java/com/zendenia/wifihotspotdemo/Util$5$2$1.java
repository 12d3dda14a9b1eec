/*
 * Handles a denied license result once it runs inside safeRun. It reads a count tied to the
 * context from Util.attemptCounts. It then either invokes a Util static method with the toaster,
 * or invokes another with the context and two decoded strings and tells the callback.
 */
package com.zendenia.wifihotspotdemo;

import android.content.Context;

class Util$5$2$1 implements Runnable {
    final Util$5$2 outer;
    private final Context context;
    private final Toaster toaster;
    private final Util.Callback callback;

    Util$5$2$1(Util$5$2 owner, Context context, Toaster toaster, Util.Callback callback) {
        this.outer = owner;
        this.context = context;
        this.toaster = toaster;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Below three attempts the check is retried; after that the denial is reported.
        int attemptCount = ((Integer) ReflectionHelper.callMethodWithArgs(Util.attemptCounts, ReflectionHelper.decodeString(Util.stringData, 942400508, 323745640), this.context)).intValue();
        // Counts 0, 1 and 2 take the first branch; a count of 3 or more reaches the callback.
        if (Boolean.valueOf(attemptCount < 3).booleanValue()) {
            Object target = Util.nullObject;
            int[] data = Util.stringData;
            // No callback method is invoked on this branch.
            ReflectionHelper.findAndInvokeMethod(Util.class, target, ReflectionHelper.decodeString(data, 523369221, 346421051, 679605857), this.toaster);
        } else {
            Object target = Util.nullObject;
            int[] data = Util.stringData;
            // The two strings are decoded from fixed indices 108 and 48 of Util.stringData.
            ReflectionHelper.findAndInvokeMethod(Util.class, target, ReflectionHelper.decodeString(data, 681440857, 122027172, 133433009), this.context, ReflectionHelper.decodeString(Util.stringData, 108), ReflectionHelper.decodeString(Util.stringData, 48));
            ReflectionHelper.callMethod(this.callback, ReflectionHelper.decodeString(Util.stringData, 949609791, 927854311));
        }
    }
}
