/*
 * Runs as a started Android service: each start selects one network interface from arrays fetched
 * through the ConnectivityManager and records whether it was found in the tethered set. It then
 * starts a license check whose callbacks act on that choice. The constructor fetches utilSingleton
 * and onCreate builds the Handler; onStartCommand may end early after handing an intent to a
 * method on the service, and otherwise runs its main work inside Util.safeRun. That work fills
 * connectivityManager, tetherInterface and tetherActive, which refreshTetherState later reads when
 * the allowed callback or checkGracePeriod calls it. A delayed task two seconds later passes a
 * fresh interface list to UsbTetherButton.
 */
package com.zendenia.wifihotspotdemo;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.android.vending.licensing.LicenseChecker;

import java.util.ArrayList;

public class UsbTetherButtonService extends Service implements Toaster {
    static final int intZero = 0;
    static final boolean flagYes = true;
    static final int intOne = 1;
    static final boolean flagNo = false;
    static final Object nullRef = null;
    /**
     * Boxed flag set to false at the start of each main pass and to true only when a tethered
     * interface matches a pattern; refreshTetherState unboxes it, so it must run after that pass
     * has set it.
     */
    Boolean tetherActive;
    /**
     * Interface name that the main pass chooses and refreshTetherState passes to Util; the last
     * match found wins.
     */
    String tetherInterface;
    /**
     * Set only by checkGracePeriod before it calls refreshTetherState; while true, that method
     * makes two extra Util calls when no tethered interface was found.
     */
    boolean pendingStart;
    UtilSingleton utilSingleton;
    ConnectivityManager connectivityManager;
    /**
     * Table shared by every decodeString call in this class, built once when the class loads.
     */
    private static final int[] stringTable = ReflectionHelper.decodeInstructions("");
    /**
     * Stays null until the main pass stores the result of Util.checkLicense, so each use is
     * guarded by a null check.
     */
    LicenseChecker licenseChecker;
    /**
     * Loaded from preferences (default 0) or filled from a report response scaled by 1000;
     * checkGracePeriod compares the current time against it.
     */
    long lastReportTime;
    private Comparable<Object> unusedComparable = new Comparable() {
        @Override
        public int compareTo(Object o) {
            return 0;
        }
    };

    /**
     * Fetches utilSingleton from a static Util method with no receiver, so onStartCommand and the
     * denied callback can read flags from it.
     */
    public UsbTetherButtonService() {
        utilSingleton = (UtilSingleton) ReflectionHelper.callDeclaredMethod(Util.class, nullRef,
                ReflectionHelper.decodeString(stringTable, 465171008, 148503477));
    }

    /**
     * Created in onCreate; the no-argument Handler binds to the Looper of the creating thread, so
     * posted work runs on the service's main thread.
     */
    Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Makes one static Util call with this service and a key; the value is another Util result
        // joined to "", which turns a null result into the text "null".
        ReflectionHelper.findAndInvokeMethod(Util.class, nullRef,
                ReflectionHelper.decodeString(stringTable, 547221466, 658369665, 970449729),
                this,
                ReflectionHelper.decodeString(stringTable, 514846936, 456127101, 155974544),
                "" + ReflectionHelper.findAndInvokeMethod(Util.class, nullRef,
                        ReflectionHelper.decodeString(stringTable, 185334456, 696511310, 785901786),
                        this));

        // Created here rather than in the constructor; Android always calls onCreate before
        // onStartCommand, so the delayed task and toast() can rely on it.
        handler = new Handler();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null from onBind means clients cannot bind; the service is used only through
        // start intents.
        return (IBinder) nullRef;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // When the utilSingleton flag is true, the service first tries an early path that can
        // replace the normal work for this start.
        if ((Boolean) ReflectionHelper.callMethod(utilSingleton,
                ReflectionHelper.decodeString(stringTable, 738847229, 830990224))) {
            try {
                // This Util call opens a bracket that the finally block closes, so the paired call
                // runs whether the handoff succeeds, returns early or throws.
                ReflectionHelper.callDeclaredMethod(Util.class, nullRef,
                        ReflectionHelper.decodeString(stringTable, 337638912, 833480493, 580382487));
                Intent serviceIntent = new Intent();
                ReflectionHelper.callMethodWithArgs(serviceIntent,
                        ReflectionHelper.decodeString(stringTable, 545386534, 929948766, 352843258),
                        ReflectionHelper.decodeString(stringTable, 137362607, 516157630, 878831076),
                        ReflectionHelper.decodeString(stringTable, 735570685, 754969134, 579858417));
                // A non-null result ends this start at once; a null result or any exception falls
                // through to the normal pass below.
                if (ReflectionHelper.callMethodWithArgs(this,
                        ReflectionHelper.decodeString(stringTable, 313522165, 970973970, 249952696),
                        serviceIntent) != nullRef) {
                    return Service.START_NOT_STICKY;
                }
            } catch (Exception e) {
                // fall through to the regular start
            } finally {
                ReflectionHelper.callDeclaredMethod(Util.class, nullRef,
                        ReflectionHelper.decodeString(stringTable, 164101234, 487715212, 135003475));
            }
        }

        // The whole pass is wrapped in Util.safeRun; every early return inside it leaves the
        // service running, since nothing here stops it.
        Util.safeRun(this, new Runnable() {
            @Override
            public void run() {
                // Preferences are opened with MODE_PRIVATE; the boolean read just after defaults
                // to false, so a missing key takes the branch that shows a message and opens
                // WifiHotspotActivity.
                final SharedPreferences prefs = (SharedPreferences)
                        ReflectionHelper.callMethodWithArgs(UsbTetherButtonService.this,
                                ReflectionHelper.decodeString(stringTable, 198048659, 289929089, 100531846),
                                ReflectionHelper.decodeString(stringTable, 692579338, 368833942, 978576478),
                                Context.MODE_PRIVATE);
                if (!(Boolean) ReflectionHelper.callMethodWithArgs(prefs,
                        ReflectionHelper.decodeString(stringTable, 431092925, 552071160, 301201162),
                        ReflectionHelper.decodeString(stringTable, 970319044, 706341918, 312473699), flagNo)) {
                    UsbTetherButtonService.this.showMessage(
                            ReflectionHelper.decodeString(stringTable, 116522583, 126614665, 213515212));
                    // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a
                    // non-activity context such as this service.
                    Intent myIntent = new Intent(UsbTetherButtonService.this, WifiHotspotActivity.class);
                    ReflectionHelper.callMethodWithArgs(myIntent,
                            ReflectionHelper.decodeString(stringTable, 558625167, 551546876, 674229793),
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    ReflectionHelper.callMethodWithArgs(UsbTetherButtonService.this,
                            ReflectionHelper.decodeString(stringTable, 393606213, 414316023),
                            myIntent);
                    return;
                }

                // Stored on the service because refreshTetherState and the delayed task both pass
                // it to Util after this method returns.
                UsbTetherButtonService.this.connectivityManager = (ConnectivityManager)
                        ReflectionHelper.callMethodWithArgs(UsbTetherButtonService.this,
                                ReflectionHelper.decodeString(stringTable, 585625830, 898098513, 360314792),
                                ReflectionHelper.decodeString(stringTable, 127008431, 596504142, 756541909));

                // Four Util lookups on the same manager give a boolean and three string arrays;
                // the two name arrays are tested against the patterns in the third.
                final Boolean enabled = (Boolean) ReflectionHelper.findAndInvokeMethod(Util.class, nullRef,
                        ReflectionHelper.decodeString(stringTable, 804382779, 111804202),
                        UsbTetherButtonService.this.connectivityManager,
                        ReflectionHelper.decodeString(stringTable, 576057712, 644607223, 505672589));

                final String ifaces[] = (String[]) ReflectionHelper.findAndInvokeMethod(Util.class, nullRef,
                        ReflectionHelper.decodeString(stringTable, 426374015, 372503890, 544076357),
                        UsbTetherButtonService.this.connectivityManager,
                        ReflectionHelper.decodeString(stringTable, 395310193, 906224915, 329513199));

                final String tetherIfaces[] = (String[]) ReflectionHelper.findAndInvokeMethod(Util.class, nullRef,
                        ReflectionHelper.decodeString(stringTable, 238156059, 232913806),
                        UsbTetherButtonService.this.connectivityManager,
                        ReflectionHelper.decodeString(stringTable, 609874079, 763881804, 180354422));

                final String regexes[] = (String[]) ReflectionHelper.findAndInvokeMethod(Util.class, nullRef,
                        ReflectionHelper.decodeString(stringTable, 666758229, 442889017, 319158521),
                        UsbTetherButtonService.this.connectivityManager,
                        ReflectionHelper.decodeString(stringTable, 738979031, 280754230, 204602592));

                // Gives up when the boolean is false, either name array is null, or both are
                // empty; for example, arrays of lengths 0 and 0 show the second message, run a
                // Util call with an empty value and return.
                if (!enabled || ifaces == nullRef || tetherIfaces == nullRef || (ifaces.length + tetherIfaces.length == 0)) {
                    if (!enabled) {
                        showMessage(ReflectionHelper.decodeString(stringTable, 331872595, 714468055, 688385737));
                    } else {
                        showMessage(ReflectionHelper.decodeString(stringTable, 718401039, 470807048, 579990269));
                    }
                    ReflectionHelper.findAndInvokeMethod(Util.class, nullRef,
                            ReflectionHelper.decodeString(stringTable, 412480478, 112722158),
                            UsbTetherButtonService.this,
                            ReflectionHelper.decodeString(stringTable, 695332047, 991945378, 948824070),
                            "");
                    return;
                }
                // A decoded default is kept only when the first array is empty; otherwise its
                // first entry replaces it before any pattern is tested.
                tetherInterface = ReflectionHelper.decodeString(stringTable, 550630375, 726919816, 798616710);

                if (ifaces.length > 0) {
                    tetherInterface = ifaces[0];
                }

                tetherActive = flagNo;
                // Every pair of tethered name and pattern is tested with no break, so the last
                // match wins: with tethered names a and b both matching, tetherInterface ends as b
                // and tetherActive is true.
                for (String iface : tetherIfaces) {
                    for (String re : regexes) {
                        if ((Boolean) ReflectionHelper.callMethodWithArgs(iface,
                                ReflectionHelper.decodeString(stringTable, 770829660, 112196828, 754314721),
                                re)) {
                            tetherActive = flagYes;
                            tetherInterface = iface;
                        }
                    }
                }
                // Runs only when no tethered name matched; the same last-match rule picks among
                // the first array, and tetherActive stays false.
                if (!tetherActive) {
                    for (String iface : ifaces) {
                        for (String re : regexes) {
                            if ((Boolean) ReflectionHelper.callMethodWithArgs(iface,
                                    ReflectionHelper.decodeString(stringTable, 896788891, 719056628),
                                    re)) {
                                tetherInterface = iface;
                            }
                        }
                    }
                }

                ReflectionHelper.findAndInvokeMethod(Util.class, nullRef,
                        ReflectionHelper.decodeString(stringTable, 766634358, 634384809),
                        UsbTetherButtonService.this);
                // The message gets one of two decoded suffixes, chosen by the tetherActive value
                // just computed.
                showMessage(ReflectionHelper.decodeString(stringTable, 739896757, 104726918) + (tetherActive ?
                        ReflectionHelper.decodeString(stringTable, 357430649, 305133464, 466612936) :
                        ReflectionHelper.decodeString(stringTable, 884598211, 185465469)));

                // The license result arrives later through this callback; onAllowed goes straight
                // to refreshTetherState, while onDenied may allow it through checkGracePeriod.
                licenseChecker = Util.checkLicense(UsbTetherButtonService.this, new Util.Callback() {
                    @Override
                    public void onAllowed() {
                        refreshTetherState();
                    }

                    @Override
                    public void onDenied() {
                        // When the utilSingleton flag is false, the denied path ends here: it
                        // shows a message, opens the hotspot activity and makes one call on
                        // licenseChecker if it is set, without refreshing state.
                        if (!(Boolean) ReflectionHelper.callMethod(utilSingleton,
                                ReflectionHelper.decodeString(stringTable, 195165912, 352449998, 875161099))) {
                            showMessage(ReflectionHelper.decodeString(stringTable, 616559274, 661647472, 609350438));
                            openHotspotActivity();
                            if (licenseChecker != nullRef) {
                                ReflectionHelper.callMethod(licenseChecker,
                                        ReflectionHelper.decodeString(stringTable, 267779423, 146013131, 722464725));
                            }
                            return;
                        }
                        final SharedPreferences prefs = (SharedPreferences)
                                ReflectionHelper.callMethodWithArgs(UsbTetherButtonService.this,
                                        ReflectionHelper.decodeString(stringTable, 184941190, 189529881),
                                        ReflectionHelper.decodeString(stringTable, 882108004, 336590476, 476050264),
                                        Context.MODE_PRIVATE);
                        // A stored value of 0, which is also the default, means no report time has
                        // been saved, so the next step fetches one before checking the grace
                        // period.
                        lastReportTime = (Long) ReflectionHelper.callMethodWithArgs(prefs,
                                ReflectionHelper.decodeString(stringTable, 197524054, 600830686),
                                ReflectionHelper.decodeString(stringTable, 421394427, 125042977),
                                0);
                        if (lastReportTime == 0l) {
                            Util.singleton().getReport(UsbTetherButtonService.this,
                                    ReflectionHelper.decodeString(stringTable, 236059227, 860875575),
                                    "",
                                    new Util.ReportCallback() {
                                        @Override
                                        public void onResponse(int responseCode, String response) {
                                            try {
                                                ReflectionHelper.callDeclaredMethod(Util.class, nullRef,
                                                        ReflectionHelper.decodeString(stringTable, 488632704, 337115863));
                                                // The response text is parsed to a long and
                                                // multiplied by 1000, so a response of 42 stores
                                                // 42000; it is saved through a preferences editor
                                                // before checkGracePeriod runs.
                                                lastReportTime = (Long) ReflectionHelper.findAndInvokeMethod(Long.class, nullRef,
                                                        ReflectionHelper.decodeString(stringTable, 227016229, 587198096, 970582016),
                                                        response) * 1000l;
                                                final SharedPreferences.Editor edit = (SharedPreferences.Editor) ReflectionHelper.callMethod(prefs,
                                                        ReflectionHelper.decodeString(stringTable, 283506589, 120061515));
                                                ReflectionHelper.callMethodWithArgs(edit,
                                                        ReflectionHelper.decodeString(stringTable, 982639326, 892331760, 289537100),
                                                        ReflectionHelper.decodeString(stringTable, 568849412, 531100924, 723119982),
                                                        lastReportTime);
                                                ReflectionHelper.callMethod(edit,
                                                        ReflectionHelper.decodeString(stringTable, 417854551, 259128648));
                                                checkGracePeriod();
                                            } catch (Exception e) {
                                            } finally {
                                                ReflectionHelper.callDeclaredMethod(Util.class, nullRef,
                                                        ReflectionHelper.decodeString(stringTable, 989587337, 824567749, 753266101));
                                            }
                                        }

                                        // A failed report request does nothing, so neither
                                        // checkGracePeriod nor refreshTetherState runs on this
                                        // path.
                                        @Override
                                        public void onError(Exception ex) {
                                        }
                                    });
                        } else {
                            checkGracePeriod();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // License errors only show the decoded prefix followed by the message;
                        // tether state is left unchanged.
                        showMessage(ReflectionHelper.decodeString(stringTable, 873851733, 243924428, 152961240) + message);
                    }
                });

                // Passes this service and the usb_button_change drawable to a static
                // UsbTetherButton method, then makes a second call with no arguments.
                ReflectionHelper.findAndInvokeMethod(UsbTetherButton.class, nullRef,
                        ReflectionHelper.decodeString(stringTable, 162398355, 583528448, 384039426),
                        UsbTetherButtonService.this, R.drawable.usb_button_change);
                ReflectionHelper.callDeclaredMethod(UsbTetherButton.class, nullRef,
                        ReflectionHelper.decodeString(stringTable, 948562231, 323221136, 430176437));
                // Two seconds later the interface array is fetched again and copied into an
                // ArrayList for UsbTetherButton; the list is sized to the array length, so it
                // reads the live connectivityManager value at that moment.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final String[] ifaces = (String[]) ReflectionHelper.findAndInvokeMethod(Util.class, nullRef,
                                ReflectionHelper.decodeString(stringTable, 728362966, 537522182, 257555938),
                                connectivityManager,
                                ReflectionHelper.decodeString(stringTable, 627306536, 376435928, 919726644));

                        final ArrayList<String> list = new ArrayList<String>(ifaces.length);
                        for (final String iface : ifaces) {
                            ReflectionHelper.callMethodWithArgs(list,
                                    ReflectionHelper.decodeString(stringTable, 913958191, 400554417),
                                    iface);
                        }

                        ReflectionHelper.findAndInvokeMethod(UsbTetherButton.class, nullRef,
                                ReflectionHelper.decodeString(stringTable, 154140953, 850389205, 581301350),
                                UsbTetherButtonService.this,
                                list);
                    }
                }, 2000);
            }
        });
        // START_NOT_STICKY lets the system leave the service stopped after it is killed, until a
        // new start intent arrives.
        return Service.START_NOT_STICKY;
    }

    /**
     * Acts on the interface chosen in onStartCommand. The Integer from each branch's Util call is
     * unboxed and thrown away, and every path ends with a Util call that stores one of two values
     * picked by tetherActive, followed by a call on licenseChecker when it is set.
     */
    void refreshTetherState() {
        if (tetherActive) {
            ((Integer) ReflectionHelper.findAndInvokeMethod(Util.class, nullRef,
                    ReflectionHelper.decodeString(stringTable, 228063592, 789966386),
                    connectivityManager,
                    ReflectionHelper.decodeString(stringTable, 968747237, 890890367, 586018601),
                    tetherInterface)).intValue();
        } else {
            ((Integer) ReflectionHelper.findAndInvokeMethod(Util.class, nullRef,
                    ReflectionHelper.decodeString(stringTable, 211550074, 393475778, 125305299),
                    connectivityManager,
                    ReflectionHelper.decodeString(stringTable, 284424091, 875031479),
                    tetherInterface)).intValue();
            // Extra work runs only when checkGracePeriod set the flag and no tethered interface
            // was found: a Util call with the service, then one with the service and
            // tetherInterface.
            if (pendingStart) {
                ReflectionHelper.findAndInvokeMethod(Util.class, nullRef,
                        ReflectionHelper.decodeString(stringTable, 519435900, 196082392, 542634116),
                        this);
                ReflectionHelper.findAndInvokeMethod(Util.class, nullRef,
                        ReflectionHelper.decodeString(stringTable, 525989454, 405533806, 103940848),
                        UsbTetherButtonService.this,
                        tetherInterface);
            }
        }
        ReflectionHelper.findAndInvokeMethod(Util.class, nullRef,
                ReflectionHelper.decodeString(stringTable, 288618379, 280886705),
                this,
                ReflectionHelper.decodeString(stringTable, 530051172, 173538025, 206831594),
                tetherActive ? ReflectionHelper.decodeString(stringTable, 48) : ReflectionHelper.decodeString(stringTable, 49));

        if (licenseChecker != nullRef) {
            ReflectionHelper.callMethod(licenseChecker,
                    ReflectionHelper.decodeString(stringTable, 627699053, 593884268));
        }
    }

    /**
     * Decides whether a denied license may still act. It compares the current value against
     * lastReportTime plus 300000 and against a Util value derived from lastReportTime.
     */
    void checkGracePeriod() {
        final long now = (Long) ReflectionHelper.callDeclaredMethod(System.class, nullRef,
                ReflectionHelper.decodeString(stringTable, 665447519, 801107553));
        final long firstDiscovery = (Long) ReflectionHelper.findAndInvokeMethod(Util.class, nullRef,
                ReflectionHelper.decodeString(stringTable, 846064916, 371193175, 525727400),
                lastReportTime);
        final long currentReport = lastReportTime;

        // Either test allows it: with lastReportTime 1000000 and now 1200000, 1200000 is below
        // 1300000, so pendingStart is set and refreshTetherState runs; if both fail, a message is
        // shown and the hotspot activity is opened instead.
        if (now < currentReport + (60 * 5 * 1000) || now > firstDiscovery) {
            pendingStart = flagYes;
            refreshTetherState();
        } else {
            showMessage(ReflectionHelper.decodeString(stringTable, 662041306, 390723007, 504887181));
            openHotspotActivity();
        }
    }

    /**
     * Builds the same WifiHotspotActivity intent as the main pass, with FLAG_ACTIVITY_NEW_TASK,
     * and hands it to a method on the service.
     */
    void openHotspotActivity() {
        Intent myIntent = new Intent(UsbTetherButtonService.this, WifiHotspotActivity.class);
        ReflectionHelper.callMethodWithArgs(myIntent,
                ReflectionHelper.decodeString(stringTable, 309720881, 289275397),
                Intent.FLAG_ACTIVITY_NEW_TASK);
        ReflectionHelper.callMethodWithArgs(UsbTetherButtonService.this,
                ReflectionHelper.decodeString(stringTable, 789442343, 356119928, 428078474),
                myIntent);
    }

    /**
     * Builds and shows a LENGTH_LONG Toast on the calling thread, so callers must already be on a
     * thread with a Looper; toast() posts to the handler for that reason.
     */
    void showMessage(final String text) {
        ((Toast) ReflectionHelper.findAndInvokeMethod(Toast.class, nullRef,
                ReflectionHelper.decodeString(stringTable, 242745205, 356120781, 728494338),
                UsbTetherButtonService.this,
                text, Toast.LENGTH_LONG)).show();
    }

    /**
     * Implements Toaster by posting to the handler, so callers on any thread get a Toast of the
     * given length built on the handler's thread.
     */
    @Override
    public void toast(final String msg, final int length) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ((Toast) ReflectionHelper.findAndInvokeMethod(Toast.class, nullRef,
                        ReflectionHelper.decodeString(stringTable, 603319892, 578811260),
                        UsbTetherButtonService.this,
                        msg,
                        length))
                        .show();
            }
        });
    }

    /**
     * Returns the service itself as the Context that Toaster callers use.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
