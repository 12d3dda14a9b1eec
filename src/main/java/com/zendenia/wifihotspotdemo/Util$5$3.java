/*
 * Posted by Util$5.applicationError. It keeps the ApplicationErrorCode from the license checker
 * and hands it, with the context, toaster and callback, to Util$5$3$1 run through Util.safeRun. No
 * other work happens here, so the callback hears about the error only after the handler runs this.
 */
package com.zendenia.wifihotspotdemo;

import android.content.Context;

import com.android.vending.licensing.LicenseCheckerCallback;

class Util$5$3 implements Runnable {
    final Util$5 outer;
    private final Toaster toaster;
    private final Context context;
    private final LicenseCheckerCallback.ApplicationErrorCode errCode;
    private final Util.Callback callback;

    Util$5$3(Util$5 owner, Toaster toaster, Context context, LicenseCheckerCallback.ApplicationErrorCode errCode, Util.Callback callback) {
        this.outer = owner;
        this.toaster = toaster;
        this.context = context;
        this.errCode = errCode;
        this.callback = callback;
    }

    @Override
    public void run() {
        Util.safeRun(this.toaster, new Util$5$3$1(this, this.context, this.toaster, this.errCode, this.callback));
    }
}
