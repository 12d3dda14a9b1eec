/*
 * Checks under Robolectric that tapping a UsbTetherButton widget starts UsbTetherButtonService.
 * createWidget runs the provider's onUpdate, which sets the click intent on the image view.
 */
package com.zendenia.wifihotspotdemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class UsbTetherButtonTest {

	@Test
	public void aClickOnTheWidgetStartsTheTetherService() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		View widget = widgets.getViewFor(widgets.createWidget(UsbTetherButton.class, R.layout.wifi_appwidget));

		widget.findViewById(R.id.imageView1).performClick();

		// This test starts nothing else, so the next started service can only come from the click.
		assertEquals(UsbTetherButtonService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
