package com.zendenia.wifihotspotdemo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
