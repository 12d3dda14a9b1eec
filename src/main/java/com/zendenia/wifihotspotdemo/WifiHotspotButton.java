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

		for (int appWidgetId: appWidgetIds) {
			Intent intent = new Intent(context, WifiHotspotButtonService.class);
			PendingIntent pendingIntent = (PendingIntent)ReflectionCaller.invokeStaticWithArgs(PendingIntent.class, null,
					ReflectionCaller.decode(keyIndices, 970056485, 292943722), context, 0, intent, 0);
			
			String packageName = (String)ReflectionCaller.invoke(context, ReflectionCaller.decode(keyIndices, 512880880, 522842221, 249690323));
			RemoteViews views = new RemoteViews(packageName, R.layout.wifi_appwidget);
			ReflectionCaller.invokeWithArgs(views, ReflectionCaller.decode(keyIndices, 676195415, 180091561, 879355472), R.id.imageView1, pendingIntent);
			ReflectionCaller.invokeWithArgs(appWidgetManager, ReflectionCaller.decode(keyIndices, 612757068, 415364041, 969139142), appWidgetId, views);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);

		String action = (String)ReflectionCaller.invoke(intent, ReflectionCaller.decode(keyIndices, 122158350, 435548954, 941221035));
		if ((Boolean)ReflectionCaller.invokeWithArgs(action, ReflectionCaller.decode(keyIndices, 499773725, 872015587), ReflectionCaller.decode(keyIndices, 283113604, 348649068, 891676329))) {
			int mWifiState = (Integer)ReflectionCaller.invokeWithArgs(intent, ReflectionCaller.decode(keyIndices, 343144198, 119143736, 596373374), 
					ReflectionCaller.decode(keyIndices, 994436015, 489550192, 350745998), 0);
			int resId = getButtonIconResource(context, mWifiState);
			ReflectionCaller.invokeWithArgs(this, ReflectionCaller.decode(keyIndices, 521662716, 495317662), context, resId);
		}
	}
	
	static int getButtonIconResource(Context context, int wifiManagerState) {
		int state = (Integer)ReflectionCaller.invokeStaticWithArgs(Util.class, null,
				ReflectionCaller.decode(keyIndices, 422048984, 283637686, 716958755), wifiManagerState);
		Boolean flag = (Boolean)ReflectionCaller.invokeStaticWithArgs(Util.class, null,
				ReflectionCaller.decode(keyIndices, 693365858, 464384981), context);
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
			ReflectionCaller.invokeStatic(Util.class, null, ReflectionCaller.decode(keyIndices, 982770360, 285997361));
			int apState = (Integer)ReflectionCaller.invokeStaticWithArgs(Util.class, null,
					ReflectionCaller.decode(keyIndices, 789572150, 619834776, 260307456),
					wifiManager, ReflectionCaller.decode(keyIndices, 307492570, 891020665, 308279465));
			int resId = (Integer)ReflectionCaller.invokeStaticWithArgs(WifiHotspotButton.class, null,
					ReflectionCaller.decode(keyIndices, 152960125, 665447880, 982246566), context, apState);
			ReflectionCaller.invokeStaticWithArgs(WifiHotspotButton.class, null,
					ReflectionCaller.decode(keyIndices, 363722529, 403174578, 175110935), context, resId);
		} catch (Exception e) {
			return;
		} finally {
			ReflectionCaller.invokeStatic(Util.class, null, ReflectionCaller.decode(keyIndices, 763226435, 103284137, 705686776));
		}
	}

	public static void updateIcon(Context context, int iconId) {
		String packageName = (String)ReflectionCaller.invoke(context, ReflectionCaller.decode(keyIndices, 797043271, 243136756, 712895695));
		RemoteViews views = new RemoteViews(packageName, R.layout.wifi_appwidget);
		ReflectionCaller.invokeWithArgs(views, ReflectionCaller.decode(keyIndices, 333314083, 385610945, 689827238), R.id.imageView1, iconId);
		
		AppWidgetManager manager = (AppWidgetManager)ReflectionCaller.invokeStaticWithArgs(AppWidgetManager.class, null, ReflectionCaller.decode(keyIndices, 430044527, 624684412, 932308025), context);
		String className = (String)ReflectionCaller.invoke(WifiHotspotButton.class, ReflectionCaller.decode(keyIndices, 681569805, 651947217, 194771508));
		ComponentName thisWidget = new ComponentName(context, className);
		ReflectionCaller.invokeWithArgs(manager, ReflectionCaller.decode(keyIndices, 455602932, 833873842, 815786530), thisWidget, views);
	}

	private static final int[] keyIndices = ReflectionCaller.loadKeys("");
	private Comparable<Object> intVar = new Comparable<Object>() {
		@Override
		public int compareTo(Object o) {
			return 0;
		}
	};

}
