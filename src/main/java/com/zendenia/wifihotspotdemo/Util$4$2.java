/*
 * Posted by Util$4.onDenied. It runs Util$4$2$1 through Util.safeRun with the toaster, so the
 * callback is told from inside that helper.
 */
package com.zendenia.wifihotspotdemo;

class Util$4$2 implements Runnable {
    final Util$4 outer;
    private final Toaster toaster;
    private final Util.Callback callback;

    Util$4$2(Util$4 owner, Toaster toaster, Util.Callback callback) {
        this.outer = owner;
        this.toaster = toaster;
        this.callback = callback;
    }

    @Override
    public void run() {
        Util.safeRun(this.toaster, new Util$4$2$1(this, this.callback));
    }
}
