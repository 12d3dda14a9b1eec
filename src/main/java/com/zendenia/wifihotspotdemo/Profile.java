package com.zendenia.wifihotspotdemo;

import android.content.Context;
import android.net.wifi.WifiConfiguration;

public abstract class Profile {

	protected Context mContext;

	Profile(Context context) {
		mContext = context;
	}

	abstract String getName();

	abstract void setWifiAp(boolean enable, WifiConfiguration config);

	abstract void updateApConnectionsText(ProfilePullListener listener);

	abstract void updateSsid(String SSID, ProfilePullListener listener);

	abstract void updatePassword(String passphrase, ProfilePullListener listener);

	abstract void resetConnectedBytes();

	abstract void wifiApAsyncSleep(boolean enable, boolean wasWifiEnabled);

	boolean isNull() {
		return false;
	}

	String getSoftApInterface() {
		return Util.sSoftApIface;
	}

	// The access point's state (0 to 4 before ICS, 10 to 14 from it on) as the button shows it:
	// 100 on, 101 off (also after a failure), the state itself while it changes
	int getHotspotState(int hotspotState) {
		switch (hotspotState % 10) {
		case 3:
			return 100;
		case 1:
		case 4:
			return 101;
		default:
			return hotspotState;
		}
	}

	// The profile that takes over on ICS; none by default
	String getICSUpgradeName() {
		return null;
	}
}
