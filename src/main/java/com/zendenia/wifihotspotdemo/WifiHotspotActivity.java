/*
 * Shows the network name, the password, their summaries and the connection text that a profile
 * hands over. Each ProfilePullListener setter writes its string straight into one TextView of the
 * main layout, so the setters need onCreate to have set the content view first.
 */
package com.zendenia.wifihotspotdemo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class WifiHotspotActivity extends Activity implements ProfilePullListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

	public void setSsid(String SSID) {
		((TextView) findViewById(R.id.ssid)).setText(SSID);
	}

	public void setPassword(String passphrase) {
		((TextView) findViewById(R.id.password)).setText(passphrase);
	}

	public void setSsidSummary(String apSsid) {
		((TextView) findViewById(R.id.ssidSummary)).setText(apSsid);
	}

	public void setPasswordSummary(String password) {
		((TextView) findViewById(R.id.passwordSummary)).setText(password);
	}

	public void setApConnectionsText(String s) {
		((TextView) findViewById(R.id.apConnections)).setText(s);
	}
}
