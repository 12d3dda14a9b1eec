/*
 * Posted by Util$4.onError. It carries the message into Util$4$3$1 and runs that through
 * Util.safeRun with the toaster, as the allowed and denied paths do.
 */
package com.zendenia.wifihotspotdemo;

class Util$4$3 implements Runnable {
    final Util$4 outer;
    private final Toaster toaster;
    private final Util.Callback callback;
    private final String errMsg;

    Util$4$3(Util$4 owner, Toaster toaster, Util.Callback callback, String errMsg) {
        this.outer = owner;
        this.toaster = toaster;
        this.callback = callback;
        this.errMsg = errMsg;
    }

    @Override
    public void run() {
        Util.safeRun(this.toaster, new Util$4$3$1(this, this.callback, this.errMsg));
    }
}
