/*
 * Contract for showing a message for a duration and supplying a Context.
 */
package com.zendenia.wifihotspotdemo;

import android.content.Context;

interface Toaster {
  void toast(String message, int duration);
  Context getContext();
}
