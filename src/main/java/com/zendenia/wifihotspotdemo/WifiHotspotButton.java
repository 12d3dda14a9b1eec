/*
 * Widget provider that points each widget's imageView1 at a PendingIntent for
 * WifiHotspotButtonService, and picks one of three button drawables from a state code. onUpdate
 * builds the views for each widget. onReceive and the WifiManager overload of updateIcon both read
 * a state, map it through getButtonIconResource, and pass the resulting resource to an icon-update
 * step. Every platform and Util call goes through ReflectionHelper, using names that decodeString
 * reads from the shared stringTable.
 */
package com.zendenia.wifihotspotdemo;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.widget.RemoteViews;

public class WifiHotspotButton extends AppWidgetProvider {
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		// Each widget id gets its own Intent, PendingIntent and RemoteViews. An empty id array
		// updates nothing.
		for (int appWidgetId: appWidgetIds) {
			Intent intent = new Intent(context, WifiHotspotButtonService.class);
			// The receiver is null, so this invokes a static PendingIntent method with the
			// arguments context, 0, intent and 0.
			PendingIntent pendingIntent = (PendingIntent)ReflectionHelper.findAndInvokeMethod(PendingIntent.class, null,
					ReflectionHelper.decodeString(stringTable, 970056485, 292943722), context, 0, intent, 0);
			
			String packageName = (String)ReflectionHelper.callMethod(context, ReflectionHelper.decodeString(stringTable, 512880880, 522842221, 249690323));
			RemoteViews views = new RemoteViews(packageName, R.layout.wifi_appwidget);
			ReflectionHelper.callMethodWithArgs(views, ReflectionHelper.decodeString(stringTable, 676195415, 180091561, 879355472), R.id.imageView1, pendingIntent);
			ReflectionHelper.callMethodWithArgs(appWidgetManager, ReflectionHelper.decodeString(stringTable, 612757068, 415364041, 969139142), appWidgetId, views);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The base provider handles the broadcast first, including its own update dispatch, before
		// the decoded action comparison below.
		super.onReceive(context, intent);

		String action = (String)ReflectionHelper.callMethod(intent, ReflectionHelper.decodeString(stringTable, 122158350, 435548954, 941221035));
		if ((Boolean)ReflectionHelper.callMethodWithArgs(action, ReflectionHelper.decodeString(stringTable, 499773725, 872015587), ReflectionHelper.decodeString(stringTable, 283113604, 348649068, 891676329))) {
			// Reads an int from the intent under a decoded key, passing 0 as the final argument.
			int mWifiState = (Integer)ReflectionHelper.callMethodWithArgs(intent, ReflectionHelper.decodeString(stringTable, 343144198, 119143736, 596373374), 
					ReflectionHelper.decodeString(stringTable, 994436015, 489550192, 350745998), 0);
			int resId = getButtonIconResource(context, mWifiState);
			// Invoked by name on this instance with the context and the chosen drawable id.
			ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(stringTable, 521662716, 495317662), context, resId);
		}
	}
	
	static int getButtonIconResource(Context context, int wifiManagerState) {
		int state = (Integer)ReflectionHelper.findAndInvokeMethod(Util.class, null,
				ReflectionHelper.decodeString(stringTable, 422048984, 283637686, 716958755), wifiManagerState);
		Boolean flag = (Boolean)ReflectionHelper.findAndInvokeMethod(Util.class, null,
				ReflectionHelper.decodeString(stringTable, 693365858, 464384981), context);
		// Promotion only happens when the Util flag is true. For example, flag true and state 101
		// becomes 100 and yields wifi_button_on; with the flag false it stays 101 and yields
		// wifi_button. The Boolean is unboxed here, so the Util call must not return null.
		if (flag.booleanValue() && state == 101) {
			state = 100;
		}
		// 100 shows the "on" icon, 101 the plain icon, anything else the changing icon
		return state == 100 ? R.drawable.wifi_button_on
				: state == 101 ? R.drawable.wifi_button
				: R.drawable.wifi_button_change;
	}

	public static void updateIcon(Context context, WifiManager wifiManager) {
		try {
			// This Util call and the one in the finally block bracket the state read, so the
			// closing call runs on success and on failure alike.
			ReflectionHelper.callDeclaredMethod(Util.class, null, ReflectionHelper.decodeString(stringTable, 982770360, 285997361));
			int apState = (Integer)ReflectionHelper.findAndInvokeMethod(Util.class, null,
					ReflectionHelper.decodeString(stringTable, 789572150, 619834776, 260307456),
					wifiManager, ReflectionHelper.decodeString(stringTable, 307492570, 891020665, 308279465));
			int resId = (Integer)ReflectionHelper.findAndInvokeMethod(WifiHotspotButton.class, null,
					ReflectionHelper.decodeString(stringTable, 152960125, 665447880, 982246566), context, apState);
			ReflectionHelper.findAndInvokeMethod(WifiHotspotButton.class, null,
					ReflectionHelper.decodeString(stringTable, 363722529, 403174578, 175110935), context, resId);
		} catch (Exception e) {
			// Any failure in lookup, invocation or casting ends the update silently, and the icon
			// keeps its previous drawable.
			return;
		} finally {
			ReflectionHelper.callDeclaredMethod(Util.class, null, ReflectionHelper.decodeString(stringTable, 763226435, 103284137, 705686776));
		}
	}

	/**
	 * Unlike onUpdate, which addresses widgets by id, this pushes the views to a ComponentName
	 * built from a string obtained from this class.
	 */
	public static void updateIcon(Context context, int iconId) {
		String packageName = (String)ReflectionHelper.callMethod(context, ReflectionHelper.decodeString(stringTable, 797043271, 243136756, 712895695));
		RemoteViews views = new RemoteViews(packageName, R.layout.wifi_appwidget);
		ReflectionHelper.callMethodWithArgs(views, ReflectionHelper.decodeString(stringTable, 333314083, 385610945, 689827238), R.id.imageView1, iconId);
		
		AppWidgetManager manager = (AppWidgetManager)ReflectionHelper.findAndInvokeMethod(AppWidgetManager.class, null, ReflectionHelper.decodeString(stringTable, 430044527, 624684412, 932308025), context);
		String className = (String)ReflectionHelper.callMethod(WifiHotspotButton.class, ReflectionHelper.decodeString(stringTable, 681569805, 651947217, 194771508));
		ComponentName thisWidget = new ComponentName(context, className);
		ReflectionHelper.callMethodWithArgs(manager, ReflectionHelper.decodeString(stringTable, 455602932, 833873842, 815786530), thisWidget, views);
	}

	/**
	 * Built once when the class is initialised and read by every decodeString call in this class.
	 */
	private static final int[] stringTable = ReflectionHelper.decodeInstructions("");
	private Comparable<Object> unusedComparator = new Comparable<Object>() {
		@Override
		public int compareTo(Object o) {
			return 0;
		}
	};

}
