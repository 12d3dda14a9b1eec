/*
 * Implements Toaster by storing the Context it is given and ignoring every message and length
 * passed to toast.
 */
package com.zendenia.wifihotspotdemo;

import android.content.Context;

class NonToaster implements Toaster {
    Context context;

    NonToaster(Context context) {
        this.context = context;
    }

    @Override
    public void toast(String msg, int length) {
        // Nothing happens.
    }

    @Override
    public Context getContext() {
        // Returns the Context stored by the constructor.
        return context;
    }
}
