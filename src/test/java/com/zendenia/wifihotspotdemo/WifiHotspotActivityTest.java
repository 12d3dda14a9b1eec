/*
 * Checks that the launcher entry of this package opens WifiHotspotActivity. It also checks that
 * each ProfilePullListener setter, called on a fully set-up activity, puts its string into the
 * matching TextView.
 */
package com.zendenia.wifihotspotdemo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WifiHotspotActivityTest {

	@Test
	public void launcherOpensTheScreenThatShowsWhatTheProfileGivesIt() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first activity that answers a launcher intent limited to this package.
		ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
		assertEquals(WifiHotspotActivity.class.getName(), entry.activityInfo.name);

		// setup takes the activity through create, start and resume, so the layout exists before
		// the setters run.
		WifiHotspotActivity activity = Robolectric.buildActivity(WifiHotspotActivity.class).setup().get();
		// The setters are called through the interface, as a profile would call them.
		ProfilePullListener listener = activity;
		listener.setSsid("HomeNet");
		listener.setSsidSummary("Network name: HomeNet");
		listener.setPassword("secret12");
		listener.setPasswordSummary("WPA2 password");
		listener.setApConnectionsText("2 devices connected");

		assertEquals("HomeNet", text(activity, R.id.ssid));
		assertEquals("Network name: HomeNet", text(activity, R.id.ssidSummary));
		assertEquals("secret12", text(activity, R.id.password));
		assertEquals("WPA2 password", text(activity, R.id.passwordSummary));
		assertEquals("2 devices connected", text(activity, R.id.apConnections));
	}

	private static String text(WifiHotspotActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
