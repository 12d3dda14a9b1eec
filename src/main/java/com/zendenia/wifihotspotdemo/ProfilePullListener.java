/*
 * Callback that a profile fills with the SSID, the password, their summaries and the connection
 * text; NullProfile never calls it.
 */
package com.zendenia.wifihotspotdemo;

interface ProfilePullListener {
    void setSsid(String SSID);

    void setPassword(String passphrase);

    void setSsidSummary(String apSsid);

    void setPasswordSummary(String password);

    void setApConnectionsText(String s);
}
