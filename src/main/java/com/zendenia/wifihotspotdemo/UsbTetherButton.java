/*
 * Gives each home-screen widget of this provider a tap action that starts UsbTetherButtonService.
 * On every update the widget's views are rebuilt from the wifi_appwidget layout, and the tap
 * action is set on its image.
 */
package com.zendenia.wifihotspotdemo;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class UsbTetherButton extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		for (int appWidgetId: appWidgetIds) {
			Intent intent = new Intent(context, UsbTetherButtonService.class);
			// Request code 0 and the same intent for every widget give all widgets one shared
			// pending intent.
			PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);

			RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wifi_appwidget);
			views.setOnClickPendingIntent(R.id.imageView1, pendingIntent);
			appWidgetManager.updateAppWidget(appWidgetId, views);
		}
	}
}
