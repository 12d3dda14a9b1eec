/*
 * Posted by Util$5.allow. It runs Util$5$1$1 through Util.safeRun with the toaster, so the
 * callback is told from inside that helper.
 */
package com.zendenia.wifihotspotdemo;

class Util$5$1 implements Runnable {
    final Util$5 outer;
    private final Toaster toaster;
    private final Util.Callback callback;

    Util$5$1(Util$5 owner, Toaster toaster, Util.Callback callback) {
        this.outer = owner;
        this.toaster = toaster;
        this.callback = callback;
    }

    @Override
    public void run() {
        Util.safeRun(this.toaster, new Util$5$1$1(this, this.callback));
    }
}
