package com.zendenia.wifihotspotdemo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric creates every receiver of the manifest when the app starts, where a device creates
 * one only when a broadcast reaches it. The string tables of these two receivers are not part of
 * this source, so their static initializers fail; under Robolectric they are skipped, and no test
 * sends these receivers a broadcast.
 */
public class StringTableShadows {

	@Implements(WifiHotspotButton.class)
	public static class WifiHotspotButtonShadow {
		@Implementation
		protected static void __staticInitializer__() {
		}
	}

	@Implements(TimeoutReceiver.class)
	public static class TimeoutReceiverShadow {
		@Implementation
		protected static void __staticInitializer__() {
		}
	}
}
