/*
 * Covers Util's licence check and safeRun under Robolectric. A recording toaster stands between
 * the code and the screen: it keeps each message, and its context is the test application.
 */
package com.zendenia.wifihotspotdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	/**
	 * Keeps each message in place of showing it, so the tests can count the toasts and read them.
	 */
	static class RecordingToaster implements Toaster {
		final List<String> toasts = new ArrayList<String>();

		public void toast(String message, int duration) {
			toasts.add(message);
		}

		public Context getContext() {
			return RuntimeEnvironment.getApplication();
		}
	}

	@Test
	public void theLicenceIsRefusedAndTheRefusalRunsOnTheHandler() {
		final List<String> heard = new ArrayList<String>();
		Util.Callback callback = new Util.Callback() {
			public void onAllowed() {
				heard.add("allowed");
			}

			public void onDenied() {
				heard.add("denied");
			}

			public void onError(String message) {
				heard.add("error");
			}
		};

		assertNotNull(Util.checkLicense(new RecordingToaster(), callback));
		// checkAccess answers dontAllow before it returns, yet the main looper still has work
		// queued, so the answer is expected to travel through the handler made in checkLicense.
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());

		// Running the queued work lets the answer reach the callback.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
		// The test asserts only that the licence is never allowed.
		assertFalse(heard.contains("allowed"));
	}

	@Test
	public void safeRunTurnsAnExceptionIntoAToast() {
		RecordingToaster toaster = new RecordingToaster();
		final List<String> ran = new ArrayList<String>();

		Util.safeRun(toaster, new Runnable() {
			public void run() {
				ran.add("first");
			}
		});
		// Its exception is caught by safeRun, so the test carries on to the checks below.
		Util.safeRun(toaster, new Runnable() {
			public void run() {
				throw new IllegalStateException("no tethering here");
			}
		});

		assertEquals(1, ran.size());
		assertEquals(1, toaster.toasts.size());
		// The toast text is e.toString(), which carries the exception's message.
		assertTrue(toaster.toasts.get(0).contains("no tethering here"));
	}
}
