/*
 * Android service that, each time it is started, toggles a Wi-Fi hotspot through static Util
 * helpers whose method names are decoded at run time from STRING_TABLE. onStartCommand first runs
 * a guard that can end the start early. Then, inside Util.safeRun, it either sends the user to
 * WifiHotspotActivity or loads a hotspot configuration from preferences, saves it and starts a
 * license check. The license callbacks lead to verifyLicense or to checkCooldown, and both end in
 * refreshHotspotState or openHotspotActivity. The fields wifiManager, hotspotConfig,
 * hotspotEnabled, restartPending and lastRunTime are written along the start path and read by
 * those later callbacks.
 */
package com.zendenia.wifihotspotdemo;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.android.vending.licensing.LicenseChecker;

/**
 * Implements Toaster so helpers holding this service can show toasts through toast() and reach it
 * as a Context through getContext().
 */
public class WifiHotspotButtonService extends Service implements Toaster {

	// Encoded table from which every reflective name below is decoded
	private static final int[] STRING_TABLE = ReflectionHelper.decodeInstructions("");

	/**
	 * Set when the license check starts; the denial and refresh paths call a decoded method on it
	 * only when it is non-null.
	 */
	LicenseChecker licenseChecker;
	/**
	 * Built in onStartCommand from a Util result plus the stored SSID and password hash;
	 * refreshHotspotState passes it on, so it must be set before that runs.
	 */
	WifiConfiguration hotspotConfig;
	WifiManager wifiManager;
	/**
	 * Hotspot state read at start; refreshHotspotState requests the opposite state, and
	 * verifyLicense uses it to decide whether to wait on a listener.
	 */
	boolean hotspotEnabled;
	/**
	 * Set only by checkCooldown when the cooldown condition fails; it makes refreshHotspotState
	 * make one extra Util call when turning the hotspot on.
	 */
	boolean restartPending;
	/**
	 * Created in onCreate and used by toast() and by the delayed ten-second task.
	 */
	Handler handler;
	/**
	 * Cooldown time in milliseconds; 0 means none is stored yet, which triggers a report request
	 * whose response is scaled by 1000 before being stored here.
	 */
	long lastRunTime;
	/**
	 * Obtained once per instance from a static Util method with a null receiver; its decoded
	 * boolean methods choose the guard and the license-denial branches.
	 */
	UtilSingleton utilSingleton = (UtilSingleton) ReflectionHelper.callDeclaredMethod(Util.class, null,
			ReflectionHelper.decodeString(STRING_TABLE, 688253835, 226359651));

	@Override
	public void onCreate() {
		super.onCreate();

		// Hands this service, a decoded key and another Util result to a Util method; the second
		// result becomes a String through concatenation.
		ReflectionHelper.findAndInvokeMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 954983347, 598076996, 664398944), this,
				ReflectionHelper.decodeString(STRING_TABLE, 344454640, 930997372),
				"" + ReflectionHelper.findAndInvokeMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 780790009, 910550258, 428995462),
				this));

		// Bound to the looper of the thread running onCreate, so runnables posted to it later run
		// on that thread.
		handler = new Handler();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);

		// Only when the singleton flag is true is a probe intent built and handed to a decoded
		// method of this service; a non-null result ends the start before any hotspot work.
		if ((Boolean) ReflectionHelper.callMethod(utilSingleton, ReflectionHelper.decodeString(STRING_TABLE, 866510383, 957080442, 719448809))) {
			try {
				// Paired with the call in finally, which runs whether the probe returns, ends the
				// start or throws; exceptions in between are swallowed and fall through to the
				// normal path.
				ReflectionHelper.callDeclaredMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 613412374, 993256059, 179043091));
				Intent probeIntent = new Intent();
				ReflectionHelper.callMethodWithArgs(probeIntent, ReflectionHelper.decodeString(STRING_TABLE, 344323626, 297924404, 521269499),
						ReflectionHelper.decodeString(STRING_TABLE, 175897454, 718662293, 315619168),
						ReflectionHelper.decodeString(STRING_TABLE, 479720079, 471200266, 382727631));
				// START_NOT_STICKY, here and at the end, means the system will not recreate the
				// service after killing it unless new start intents arrive.
				if (ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(STRING_TABLE, 763882110, 123731043, 818931940), probeIntent) != null) return START_NOT_STICKY;
			} catch (Exception e) {
			} finally {
				ReflectionHelper.callDeclaredMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 193198995, 496628040, 926410172));
			}
		}

		// Final copies, so the anonymous callbacks below can capture them.
		final Context context = this;
		final Handler handler = this.handler;

		// All remaining work runs through Util.safeRun, which receives this Toaster together with
		// the runnable.
		Util.safeRun(this, new Runnable() {
			public void run() {
				// A private preferences file holds a boolean that defaults to false; while it is
				// false, the service only shows a toast and opens WifiHotspotActivity, skipping
				// the hotspot work.
				SharedPreferences cooldownPreferences = (SharedPreferences) ReflectionHelper.callMethodWithArgs(WifiHotspotButtonService.this,
						ReflectionHelper.decodeString(STRING_TABLE, 904652421, 925361354, 185596922),
						ReflectionHelper.decodeString(STRING_TABLE, 598208092, 800974931, 874899314), Context.MODE_PRIVATE);
				
				if (!(Boolean) ReflectionHelper.callMethodWithArgs(cooldownPreferences, ReflectionHelper.decodeString(STRING_TABLE, 267778115, 222558579, 675409268),
						ReflectionHelper.decodeString(STRING_TABLE, 552595754, 857597907, 381679183), Boolean.valueOf(false))) {
					showToast(ReflectionHelper.decodeString(STRING_TABLE, 350091088, 931390640, 627568509));
					Intent intent = new Intent(WifiHotspotButtonService.this, WifiHotspotActivity.class);
					// FLAG_ACTIVITY_NEW_TASK is needed because a service has no activity task to
					// start into.
					ReflectionHelper.callMethodWithArgs(intent, ReflectionHelper.decodeString(STRING_TABLE, 838199615, 113507503, 791276201), Intent.FLAG_ACTIVITY_NEW_TASK);
					ReflectionHelper.callMethodWithArgs(WifiHotspotButtonService.this, ReflectionHelper.decodeString(STRING_TABLE, 433583462, 563212089, 295303566), intent);
				} else {
					// Stored in the field so the delayed task below can pass it on.
					wifiManager = (WifiManager) ReflectionHelper.callMethodWithArgs(WifiHotspotButtonService.this,
							ReflectionHelper.decodeString(STRING_TABLE, 618393584, 437515281, 625602502),
							ReflectionHelper.decodeString(STRING_TABLE, 523759764, 212203951, 519303925));
					hotspotEnabled = (Boolean) ReflectionHelper.findAndInvokeMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 592965864, 228850640), WifiHotspotButtonService.this);
					// The toast text ends with one of two decoded strings, chosen by
					// hotspotEnabled.
					showToast(ReflectionHelper.decodeString(STRING_TABLE, 125304573, 768076099, 984606053) + (hotspotEnabled
							? ReflectionHelper.decodeString(STRING_TABLE, 121240698, 564916715)
							: ReflectionHelper.decodeString(STRING_TABLE, 853927588, 920249498)));

					// The preferences file name comes from a decoded method on Util's Package plus
					// a decoded suffix, so it follows Util's package.
					Package utilPackage = (Package) ReflectionHelper.callMethod(Util.class, ReflectionHelper.decodeString(STRING_TABLE, 375125910, 197392983, 963503635));
					String preferencesName = ReflectionHelper.callMethod(utilPackage, ReflectionHelper.decodeString(STRING_TABLE, 513011906, 646704333, 910682029))
							+ ReflectionHelper.decodeString(STRING_TABLE, 253754184, 179960850, 225311783);
					SharedPreferences hotspotPreferences = (SharedPreferences) ReflectionHelper.callMethodWithArgs(WifiHotspotButtonService.this,
							ReflectionHelper.decodeString(STRING_TABLE, 163577357, 858515417, 217316452), preferencesName, Context.MODE_PRIVATE);
					hotspotConfig = (WifiConfiguration) ReflectionHelper.findAndInvokeMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 212859910, 329120051), WifiHotspotButtonService.this);
					// The SSID defaults to the empty string; when the decoded test against the
					// empty string returns true, Util supplies the SSID instead.
					String SSID = (String) ReflectionHelper.callMethodWithArgs(hotspotPreferences, ReflectionHelper.decodeString(STRING_TABLE, 834922282, 394786632),
							ReflectionHelper.decodeString(STRING_TABLE, 932832307, 980935368, 891938509), "");
					if ((Boolean) ReflectionHelper.callMethodWithArgs(SSID, ReflectionHelper.decodeString(STRING_TABLE, 202505485, 571469577, 660728911), "")) SSID = (String) ReflectionHelper.findAndInvokeMethod(Util.class, null,
							ReflectionHelper.decodeString(STRING_TABLE, 584183459, 575532780, 161480281), WifiHotspotButtonService.this);
					hotspotConfig.SSID = SSID;
					// The stored hash, which also defaults to empty, is applied to the config by
					// Util; the config and this service then go to another Util call.
					String passwordHash = (String) ReflectionHelper.callMethodWithArgs(hotspotPreferences, ReflectionHelper.decodeString(STRING_TABLE, 975169053, 824568341, 132512793),
							ReflectionHelper.decodeString(STRING_TABLE, 860481936, 616426936, 241695749), "");
					ReflectionHelper.findAndInvokeMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 651161576, 413397957, 643690546), hotspotConfig, passwordHash);
					ReflectionHelper.findAndInvokeMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 792194017, 698085001, 995747284), WifiHotspotButtonService.this, hotspotConfig);

					try {
						// Same bracket pattern as the guard: the finally call always follows, and
						// a failure of the inner call is ignored, so the license check still
						// starts.
						ReflectionHelper.callDeclaredMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 680390461, 997581480, 232520857));
						ReflectionHelper.findAndInvokeMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 488763759, 507506931, 570027800), hotspotConfig,
								ReflectionHelper.decodeString(STRING_TABLE, 305657629, 506196252, 124125162), Boolean.TRUE);
					} catch (Exception e) {
					} finally {
						ReflectionHelper.callDeclaredMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 354678145, 814344459, 718663229));
					}

					ReflectionHelper.findAndInvokeMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 476312974, 482865631, 913696925), WifiHotspotButtonService.this);

					// The result arrives later through this callback; hotspot toggling happens
					// only inside these callbacks, not on this path.
					licenseChecker = Util.checkLicense(WifiHotspotButtonService.this, new Util.Callback() {

						@Override
						public void onAllowed() {
							// When allowed, toggling proceeds through verifyLicense.
							verifyLicense();
						}

						@Override
						public void onDenied() {
							// On denial, the first singleton flag selects the cooldown path and
							// the second only opens the activity; otherwise the service shows a
							// toast, opens the activity and makes a call on licenseChecker.
							if((Boolean)ReflectionHelper.callMethod(utilSingleton, ReflectionHelper.decodeString(STRING_TABLE, 447346311, 668200041, 560460587))){
								final SharedPreferences cooldownPreferences = (SharedPreferences) ReflectionHelper.callMethodWithArgs(WifiHotspotButtonService.this,
										ReflectionHelper.decodeString(STRING_TABLE, 320469340, 806349146, 546042791),
										ReflectionHelper.decodeString(STRING_TABLE, 126483567, 889710220, 489156993), Context.MODE_PRIVATE);
								// 0 is the default when no time is stored.
								lastRunTime = (Long) ReflectionHelper.callMethodWithArgs(cooldownPreferences, ReflectionHelper.decodeString(STRING_TABLE, 287045502, 919595154),
										ReflectionHelper.decodeString(STRING_TABLE, 951052201, 244447527, 264895532), 0);
								if(lastRunTime == 0L){
									// With no stored time, a report is requested. Its response
									// goes through a decoded static Long method, is multiplied by
									// 1000 and is saved before checkCooldown runs; for example,
									// 900 stores 900000. onError does nothing, so on failure
									// checkCooldown never runs for this start.
									Util.singleton().getReport(context, ReflectionHelper.decodeString(STRING_TABLE, 847374369, 281803698), "",
											new Util.ReportCallback() {
										@Override
										public void onResponse(int status, String response) {
											try{
												// Bracketed like the others; any exception,
												// including a response the Long method rejects, is
												// swallowed and skips both saving and checkCooldown.
												ReflectionHelper.callDeclaredMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 643166455, 299890485, 900195731));
												lastRunTime = ((Long) ReflectionHelper.findAndInvokeMethod(Long.class, null,
														ReflectionHelper.decodeString(STRING_TABLE, 801631297, 584707840, 235011368), response)) * 1000L;
										        SharedPreferences.Editor editor = (SharedPreferences.Editor) ReflectionHelper.callMethod(cooldownPreferences,
										        		ReflectionHelper.decodeString(STRING_TABLE, 689957763, 745139112));
										        ReflectionHelper.callMethodWithArgs(editor, ReflectionHelper.decodeString(STRING_TABLE, 577106685, 575663839, 735308322),
										        		ReflectionHelper.decodeString(STRING_TABLE, 464253836, 383514828), lastRunTime);
										        ReflectionHelper.callMethod(editor, ReflectionHelper.decodeString(STRING_TABLE, 999024252, 854976135, 750643638));
										        // checkCooldown reads lastRunTime from the field
										        // just set, not from preferences.
										        checkCooldown();
											}
											catch(Exception e){
											
											}
											finally{
												ReflectionHelper.callDeclaredMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 172882990, 595587553, 405010293));
											}
										}
									
										@Override
										public void onError(Exception e) {
										}
									});
								}
								else{
									// A stored time exists, so the cooldown is checked directly.
									checkCooldown();
								}
							}
							else if ((Boolean) ReflectionHelper.callMethod(utilSingleton, ReflectionHelper.decodeString(STRING_TABLE, 306445091, 228719009, 365820257))) {
								WifiHotspotButtonService.this.openHotspotActivity();
							} else {
								showToast(ReflectionHelper.decodeString(STRING_TABLE, 433189938, 241433970));
								WifiHotspotButtonService.this.openHotspotActivity();
								if (licenseChecker != null) ReflectionHelper.callMethod(licenseChecker, ReflectionHelper.decodeString(STRING_TABLE, 475919999, 328201821, 178913117));
							}
						}

						@Override
						public void onError(String errorMessage) {
							// License errors only show the decoded prefix plus the message; no
							// toggle or activity follows.
							showToast(ReflectionHelper.decodeString(STRING_TABLE, 711061380, 162660233, 325974789) + errorMessage);
						}
					});
					// Runs right after the check starts, before any callback: a static
					// WifiHotspotButton method receives this service and the wifi_button_change
					// drawable.
					ReflectionHelper.findAndInvokeMethod(WifiHotspotButton.class, null, ReflectionHelper.decodeString(STRING_TABLE, 305396265, 827583515),
							WifiHotspotButtonService.this, R.drawable.wifi_button_change);
					
					// Ten seconds (10000 ms) later, another static WifiHotspotButton method
					// receives the stored wifiManager, whatever the license result.
					handler.postDelayed(new Runnable() {
						public void run() {
							ReflectionHelper.findAndInvokeMethod(WifiHotspotButton.class, null, ReflectionHelper.decodeString(STRING_TABLE, 189397867, 463730433),
									WifiHotspotButtonService.this, wifiManager);
						}
					}, 10000);
				}
			}
		});
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so clients cannot bind; the service works only through start intents.
		return null;
	}

	/**
	 * Requests the opposite of hotspotEnabled through two Util calls with hotspotConfig; the
	 * second call is given desiredState and true.
	 */
	void refreshHotspotState() {
		// For example, hotspotEnabled true gives desiredState false.
		boolean desiredState = hotspotEnabled ? false : true;
		ReflectionHelper.findAndInvokeMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 914876830, 754576399, 389937485), WifiHotspotButtonService.this, hotspotConfig);
		ReflectionHelper.findAndInvokeMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 928508239, 262666934, 853404566), WifiHotspotButtonService.this, hotspotConfig, desiredState, true);

		// Runs only when turning the hotspot on after checkCooldown has set restartPending.
		if (desiredState && restartPending) {
			ReflectionHelper.findAndInvokeMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 224788076, 324925028, 146800849), WifiHotspotButtonService.this);
		}

		// Chooses between decoded strings 48 and 49 by hotspotEnabled, which still holds the state
		// from before this toggle, because nothing here updates it.
		ReflectionHelper.findAndInvokeMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 199359032, 892070325, 173800167), this,
				ReflectionHelper.decodeString(STRING_TABLE, 801892426, 602927936),
				hotspotEnabled ? ReflectionHelper.decodeString(STRING_TABLE, 48) : ReflectionHelper.decodeString(STRING_TABLE, 49));

		if (licenseChecker != null) ReflectionHelper.callMethod(licenseChecker, ReflectionHelper.decodeString(STRING_TABLE, 682486720, 633598406, 599782239));
	}

	/**
	 * Refreshes at once unless the hotspot is off and a Util check on this service returns true.
	 * In that case refreshHotspotState is deferred to a runnable registered with
	 * Util.addTMDisabledListener, and the registration comes before the Util call that follows.
	 */
	void verifyLicense() {
		boolean needsNotification = false;

		if (!hotspotEnabled && (Boolean) ReflectionHelper.findAndInvokeMethod(Util.class, null,
				ReflectionHelper.decodeString(STRING_TABLE, 246283775, 544731083, 109313226), WifiHotspotButtonService.this)) needsNotification = true;

		if (needsNotification) {
			Util.addTMDisabledListener(new Runnable() {
				public void run() {
					refreshHotspotState();
				}
			});
			ReflectionHelper.findAndInvokeMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 609874737, 108527438, 236191333), WifiHotspotButtonService.this);
		} else {
			refreshHotspotState();
		}
	}
	
	/**
	 * Opens WifiHotspotActivity when the current time is at least 5 minutes (300000 ms) past
	 * lastRunTime and not past a limit Util derives from lastRunTime; otherwise it sets
	 * restartPending and toggles. Example: with lastRunTime 1000000, the time must be at least
	 * 1300000, so 1400000 under a limit of 2000000 opens the activity, while 1200000 toggles.
	 */
	void checkCooldown(){
		// Comes from a decoded static System method and is compared as milliseconds with
		// lastRunTime.
		long milliNow = (Long) ReflectionHelper.callDeclaredMethod(System.class, null, ReflectionHelper.decodeString(STRING_TABLE, 939911540, 672001946, 895609559));
		long lastCheckTime = (Long) ReflectionHelper.findAndInvokeMethod(Util.class, null, ReflectionHelper.decodeString(STRING_TABLE, 381680190, 644214050, 368964884), lastRunTime);
		if (milliNow >= lastRunTime + (5*60*1000) && milliNow <=lastCheckTime) {
			showToast(ReflectionHelper.decodeString(STRING_TABLE, 708307967, 969009002, 562820397));
			openHotspotActivity();
		}
		else{
			restartPending = true;
			refreshHotspotState();
		}
	}
	
	/**
	 * Starts WifiHotspotActivity in a new task, as required when starting an activity from a
	 * service.
	 */
	void openHotspotActivity(){
		Intent intent = new Intent(this, WifiHotspotActivity.class);
		ReflectionHelper.callMethodWithArgs(intent, ReflectionHelper.decodeString(STRING_TABLE, 191889474, 496235374, 435550469), Intent.FLAG_ACTIVITY_NEW_TASK);
		ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(STRING_TABLE, 564784939, 832695617), intent);
	}
	
	/**
	 * Builds and shows a long toast on the calling thread, whereas toast() posts to handler.
	 */
	void showToast(String text){
		((Toast) ReflectionHelper.findAndInvokeMethod(Toast.class, null, ReflectionHelper.decodeString(STRING_TABLE, 922217118, 529002575, 744484846), this, text, Toast.LENGTH_LONG)).show();
	}

    /**
     * Posting to handler moves the display onto the handler's thread, so callers on other threads
     * can use it; handler must already exist, which onCreate ensures.
     */
    @Override
    public void toast(final String msg, final int length) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ((Toast) ReflectionHelper.findAndInvokeMethod(Toast.class, null, ReflectionHelper.decodeString(STRING_TABLE, 661253280, 668463676),
                		WifiHotspotButtonService.this, msg, length)).show();
            }
        });
    }

    /**
     * Returns this service as the Context that Toaster users need.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
