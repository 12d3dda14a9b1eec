package com.zendenia.wifihotspotdemo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.Obfuscator;

import java.util.ArrayList;
import java.util.HashMap;

public class Util {

	static final Object nullObject = null;

	// Encoded table from which the Util$ classes decode their names; its data is not in this source
	static int[] stringData = new int[0];

	static UtilSingleton singletonInstance = new UtilSingleton();

	// Licence attempts so far, per context
	static HashMap<Context, Integer> attemptCounts = new HashMap<Context, Integer>();

	static String sWlanIface;
	static String sSoftApIface;
	static ConnectivityManager sConnectivityManager;

	// Both are kept by methods that the code reaches by hidden names only
	private static ThreadLocal<Boolean> trying = new ThreadLocal<Boolean>();
	private static ArrayList<Runnable> tmDisabledListeners = new ArrayList<Runnable>();

	interface Callback {
		void onAllowed();

		void onDenied();

		void onError(String message);
	}

	interface ReportCallback {
		void onResponse(int responseCode, String response);

		void onError(Exception e);
	}

	static class DownloadFile {
		boolean cancelled;
	}

	// Runs the work; an exception is reported and shown through the toaster instead of crashing
	static void safeRun(Toaster toaster, Runnable runnable) {
		try {
			runnable.run();
		} catch (Exception e) {
			Context context = toaster.getContext();
			report(context, "err", getVersion(context) + "\n" + Log.getStackTraceString(e));
			toaster.toast(e.toString(), Toast.LENGTH_LONG);
		}
	}

	static void report(Context context, String type, String message) {
		Log.e(type, message);
	}

	static String getVersion(Context context) {
		if (context == null) {
			return "";
		}
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	static boolean isTrying() {
		return Boolean.TRUE.equals(trying.get());
	}

	static Object callArgs(Object ob, String method, Object[] args) {
		return ReflectionHelper.callMethodWithArgs(ob, method, args);
	}

	// Starts the licence check; its answer reaches the callback on this thread's handler
	static LicenseChecker checkLicense(Toaster toaster, Callback callback) {
		Context context = toaster.getContext();
		Handler handler = new Handler();
		LicenseChecker checker = new LicenseChecker(context);
		checker.checkAccess(new Util$5(handler, toaster,
				new Util$4(handler, toaster, context, new Obfuscator(), callback), context));
		return checker;
	}

	static void addTMDisabledListener(Runnable listener) {
		tmDisabledListeners.add(listener);
	}

	static UtilSingleton singleton() {
		return singletonInstance;
	}
}
