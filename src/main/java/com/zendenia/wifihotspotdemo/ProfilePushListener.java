/*
 * Callback for hotspot up and down events; the down event also carries a flag and a string.
 */
package com.zendenia.wifihotspotdemo;

interface ProfilePushListener {
    void hotspotUp();

    void hotspotDown(boolean unused, String connectedMacs);
}
