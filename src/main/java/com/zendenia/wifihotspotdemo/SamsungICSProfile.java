/*
 * Implements a WifiProfile whose hotspot control is done entirely through name-based reflection.
 * setWifiAp runs one of two fixed call sequences, one to switch on and one to switch off. Each
 * sequence mixes calls on Util members, calls on this profile and, when switching on, a call on a
 * WifiManager. Every method name and string argument comes from stringTable through decodeString.
 * getName and getSoftApInterface return values read from the same table, and the context given to
 * the constructor is later read as the inherited mContext.
 */
package com.zendenia.wifihotspotdemo;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

public class SamsungICSProfile extends WifiProfile {

	/**
	 * Static initializers run in textual order, so this table must stay declared above sName and
	 * the other static strings that decode from it.
	 */
	private static final int[] stringTable = ReflectionHelper.decodeInstructions("");

	static final int ZERO_VALUE = 0;
	static final int ONE_VALUE = 1;
	static final boolean FLAG_ON = true;
	static final boolean FLAG_OFF = false;
	/**
	 * Passed as the receiver argument to every findAndInvokeMethod and callDeclaredMethod call
	 * made against Util.class.
	 */
	static final Object NO_OBJECT = null;

	private Comparable<Object> __unused;

	static final String unusedLabel = ReflectionHelper.decodeString(stringTable, 393737284, 477884872);
	/**
	 * Computed once when the class is initialized. getSoftApInterface, by contrast, decodes its
	 * value on every call.
	 */
	public static final String sName = ReflectionHelper.decodeString(stringTable, 256374909, 440005400);

	{
		__unused = new Comparable<Object>() {
			@Override
			public int compareTo(Object another) {
				return ZERO_VALUE;
			}
		};
	}

	/**
	 * The context goes to WifiProfile, and setWifiAp later reads it back as mContext, so it must
	 * be non-null before the hotspot is toggled.
	 */
	public SamsungICSProfile(Context context) {
		super(context);
	}

	@Override
	String getName() {
		return sName;
	}

	// Switches the hotspot on or off through a fixed sequence of reflective calls.
	@Override
	void setWifiAp(boolean wifiApState, WifiConfiguration wifiConfig) {
		// True runs the longer enabling sequence. False runs the disabling sequence, which never
		// reads wifiConfig.
		if (wifiApState) {
			// Takes a flag, the context and a number. The off branch makes a call of the same
			// shape with FLAG_OFF and 300.
			ReflectionHelper.findAndInvokeMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 119405702, 569503568),
					FLAG_ON, mContext, 2000);
			ReflectionHelper.findAndInvokeMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 194509441, 423097253, 987226866),
					500);
			ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(stringTable, 223082958, 838330179, 260700364),
					1000);
			// The cast fails with ClassCastException if the named Util method returns anything
			// other than a WifiManager. The next step depends on this object.
			WifiManager wifiManager = (WifiManager) ReflectionHelper.findAndInvokeMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 359527902, 195164777, 274069635),
					mContext);
			ReflectionHelper.callMethod(wifiManager, ReflectionHelper.decodeString(stringTable, 204339786, 717089504, 226753023));
			ReflectionHelper.findAndInvokeMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 690875457, 687467521, 311424921),
					mContext);
			ReflectionHelper.findAndInvokeMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 816048282, 231733584, 854189791),
					2000);
			// The only place wifiConfig is used; it is handed unchanged to a method on this
			// profile.
			ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(stringTable, 512750004, 128449777, 193985162),
					wifiConfig);
			ReflectionHelper.findAndInvokeMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 730982988, 199096860, 449835934),
					300);
			// The inner callDeclaredMethod runs first, and its result becomes the first argument,
			// followed by a decoded string and FLAG_ON. The off branch repeats this shape with
			// FLAG_OFF.
			ReflectionHelper.findAndInvokeMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 896656980, 518386002, 149814429),
					ReflectionHelper.callDeclaredMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 746318572, 233437600, 371062127)),
					ReflectionHelper.decodeString(stringTable, 694545562, 443937502, 784460279),
					FLAG_ON);
			// The outer Object[] holds one element, the String[] of four decoded strings, so the
			// whole array travels as a single argument rather than as four.
			Util.callArgs(
					ReflectionHelper.callDeclaredMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 547221792, 426898258, 254277910)),
					ReflectionHelper
							.decodeString(stringTable, 829417676, 810936333, 811592027),
					new Object[]{new String[]{ReflectionHelper.decodeString(stringTable, 702803110, 367654598),
							ReflectionHelper.decodeString(stringTable, 685501780, 776989318, 757852975),
							ReflectionHelper.decodeString(stringTable, 944366956, 783018588),
							ReflectionHelper.decodeString(stringTable, 57)}});
			ReflectionHelper.findAndInvokeMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 855238511, 773319159),
					500);
			ReflectionHelper.callMethod(this, ReflectionHelper.decodeString(stringTable, 810150307, 717089450, 984736893));
			ReflectionHelper.findAndInvokeMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 636218870, 316667592, 681307142),
					500);
			// Same shape as the earlier callArgs step, but the wrapped String[] holds a single
			// decoded string.
			Util.callArgs(
					ReflectionHelper.callDeclaredMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 653389411, 562688153, 641068755)),
					ReflectionHelper
							.decodeString(stringTable, 879749063, 916710944, 266467861),
					new Object[]{new String[]{ReflectionHelper.decodeString(stringTable, 296745272, 339343230, 360314594)}});
			ReflectionHelper.findAndInvokeMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 257161837, 337114668, 757590462),
					500);
			// Called on this profile with FLAG_ON. The off branch opens with a same-shaped call on
			// this profile using FLAG_OFF.
			ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(stringTable, 471200800, 525070527, 592834695),
					FLAG_ON);
			ReflectionHelper.callMethod(this, ReflectionHelper.decodeString(stringTable, 160431470, 911599054, 779610897));
		} else {
			ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(stringTable, 496890757, 270006438, 404354656),
					FLAG_OFF);
			ReflectionHelper.findAndInvokeMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 828500020, 133299301),
					500);
			// Unlike the similar call that follows it, this one passes no boolean, only the inner
			// call's result and one decoded string.
			ReflectionHelper.findAndInvokeMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 827451852, 841082733, 397931829),
					ReflectionHelper.callDeclaredMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 111935267, 172096510, 168689016)),
					ReflectionHelper.decodeString(stringTable, 481555508, 853141265, 132251297));
			ReflectionHelper.findAndInvokeMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 838854935, 445641456, 111803645),
					500);
			ReflectionHelper.findAndInvokeMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 261618387, 471855636, 439481084),
					ReflectionHelper.callDeclaredMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 849864400, 386004452, 434631930)),
					ReflectionHelper.decodeString(stringTable, 821421978, 357561744, 923789111),
					FLAG_OFF);
			ReflectionHelper
					.findAndInvokeMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 250477216, 650767599), 500);
			ReflectionHelper.callMethod(this, ReflectionHelper.decodeString(stringTable, 730590210, 405665455));
			ReflectionHelper.findAndInvokeMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 817358992, 832694322),
					500);
			ReflectionHelper.findAndInvokeMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 200146134, 820766665, 484831696),
					FLAG_OFF, mContext, 300);
			ReflectionHelper.findAndInvokeMethod(Util.class, NO_OBJECT, ReflectionHelper.decodeString(stringTable, 548139457, 889185748),
					500);
			// Like the on branch, the sequence ends with a no-argument call on this profile.
			ReflectionHelper.callMethod(this, ReflectionHelper.decodeString(stringTable, 114687860, 271054952, 115080363));
		}
	}

	@Override
	String getSoftApInterface() {
		// Decodes anew on each call instead of caching the result the way sName does.
		return ReflectionHelper.decodeString(stringTable, 381024139, 703195940, 271841688);
	}
}
