/*
 * Innermost step for an error result: invokes a one-argument method, chosen by a decoded name, on
 * the callback, passing the error message unchanged.
 */
package com.zendenia.wifihotspotdemo;

class Util$4$3$1 implements Runnable {
    final Util$4$3 outer;
    private final Util.Callback callback;
    private final String errMsg;

    Util$4$3$1(Util$4$3 owner, Util.Callback callback, String errMsg) {
        this.outer = owner;
        this.callback = callback;
        this.errMsg = errMsg;
    }

    @Override
    public void run() {
        ReflectionHelper.callMethodWithArgs(this.callback, ReflectionHelper.decodeString(Util.stringData, 896132823, 824177153), this.errMsg);
    }
}
