/*
 * Innermost step for a denied result: invokes one no-argument method, chosen by a decoded name, on
 * the callback.
 */
package com.zendenia.wifihotspotdemo;

class Util$4$2$1 implements Runnable {
    final Util$4$2 outer;
    private final Util.Callback callback;

    Util$4$2$1(Util$4$2 owner, Util.Callback callback) {
        this.outer = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        ReflectionHelper.callMethod(this.callback, ReflectionHelper.decodeString(Util.stringData, 760998622, 845672794));
    }
}
