/*
 * Runnable posted by Util$4.onAllowed. It does no work itself: it passes the preference-writing
 * step Util$4$1$1 to Util.safeRun with the toaster, so that step runs inside that helper.
 */
package com.zendenia.wifihotspotdemo;

import android.content.Context;

import com.android.vending.licensing.Obfuscator;

class Util$4$1 implements Runnable {
    final Util$4 outer;
    private final Toaster toaster;
    private final Context context;
    private final Obfuscator obfuscator;
    private final Util.Callback callback;

    Util$4$1(Util$4 owner, Toaster toaster, Context context, Obfuscator obfuscator, Util.Callback callback) {
        this.outer = owner;
        this.toaster = toaster;
        this.context = context;
        this.obfuscator = obfuscator;
        this.callback = callback;
    }

    @Override
    public void run() {
        Util.safeRun(this.toaster, new Util$4$1$1(this, this.context, this.obfuscator, this.callback));
    }
}
