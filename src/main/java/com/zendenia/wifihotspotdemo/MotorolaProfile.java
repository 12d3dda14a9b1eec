/*
 * Gives a WifiProfile a decoded name, a decoded getICSUpgradeName and a shorter setWifiAp than
 * GenericProfile. Enabling makes one static Util call with false, the context and 1000, then
 * passes wifiConfig to a method found on this object's class hierarchy. Disabling makes its own
 * call first and the Util call after it.
 */
package com.zendenia.wifihotspotdemo;

import android.content.Context;
import android.net.wifi.WifiConfiguration;

public class MotorolaProfile extends WifiProfile {

	static final boolean TRUE_VALUE = true;
	static final int ONE = 1;
	static final boolean FALSE_VALUE = false;
	static final int ZERO = 0;
	// Receiver passed for static method calls
	static final Object STATIC_TARGET = null;
	private static final int[] INSTRUCTIONS = ReflectionHelper.decodeInstructions("");
	static final String DECODED_TEXT = ReflectionHelper.decodeString(INSTRUCTIONS, 873588215, 197786145);
	public static final String sName = ReflectionHelper.decodeString(INSTRUCTIONS, 702278439, 584052409);
	private Comparable<Object> __unused = new Comparable<Object>() {
		@Override
		public int compareTo(Object o) {
			return 0;
		}
	};
	
	MotorolaProfile(Context context) {
		super(context);
	}

	@Override
 String getName() {
		return sName;
	}

	@Override
 String getICSUpgradeName() {
		// Rebuilt on each call rather than stored, so every call decodes from INSTRUCTIONS again
		// through the thread's shared buffer.
		return ReflectionHelper.decodeString(INSTRUCTIONS, 212466134, 639626508, 576057106);
	}
	
	@Override
 void setWifiAp(boolean enabled, WifiConfiguration wifiConfig) {
		if (enabled) {
			ReflectionHelper.findAndInvokeMethod(Util.class, STATIC_TARGET, ReflectionHelper.decodeString(INSTRUCTIONS, 139066402, 167115525, 734128752), FALSE_VALUE, mContext, 1000);
			// callMethodWithArgs searches the runtime class and then each superclass, so the
			// target may be declared in WifiProfile.
			ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(INSTRUCTIONS, 700050305, 533590065, 748808728), wifiConfig);
		} else {
			ReflectionHelper.callMethod(this, ReflectionHelper.decodeString(INSTRUCTIONS, 104725820, 449966761, 617868802));
			ReflectionHelper.findAndInvokeMethod(Util.class, STATIC_TARGET, ReflectionHelper.decodeString(INSTRUCTIONS, 996008600, 598470298), FALSE_VALUE, mContext, 300);
		}
	}
	
}
