/*
 * Gives a WifiProfile a decoded name and a setWifiAp that switches the access point through a
 * fixed chain of reflective calls. Each method name in the chain is rebuilt by
 * ReflectionHelper.decodeString from the shared INSTRUCTIONS table. It is then invoked either as a
 * static method on Util or on this object's own class hierarchy.
 */
package com.zendenia.wifihotspotdemo;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

public class GenericProfile extends WifiProfile {

	static final boolean TRUE_VALUE = true;
	static final int ONE = 1;
	static final int ZERO = 0;
	static final boolean FALSE_VALUE = false;
	// Receiver passed for static method calls
	static final Object STATIC_TARGET = null;
	/**
	 * Decoded once at class load; every decodeString call in this class indexes into this table.
	 */
	private static final int[] INSTRUCTIONS = ReflectionHelper.decodeInstructions("");
	static final String DECODED_TEXT = ReflectionHelper.decodeString(INSTRUCTIONS, 333706770, 737405453);
	public static final String sName = ReflectionHelper.decodeString(INSTRUCTIONS, 383251630, 227932502);
	private Comparable<Object> __unused = new Comparable<Object>() {
		@Override
		public int compareTo(Object o) {
			return 0;
		}
	};
	
	GenericProfile(Context context) {
		super(context);
	}

	@Override
 String getName() {
		return sName;
	}
	
	@Override
 void setWifiAp(boolean enabled, WifiConfiguration wifiConfig) {
		if (enabled) {
			// STATIC_TARGET is null because the Util method is static; the boxed true and 3000
			// pass tryFindMethod's Boolean-to-boolean and Integer-to-int or long rules.
			ReflectionHelper.findAndInvokeMethod(Util.class, STATIC_TARGET, ReflectionHelper.decodeString(INSTRUCTIONS, 418902952, 680913856, 211679713), TRUE_VALUE, mContext, 3000);
			
			ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(INSTRUCTIONS, 625733033, 207354351, 482996739), 1500);
			
			// The cast needs the Util method to return a WifiManager; any other return type throws
			// ClassCastException here.
			WifiManager wifiManager = (WifiManager) ReflectionHelper.findAndInvokeMethod(Util.class, STATIC_TARGET, ReflectionHelper.decodeString(INSTRUCTIONS, 705424232, 846849779, 194378418), mContext);
			ReflectionHelper.callMethod(wifiManager, ReflectionHelper.decodeString(INSTRUCTIONS, 468841019, 659811557));
			
			ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(INSTRUCTIONS, 943318144, 513929445, 857204510), wifiConfig);
		} else {
			ReflectionHelper.callMethod(this, ReflectionHelper.decodeString(INSTRUCTIONS, 752478784, 840427403, 573960085));
			
			ReflectionHelper.findAndInvokeMethod(Util.class, STATIC_TARGET, ReflectionHelper.decodeString(INSTRUCTIONS, 102235416, 613805686), 2000);
			
			ReflectionHelper.findAndInvokeMethod(Util.class, STATIC_TARGET, ReflectionHelper.decodeString(INSTRUCTIONS, 217578060, 990765689, 964158479), FALSE_VALUE, mContext, 300);
		}
	}
	
}
