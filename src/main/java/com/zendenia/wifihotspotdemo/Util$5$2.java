/*
 * Posted by Util$5.dontAllow. It wraps Util$5$2$1 in Util.safeRun and passes the same toaster
 * inward, where the first branch reuses it.
 */
package com.zendenia.wifihotspotdemo;

import android.content.Context;

class Util$5$2 implements Runnable {
    final Util$5 outer;
    private final Toaster toaster;
    private final Context context;
    private final Util.Callback callback;

    Util$5$2(Util$5 owner, Toaster toaster, Context context, Util.Callback callback) {
        this.outer = owner;
        this.toaster = toaster;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        Util.safeRun(this.toaster, new Util$5$2$1(this, this.context, this.toaster, this.callback));
    }
}
