/*
 * Connects the licensing library's LicenseCheckerCallback to Util.Callback. Each of its three
 * results is posted to the Handler instead of being handled on the thread that delivered it. The
 * context is used only by the denied and error paths, which check per-context attempt counts
 * before deciding what the callback hears.
 */
package com.zendenia.wifihotspotdemo;

import android.content.Context;
import android.os.Handler;

import com.android.vending.licensing.LicenseCheckerCallback;

class Util$5 implements LicenseCheckerCallback {
    private final Handler handler;
    private final Toaster toaster;
    private final Util.Callback callback;
    private final Context context;

    Util$5(Handler handler, Toaster toaster, Util.Callback callback, Context context) {
        this.handler = handler;
        this.toaster = toaster;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void allow() {
        this.handler.post(new Util$5$1(this, this.toaster, this.callback));
    }

    @Override
    public void dontAllow() {
        this.handler.post(new Util$5$2(this, this.toaster, this.context, this.callback));
    }

    @Override
    public void applicationError(LicenseCheckerCallback.ApplicationErrorCode errCode) {
        this.handler.post(new Util$5$3(this, this.toaster, this.context, errCode, this.callback));
    }
}
