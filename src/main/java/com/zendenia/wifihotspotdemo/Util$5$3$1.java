/*
 * Handles a license error once it runs inside safeRun. At counts of 0 or 1 from
 * Util.attemptCounts, it invokes a Util static method with the toaster. From 2 upward, it takes a
 * string from the error code and tests it with three reflective calls, each given a decoded
 * argument. If all three return false, a Util static method gets the context and two decoded
 * strings, and the string goes to a one-argument callback method. If any returns true, a
 * no-argument callback method is invoked instead.
 */
package com.zendenia.wifihotspotdemo;

import android.content.Context;

import com.android.vending.licensing.LicenseCheckerCallback;

class Util$5$3$1 implements Runnable {
    final Util$5$3 outer;
    private final Context context;
    private final Toaster toaster;
    private final LicenseCheckerCallback.ApplicationErrorCode errCode;
    private final Util.Callback callback;

    Util$5$3$1(Util$5$3 owner, Context context, Toaster toaster, LicenseCheckerCallback.ApplicationErrorCode errCode, Util.Callback callback) {
        this.outer = owner;
        this.context = context;
        this.toaster = toaster;
        this.errCode = errCode;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Below two attempts the check is retried; after that the error is classified and reported.
        int attemptCount = ((Integer) ReflectionHelper.callMethodWithArgs(Util.attemptCounts, ReflectionHelper.decodeString(Util.stringData, 546172875, 212335031, 873719306), this.context)).intValue();
        // A count of exactly 2 already takes the reporting branch, one attempt sooner than the
        // denied path.
        if (Boolean.valueOf(attemptCount < 2).booleanValue()) {
            Object target = Util.nullObject;
            int[] data = Util.stringData;
            ReflectionHelper.findAndInvokeMethod(Util.class, target, ReflectionHelper.decodeString(data, 892724977, 782889831), this.toaster);
        } else {
            String errorDesc = (String) ReflectionHelper.callMethod(this.errCode, ReflectionHelper.decodeString(Util.stringData, 967699952, 961667940, 450228903));
            // The negated results are joined with &&, so evaluation stops at the first call that
            // returns true and the later calls are skipped.
            if (!Boolean.valueOf(((Boolean) ReflectionHelper.callMethodWithArgs(errorDesc, ReflectionHelper.decodeString(Util.stringData, 623504758, 277740233, 245891961), ReflectionHelper.decodeString(Util.stringData, 827844555, 777515941))).booleanValue()).booleanValue() && !Boolean.valueOf(((Boolean) ReflectionHelper.callMethodWithArgs(errorDesc, ReflectionHelper.decodeString(Util.stringData, 762049567, 837412628, 704899873), ReflectionHelper.decodeString(Util.stringData, 744879270, 217971843, 372899786))).booleanValue()).booleanValue() && !Boolean.valueOf(((Boolean) ReflectionHelper.callMethodWithArgs(errorDesc, ReflectionHelper.decodeString(Util.stringData, 347996299, 568323912, 257426241), ReflectionHelper.decodeString(Util.stringData, 678426303, 666758240, 381157302))).booleanValue()).booleanValue()) {
                Object target = Util.nullObject;
                int[] data = Util.stringData;
                // Uses indices 108 and 50; index 108 is also used by the denied path in
                // Util$5$2$1.
                ReflectionHelper.findAndInvokeMethod(Util.class, target, ReflectionHelper.decodeString(data, 676197890, 535558943), this.context, ReflectionHelper.decodeString(Util.stringData, 108), ReflectionHelper.decodeString(Util.stringData, 50));
                // The string taken from the error code is passed on unchanged.
                ReflectionHelper.callMethodWithArgs(this.callback, ReflectionHelper.decodeString(Util.stringData, 776727142, 313522252, 370800581), errorDesc);
            } else {
                ReflectionHelper.callMethod(this.callback, ReflectionHelper.decodeString(Util.stringData, 675016046, 637138833));
            }
        }
    }
}
