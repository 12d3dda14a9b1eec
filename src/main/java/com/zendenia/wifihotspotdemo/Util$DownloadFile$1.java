package com.zendenia.wifihotspotdemo;

import android.content.DialogInterface;

class Util$DownloadFile$1 implements DialogInterface.OnDismissListener {
    final Util.DownloadFile outer;

    Util$DownloadFile$1(Util.DownloadFile file) {
        this.outer = file;
    }

    // Marks the download as cancelled once its dialog is dismissed.
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any dismissal counts as cancelled, not only an explicit cancel.
        this.outer.cancelled = true;
    }
}
