package com.zendenia.wifihotspotdemo;

import android.content.Context;
import android.os.Handler;

import com.android.vending.licensing.Obfuscator;

/**
 * Every outcome is posted to the handler, so follow-up work runs on the handler's thread. Each
 * outcome is then wrapped in Util.safeRun.
 */
class Util$4 implements Util.Callback {
    private final Handler handler;
    private final Toaster toaster;
    private final Context context;
    private final Obfuscator obfuscator;
    private final Util.Callback callback;

    Util$4(Handler handler, Toaster toaster, Context context, Obfuscator obfuscator, Util.Callback callback) {
        this.handler = handler;
        this.toaster = toaster;
        this.context = context;
        this.obfuscator = obfuscator;
        this.callback = callback;
    }

    @Override
    public void onAllowed() {
        this.handler.post(new Util$4$1(this, this.toaster, this.context, this.obfuscator, this.callback));
    }

    @Override
    public void onDenied() {
        this.handler.post(new Util$4$2(this, this.toaster, this.callback));
    }

    @Override
    public void onError(String errMsg) {
        this.handler.post(new Util$4$3(this, this.toaster, this.callback, errMsg));
    }
}
