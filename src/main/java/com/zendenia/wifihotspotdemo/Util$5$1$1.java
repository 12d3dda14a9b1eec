/*
 * Innermost step for an allowed license result: invokes one no-argument method, chosen by a
 * decoded name, on the wrapped callback.
 */
package com.zendenia.wifihotspotdemo;

class Util$5$1$1 implements Runnable {
    final Util$5$1 outer;
    private final Util.Callback callback;

    Util$5$1$1(Util$5$1 owner, Util.Callback callback) {
        this.outer = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        ReflectionHelper.callMethod(this.callback, ReflectionHelper.decodeString(Util.stringData, 247331373, 298320264));
    }
}
