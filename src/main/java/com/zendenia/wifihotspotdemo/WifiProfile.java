/*
 * Abstract Profile subclass that does hotspot-side work for a Context. It acts on each configured
 * Wi-Fi network, hands a WifiConfiguration and the Util.sWlanIface and Util.sSoftApIface names to
 * Util, rewrites the soft-AP interface configuration, and switches a NAT-like setting on a chosen
 * upstream. It also builds and registers an object on Util.sConnectivityManager, polls a
 * NetworkInfo state, and reports client count and traffic to a ProfilePullListener. Steps go
 * through ReflectionHelper, with member names produced by decodeString over encodedStrings.
 * findWlanInterface feeds both nmActiveEnableNat and getTotalTrafficBytes, and the static
 * baselineBytes, set by resetConnectedBytes, is the zero point that countApBytes measures from.
 */
package com.zendenia.wifihotspotdemo;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public abstract class WifiProfile extends Profile {

    /**
     * Shared table that every decodeString call in the class reads from; each member name used
     * below comes from this table together with the integer keys passed alongside it.
     */
    private static final int[] encodedStrings = ReflectionHelper.decodeInstructions("");

    static final int ZERO = 0;
    /**
     * Because ZERO is 0, TRUE_FLAG evaluates to true and FALSE_FLAG to false, and both are
     * compile-time constants.
     */
    static final boolean TRUE_FLAG = ((ZERO) == 0);
    static final boolean FALSE_FLAG = ((ZERO) != 0);
    /**
     * Typed null used in two roles: as the target argument for static-style calls on Util, Class,
     * Integer, Boolean, InetAddress, System and TrafficStats, and as the value every null check in
     * this class compares against.
     */
    static final Object nullValue = null;
    static final int ONE = 1;
    /**
     * Static, so one baseline is shared by every instance of every subclass; countApBytes
     * subtracts it and may lower it, and resetConnectedBytes overwrites it.
     */
    static long baselineBytes = ZERO;
    /**
     * Computed once during class initialization, before any constructor runs.
     */
    static final String decodedValue = ReflectionHelper.decodeString(encodedStrings, 489812327, 610397653);

    private Comparable<Object> unusedComparator = new Comparable() {
        @Override
        public int compareTo(Object other) {
            return ZERO;
        }
    };

    protected String savedSsid = (String) nullValue;
    protected String savedPassword = (String) nullValue;

    public WifiProfile(Context context) {
        super(context);
    }

    @Override
    void wifiApAsyncSleep(final boolean hotspotEnabled, final boolean wasWifiEnabled) {
        // hotspotEnabled picks the number handed to Util: true gives 2000, false gives 1000.
        int sleepDuration = hotspotEnabled ? 2000 : 1000;
        ReflectionHelper.findAndInvokeMethod(Util.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 119143562, 256374914), sleepDuration);
    }

    /**
     * Runs the context-bound Util step first, then gets a WifiManager from Util and pulls its
     * configured network list. It makes one call per entry with that entry's networkId, and passes
     * delayMs to one more Util call only when the list held at least one entry.
     */
    protected void disableWifiNetworks(int delayMs) {
        ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 683273184, 409990099, 432927588),
                mContext
        );

        WifiManager wifiManager = (WifiManager) ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 603057750, 276035574, 824567752),
                mContext
        );

        Object configuredNetworks = ReflectionHelper.callMethod(
                wifiManager,
                ReflectionHelper.decodeString(encodedStrings, 926541040, 902948186, 442626914)
        );

        // The result is cast to List with no null check, so the earlier call must return a List;
        // each element is cast to WifiConfiguration because its networkId field is read directly.
        for (Object config : (List<?>) configuredNetworks) {
            ReflectionHelper.callMethodWithArgs(
                    wifiManager,
                    ReflectionHelper.decodeString(encodedStrings, 369227169, 783935669, 320337693),
                    ((WifiConfiguration) config).networkId
            );
        }

        // The count is read from the same object the loop just walked, not from a fresh query, so
        // it matches the number of per-id calls made above.
        int networkCount = (Integer) ReflectionHelper.callMethod(
                configuredNetworks,
                ReflectionHelper.decodeString(encodedStrings, 567668510, 129629397)
        );

        // An empty list means no per-id call was made, so the delayMs call is skipped; with three
        // configured networks there are three per-id calls and then one call with delayMs.
        if (networkCount != 0) {
            ReflectionHelper.findAndInvokeMethod(
                    Util.class,
                    nullValue,
                    ReflectionHelper.decodeString(encodedStrings, 946594947, 253753484, 140246159),
                    delayMs
            );
        }
    }

    /**
     * Order matters here: first a call on this with 15000, then a no-argument Util call, then the
     * context-bound Util call. Only after these does the call that receives wifiConfig run.
     */
    protected void nmStartAp(WifiConfiguration wifiConfig) {
        ReflectionHelper.callMethodWithArgs(this, ReflectionHelper.decodeString(encodedStrings, 535556353, 990503644, 325187216), 15000);

        ReflectionHelper.callDeclaredMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 607252215, 270137342, 552857550)
        );

        ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 874112541, 340784902),
                mContext
        );

        // The first argument is produced on the spot by another no-argument Util call; wifiConfig,
        // Util.sWlanIface and Util.sSoftApIface follow a decoded string and are passed through as
        // they are.
        ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 139984137, 945677541, 320075695),
                ReflectionHelper.callDeclaredMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 985654244, 858646218, 238811701)
                ),
                ReflectionHelper.decodeString(encodedStrings, 353236688, 759425441, 712633397),
                wifiConfig,
                Util.sWlanIface,
                Util.sSoftApIface
        );
    }

    /**
     * Same sequence shape as the end of nmStartAp: a no-argument Util call, the context-bound Util
     * call, then one call built on a fresh no-argument Util result. Only Util.sWlanIface is
     * passed, and no configuration object.
     */
    protected void nmStopAp() {

        ReflectionHelper.callDeclaredMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 687992003, 185859052)
        );

        ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 793111013, 112196843, 164756645),
                mContext
        );

        ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 860219375, 354547083, 386135572),
                ReflectionHelper.callDeclaredMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 453636810, 657058967, 672001426)
                ),
                ReflectionHelper.decodeString(encodedStrings, 238156434, 623767248, 376698488),
                Util.sWlanIface
        );
    }

    /**
     * Reads a configuration object for Util.sSoftApIface and changes it along one of two branches
     * picked by a flag from UtilSingleton. It then applies one common change and hands the object
     * back to Util for the same interface. A failure while building the object in the first branch
     * ends the method before anything is written back.
     */
    protected void nmSetNetmask() {
        ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 574746777, 487977714, 964683009),
                mContext
        );

        // Fetched once and reused by every later step, so all changes below go to this same object
        // until the final call passes it back.
        Object apIfaceConfig = ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 930997766, 609742320, 719711317),
                ReflectionHelper.callDeclaredMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 110886536, 135396422, 562950012)
                ),
                ReflectionHelper.decodeString(encodedStrings, 220986183, 716696674, 495055662),
                Util.sSoftApIface
        );

        UtilSingleton utilSingleton = (UtilSingleton) ReflectionHelper.callDeclaredMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 597553188, 727575186, 425981259)
        );

        // Branch selector: true builds an object from an InetAddress and the prefix value 16, and
        // false stores two raw int values instead.
        boolean singletonFlag = (Boolean) ReflectionHelper.callMethod(utilSingleton, ReflectionHelper.decodeString(encodedStrings, 473690640, 894952797, 697167162));

        if (singletonFlag) {
            Object constructed;
            try {
                // Paired with the call in the finally block below, which runs on every exit from
                // the try, so the two always bracket the construction steps.
                ReflectionHelper.callDeclaredMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 855369867, 854845129, 789703303)
                );

                Class<?> cl = (Class<?>) ReflectionHelper.findAndInvokeMethod(
                        Class.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 481555389, 261486656, 359790436),
                        ReflectionHelper.decodeString(encodedStrings, 940565761, 432141205, 336459839)
                );

                // getConstructor only finds a public constructor taking exactly (InetAddress,
                // int); if there is none it throws NoSuchMethodException, and the catch below
                // abandons the whole method.
                Constructor<?> ctor = cl.getConstructor(
                        InetAddress.class,
                        int.class
                );

                Object address = ReflectionHelper.findAndInvokeMethod(
                        InetAddress.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 393213317, 476574765),
                        ReflectionHelper.decodeString(encodedStrings, 926410463, 156106105, 137231983)
                );

                // The value 16 is boxed to Integer through a static Integer call, so it can be
                // handed to the constructor call as an Object argument.
                Object intArg = ReflectionHelper.findAndInvokeMethod(
                        Integer.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 786557721, 127532094, 536343192),
                        16
                );

                constructed = ReflectionHelper.callMethodWithArgs(
                        ctor,
                        ReflectionHelper.decodeString(encodedStrings, 610529311, 452195015, 127139467),
                        address,
                        intArg
                );

            } catch (Exception e) {
                // On any exception the trace is printed and the method returns. This skips the
                // field write at the end of this branch, the common step and the final write-back,
                // so Util never receives the changed apIfaceConfig.
                e.printStackTrace();
                return;

            } finally {
                // Because finally also runs when the catch returns, this call follows the one at
                // the start of the try on every path, success or failure.
                ReflectionHelper.callDeclaredMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 486667292, 111279803, 345372758)
                );
            }

            // Reached only when the try completed, so constructed has always been assigned here;
            // it is stored on apIfaceConfig under a decoded field name.
            ReflectionHelper.findAndInvokeMethod(
                    Util.class,
                    nullValue,
                    ReflectionHelper.decodeString(encodedStrings, 764275010, 731769411, 542240771),
                    apIfaceConfig,
                    ReflectionHelper.decodeString(encodedStrings, 772008201, 552333765),
                    constructed
            );
        } else {
            // 192.168.43.1
            ReflectionHelper.findAndInvokeMethod(
                    Util.class,
                    nullValue,
                    ReflectionHelper.decodeString(encodedStrings, 469889544, 523366962),
                    apIfaceConfig,
                    ReflectionHelper.decodeString(encodedStrings, 903079869, 717351701, 296744811),
                    0xC0A82B01
            );

            // Like 0xC0A82B01 in the previous call, 0xFFFF0000 has its top bit set, so as Java
            // ints they hold -1062720767 and -65536, and the 32-bit pattern is what gets passed.
            // 0xFFFF0000 has 16 leading one bits, the same count as the 16 used in the other
            // branch.
            ReflectionHelper.findAndInvokeMethod(
                    Util.class,
                    nullValue,
                    ReflectionHelper.decodeString(encodedStrings, 396227642, 147979618),
                    apIfaceConfig,
                    ReflectionHelper.decodeString(encodedStrings, 288618407, 758508336, 492041220),
                    0xFFFF0000
            );
        }

        // Both branches reach this step, which passes apIfaceConfig with two more decoded strings
        // after the address values are in place.
        ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 567013155, 363459901, 590999183),
                apIfaceConfig,
                ReflectionHelper.decodeString(encodedStrings, 250739516, 585625244, 230816741),
                ReflectionHelper.decodeString(encodedStrings, 595849480, 165149570, 477885584)
        );

        // Hands the object fetched at the start back to Util with Util.sSoftApIface, closing the
        // read-modify-write sequence; it has to stay after every change above or those changes
        // would not be included.
        ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 462287819, 847898327, 696249558),
                ReflectionHelper.callDeclaredMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 815262345, 116260029, 738192601)
                ),
                ReflectionHelper.decodeString(encodedStrings, 511832264, 539751131),
                Util.sSoftApIface,
                apIfaceConfig
        );
    }

    /**
     * Lists names from Util under a decoded key and tests each with a decoded check. The first
     * name that passes triggers one Util call carrying Util.sSoftApIface, with enabled choosing
     * between two decoded strings. A null list or no passing name leaves the method with no
     * effect.
     */
    protected void nmPppEnableNat(boolean enabled) {
        Object ifaces = ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 419427653, 738454320),
                ReflectionHelper.callDeclaredMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 664661820, 224262499, 873195069)
                ),
                ReflectionHelper.decodeString(encodedStrings, 690744959, 444200136, 349173593)
        );

        if (nullValue != ifaces) {
            // Elements are held as Object even though the list is a String[], so the test on each
            // is made through callMethodWithArgs on that object.
            for (Object iface : (String[]) ifaces) {
                boolean matches = (Boolean) ReflectionHelper.callMethodWithArgs(
                        iface,
                        ReflectionHelper.decodeString(encodedStrings, 581430974, 941090579),
                        ReflectionHelper.decodeString(encodedStrings, 292026221, 648408270, 349698233)
                );
                if (matches) {
                    ReflectionHelper.findAndInvokeMethod(
                            Util.class,
                            nullValue,
                            ReflectionHelper.decodeString(encodedStrings, 101449263, 643559016),
                            ReflectionHelper.callDeclaredMethod(
                                    Util.class,
                                    nullValue,
                                    ReflectionHelper.decodeString(encodedStrings, 385873784, 650637255)
                            ),
                            enabled ? ReflectionHelper.decodeString(encodedStrings, 245365731, 373945683, 817490650) : ReflectionHelper.decodeString(encodedStrings, 659025106, 556659371),
                            Util.sSoftApIface,
                            ReflectionHelper.decodeString(encodedStrings, 250345643, 365033573)
                    );
                    // Returning here means the call runs at most once, even when several names
                    // would pass the test.
                    return;
                }
            }
        }
    }

    /**
     * Runs a no-argument Util step first, then asks findWlanInterface for an interface name. Only
     * when one is found does it make the enabled or disabled call pairing Util.sSoftApIface with
     * that name; a null name makes the method do nothing else.
     */
    protected void nmActiveEnableNat(boolean enabled) {
        ReflectionHelper.callDeclaredMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 391771477, 675539978, 884074736)
        );

        String iface = findWlanInterface();
        if (iface != nullValue) {
            ReflectionHelper.findAndInvokeMethod(
                    Util.class,
                    nullValue,
                    ReflectionHelper.decodeString(encodedStrings, 158465241, 782232184),
                    ReflectionHelper.callDeclaredMethod(
                            Util.class,
                            nullValue,
                            ReflectionHelper.decodeString(encodedStrings, 741338046, 972546899, 163052391)
                    ),
                    enabled ? ReflectionHelper.decodeString(encodedStrings, 486798513, 573304674, 789965740) : ReflectionHelper.decodeString(encodedStrings, 219675114, 890628271, 426243740),
                    Util.sSoftApIface,
                    iface
            );
        }
    }

    /**
     * After the context-bound Util step, looks up an object on Util.sConnectivityManager under a
     * decoded key. Only when nothing is there does it build a new object, set seven values on it
     * and register it, then pass sleepTime to a Util call.
     */
    protected void initDhcp(int sleepTime) {
        ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 799140756, 456520624, 727837335),
                mContext
        );

        Object dhcpObject = ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 662301990, 871885165),
                Util.sConnectivityManager,
                ReflectionHelper.decodeString(encodedStrings, 692055799, 682093528, 506328196)
        );

        // only set up when nothing is registered yet
        if (dhcpObject == nullValue) {
            // Any exception inside this block ends the method through the catch below, so either
            // all seven values are set and the object is registered, or registration never
            // happens.
            try {
                ReflectionHelper.callDeclaredMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 157547360, 839379201, 136839051)
                );

                Class<?> cl = (Class<?>) ReflectionHelper.findAndInvokeMethod(
                        Class.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 672132104, 689433557, 229244114),
                        ReflectionHelper.decodeString(encodedStrings, 825355061, 155057816, 155057916)
                );

                // getConstructor() only finds a public no-argument constructor; if there is none,
                // the exception leads to the silent return in the catch.
                Constructor<?> ctor = cl.getConstructor();
                dhcpObject = ReflectionHelper.callMethodWithArgs(
                        ctor,
                        ReflectionHelper.decodeString(encodedStrings, 636874578, 631762285, 174980766)
                );

                // The seven calls from here on each set one value on the new object: a boxed true,
                // then decoded strings with the boxed numbers 90 and 100 between them. All of them
                // run before the registration at the end of the try.
                ReflectionHelper.findAndInvokeMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 647490749, 662826506),
                        dhcpObject,
                        ReflectionHelper.decodeString(encodedStrings, 306576054, 110623957, 388888652),
                        ReflectionHelper.findAndInvokeMethod(
                                Boolean.class,
                                nullValue,
                                ReflectionHelper.decodeString(encodedStrings, 387184384, 908977396, 479720520),
                                true
                        )
                );

                ReflectionHelper.findAndInvokeMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 155843428, 809888168),
                        dhcpObject,
                        ReflectionHelper.decodeString(encodedStrings, 533197838, 521007243, 626389329),
                        ReflectionHelper.decodeString(encodedStrings, 336722021, 342489567)
                );

                ReflectionHelper.findAndInvokeMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 349697437, 733604846),
                        dhcpObject,
                        ReflectionHelper.decodeString(encodedStrings, 165936890, 321910641, 923920533),
                        ReflectionHelper.decodeString(encodedStrings, 608301583, 503706473, 854846100)
                );

                ReflectionHelper.findAndInvokeMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 630189377, 621145487, 488370590),
                        dhcpObject,
                        ReflectionHelper.decodeString(encodedStrings, 752086481, 636349751, 582348994),
                        ReflectionHelper.findAndInvokeMethod(
                                Integer.class,
                                nullValue,
                                ReflectionHelper.decodeString(encodedStrings, 252574904, 312080161, 744091158),
                                90
                        )
                );

                ReflectionHelper.findAndInvokeMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 217577869, 944497644, 255326352),
                        dhcpObject,
                        ReflectionHelper.decodeString(encodedStrings, 593621653, 500691447, 826665898),
                        ReflectionHelper.decodeString(encodedStrings, 226098110, 843836202)
                );

                ReflectionHelper.findAndInvokeMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 407499748, 376435930, 536735789),
                        dhcpObject,
                        ReflectionHelper.decodeString(encodedStrings, 685895226, 252706005),
                        ReflectionHelper.findAndInvokeMethod(
                                Integer.class,
                                nullValue,
                                ReflectionHelper.decodeString(encodedStrings, 989193487, 224131421, 353630218),
                                100
                        )
                );

                ReflectionHelper.findAndInvokeMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 168033031, 657059382),
                        dhcpObject,
                        ReflectionHelper.decodeString(encodedStrings, 969926528, 431355344, 328858271),
                        ReflectionHelper.decodeString(encodedStrings, 997713598, 780397278, 787082505)
                );

                // Registration on Util.sConnectivityManager comes last, so the object is only
                // handed over once it is fully populated; a later call to this method then finds
                // it and skips this whole block.
                ReflectionHelper.findAndInvokeMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 900065714, 157678455, 795338837),
                        Util.sConnectivityManager,
                        ReflectionHelper.decodeString(encodedStrings, 608170606, 981329535, 376830311),
                        dhcpObject
                );

            } catch (Exception e) {
                // Unlike nmSetNetmask, the failure is not printed; the return also skips the
                // sleepTime call after the block.
                return;

            } finally {
                // Runs on both the success path and the early return, matching the no-argument
                // Util call at the start of the try.
                ReflectionHelper.callDeclaredMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 865462482, 524546670)
                );
            }

            // Reached only after a new object was registered; when one already existed, the method
            // returns without this delay.
            ReflectionHelper.findAndInvokeMethod(
                    Util.class,
                    nullValue,
                    ReflectionHelper.decodeString(encodedStrings, 564653891, 997843549, 574878596),
                    sleepTime
            );
        }
    }

    /**
     * Two steps in order: a no-argument Util call, then a single Util call built on a fresh
     * no-argument Util result and a decoded string, with no configuration object or interface
     * name.
     */
    protected void nmStopApNoConfig() {

        ReflectionHelper.callDeclaredMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 832826327, 523497719, 109575691)
        );

        ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 182451234, 270661643),
                ReflectionHelper.callDeclaredMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 280360948, 633335534, 735702364)
                ),
                ReflectionHelper.decodeString(encodedStrings, 270531741, 397407703, 905177527)
        );
    }

    /**
     * Polls Util.sConnectivityManager in a loop until its NetworkInfo reports one of the integer
     * states 0, 5 or 6, or until timeout has passed since the start. On timeout it shows a message
     * through a Toaster instead of returning a result, so callers cannot tell the two outcomes
     * apart from a return value.
     */
    protected void waitForMobileDataConnection(int timeout) {
        ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 974644035, 880929413),
                mContext
        );

        // Both this reading and the one inside the loop come from the same kind of static System
        // call, so timeout must be in that clock's units.
        long startTime = (Long) ReflectionHelper.callDeclaredMethod(
                System.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 459274020, 931521643, 426244145)
        );

        while (true) {
            long now = (Long) ReflectionHelper.callDeclaredMethod(
                    System.class,
                    nullValue,
                    ReflectionHelper.decodeString(encodedStrings, 279575672, 886434374, 379451819)
            );

            // The deadline is checked at the top of each pass; with startTime 1000 and timeout
            // 5000 the loop gives up on the first reading above 6000. Adding the int timeout to
            // the long startTime is done in long arithmetic.
            if (now > timeout + startTime) {
                Toaster toaster = (Toaster) ReflectionHelper.findAndInvokeMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 674361573, 367129968, 365820442),
                        mContext
                );

                // Shows a decoded message with the value 1, then returns without waiting further.
                ReflectionHelper.callMethodWithArgs(
                        toaster,
                        ReflectionHelper.decodeString(encodedStrings, 788916393, 905962849, 232652310),
                        ReflectionHelper.decodeString(encodedStrings, 108265959, 727444589, 447084555),
                        1
                );
                return;
            }

            // A Util call with 203 runs on every pass before the state is read, which spaces out
            // the polls.
            ReflectionHelper.findAndInvokeMethod(
                    Util.class,
                    nullValue,
                    ReflectionHelper.decodeString(encodedStrings, 401339425, 921429156, 398194888),
                    203
            );

            NetworkInfo nwInfo = (NetworkInfo) ReflectionHelper.callMethod(
                    Util.sConnectivityManager,
                    ReflectionHelper.decodeString(encodedStrings, 738585127, 292681920, 942795098)
            );

            // A null NetworkInfo skips the state check, but the deadline test at the top of the
            // next pass still applies, so a missing network cannot keep the loop alive past
            // timeout.
            if (nwInfo == nullValue) {
                continue;
            }

            int nwInfoState = (Integer) ReflectionHelper.callMethod(
                    nwInfo,
                    ReflectionHelper.decodeString(encodedStrings, 788523215, 831384756)
            );

            // Only states 0, 5 and 6 end the loop normally, without the timeout message; every
            // other value keeps polling.
            if (nwInfoState == 0 || nwInfoState == 5 || nwInfoState == 6) {
                break;
            }
        }
    }

    @Override
    void updateApConnectionsText(ProfilePullListener listener) {
        // An int and a long are read from two calls on this, passed together to a third call on
        // this, and its result goes to the listener in a single callback.
        int numConnections = (Integer) ReflectionHelper.callMethod(this, ReflectionHelper.decodeString(encodedStrings, 968090633, 396883085, 132645277));
        long numBytes = (Long) ReflectionHelper.callMethod(this, ReflectionHelper.decodeString(encodedStrings, 583791667, 969401149, 320732177));
        ReflectionHelper.callMethodWithArgs(
                listener,
                ReflectionHelper.decodeString(encodedStrings, 299628315, 519959034, 211156852),
                ReflectionHelper.callMethodWithArgs(
                        this,
                        ReflectionHelper.decodeString(encodedStrings, 734130157, 491516294, 762046805),
                        numConnections,
                        numBytes
                )
        );
    }

    @Override
    void updateSsid(String current, ProfilePullListener listener) {
        // The current value is forwarded to the listener unchanged; nothing is read back or
        // stored.
        ReflectionHelper.callMethodWithArgs(
                listener,
                ReflectionHelper.decodeString(encodedStrings, 100926160, 294385492, 427424028),
                current
        );
    }

    @Override
    void updatePassword(String current, ProfilePullListener listener) {
        // Same forwarding as updateSsid, but under a different decoded listener method name.
        ReflectionHelper.callMethodWithArgs(
                listener,
                ReflectionHelper.decodeString(encodedStrings, 506459850, 921429261, 847113383),
                current
        );
    }

    /**
     * Tries up to three sources in order and returns the first number it gets. The first is a list
     * from a Util call built on a context-derived value, whose size is used. Next comes a single
     * value that may be a String or an Integer, and last the first piece of a split text value.
     * When all of them are null the result is ZERO.
     */
    protected int countApDevices() {
        ArrayList<?> connectedDevs = (ArrayList<?>) ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(encodedStrings, 605679544, 387708046, 185203351),
                ReflectionHelper.findAndInvokeMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 401209859, 552464307, 831907706),
                        mContext
                ),
                ReflectionHelper.decodeString(encodedStrings, 214695832, 819980762, 150995345)
        );

        int deviceCount;

        // When the list exists its size is the answer, and neither of the other sources is
        // consulted.
        if (connectedDevs != nullValue) {
            deviceCount = (Integer) ReflectionHelper.callMethod(connectedDevs, ReflectionHelper.decodeString(encodedStrings, 437908220, 941483171));
        } else {
            Object countValue = ReflectionHelper.findAndInvokeMethod(
                    Util.class,
                    nullValue,
                    ReflectionHelper.decodeString(encodedStrings, 598994872, 621276568),
                    ReflectionHelper.callDeclaredMethod(
                            Util.class,
                            nullValue,
                            ReflectionHelper.decodeString(encodedStrings, 452850622, 135003250, 584446400)
                    ),
                    ReflectionHelper.decodeString(encodedStrings, 245366486, 547876845, 798355049)
            );

            if (countValue != nullValue) {
                // A String is converted through a static Integer call and returned at once; for
                // example a stored Integer 4 is returned as 4 by the next check without reading
                // the text source.
                if (countValue instanceof String) {
                    return (Integer) ReflectionHelper.findAndInvokeMethod(
                            Integer.class,
                            nullValue,
                            ReflectionHelper.decodeString(encodedStrings, 350485456, 102497587, 108133619),
                            countValue
                    );
                }

                // Types other than String and Integer fall through to the text source below rather
                // than failing here.
                if (countValue instanceof Integer) {
                    return (Integer) countValue;
                }
            }

            String textValue = (String) ReflectionHelper.findAndInvokeMethod(
                    Util.class,
                    nullValue,
                    ReflectionHelper.decodeString(encodedStrings, 768600746, 260044892),
                    ReflectionHelper.callDeclaredMethod(
                            Util.class,
                            nullValue,
                            ReflectionHelper.decodeString(encodedStrings, 148897377, 217315849, 882632453)
                    ),
                    ReflectionHelper.decodeString(encodedStrings, 211812341, 453374607, 232259439)
            );

            // Default used when the text value is null or splits into no pieces.
            deviceCount = ZERO;

            if (textValue != nullValue) {
                String[] parts = (String[]) ReflectionHelper.callMethodWithArgs(
                        textValue,
                        ReflectionHelper.decodeString(encodedStrings, 279313932, 215611823, 904653676),
                        ReflectionHelper.decodeString(encodedStrings, 32)
                );

                // Only the first piece is converted; anything after the separator is ignored.
                if (parts.length > ZERO) {
                    String raw = parts[ZERO];
                    return (Integer) ReflectionHelper.findAndInvokeMethod(
                            Integer.class,
                            nullValue,
                            ReflectionHelper.decodeString(encodedStrings, 933096086, 763490170, 709488524),
                            raw
                    );
                }
            }
        }

        return deviceCount;
    }


    /**
     * Returns traffic since the baseline. With a baseline of 5000 and a reading of 8000 it returns
     * 3000. If a reading of 3000 comes in under the 5000 baseline, the baseline drops to 3000 and
     * the result is 0, so the value is never negative.
     */
    protected long countApBytes() {
        long currentBytes = getTotalTrafficBytes();
        // the counter went backwards, so start over from the current value
        if (currentBytes < baselineBytes) {
            baselineBytes = currentBytes;
        }

        return currentBytes - baselineBytes;
    }

    @Override
    void resetConnectedBytes() {
        // Sets the shared zero point, so the next countApBytes call starts counting from the
        // traffic read here.
        baselineBytes = getTotalTrafficBytes();
    }

    /**
     * Reads two Long values from entry under decoded names and adds the result of one call on
     * each. A null for either value gives ZERO, and so does any exception, which is printed first.
     * The Util calls before the try and in the finally bracket the reads on every path.
     */
    long sumEntryBytes(Object entry) {
        try {
            ReflectionHelper.callDeclaredMethod(Util.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 599651465, 418509991, 211024838));
            Long firstValue = (Long) ReflectionHelper.findAndInvokeMethod(Util.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 668331071, 508686569, 560459640), entry, ReflectionHelper.decodeString(encodedStrings, 948824616, 552464283, 106953945));
            Long secondValue = (Long) ReflectionHelper.findAndInvokeMethod(Util.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 824698811, 188873355), entry, ReflectionHelper.decodeString(encodedStrings, 403176050, 831383879, 600568979));

            // One missing value makes the whole sum ZERO instead of returning the half that
            // exists.
            if (firstValue == nullValue || secondValue == nullValue) {
                return ZERO;
            } else {
                return (Long) ReflectionHelper.callMethod(firstValue, ReflectionHelper.decodeString(encodedStrings, 647623483, 109706537, 734259760)) + (Long) ReflectionHelper.callMethod(secondValue, ReflectionHelper.decodeString(encodedStrings, 930473057, 101974907, 270925432));
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            ReflectionHelper.callDeclaredMethod(Util.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 767290300, 583005486));
        }

        // Reached only through the catch, because both branches inside the try return.
        return ZERO;
    }

    /**
     * Tries several statistics sources in order and returns the first entry's byte sum it finds.
     * With a WLAN name, it first looks up statistics for a context-derived name and that WLAN
     * name, provided both appear in the listed interfaces. Next it tries the first entry of a
     * context-based list paired with the WLAN name, then it scans a table for an entry whose
     * interface matches a context-derived value. The last resort sums two TrafficStats values. An
     * entry that sums to ZERO still ends the search, and any exception yields ZERO.
     */
    long getTotalTrafficBytes() {
        try {
            ReflectionHelper.callDeclaredMethod(Util.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 121110125, 327416285));
            String iface = findWlanInterface();

            // Without a WLAN name both pair lookups are skipped and the search goes straight to
            // the table scan below.
            if (iface != nullValue) {
                boolean firstMatch = false;
                boolean secondMatch = false;
                String[] netIfaces = (String[]) ReflectionHelper.findAndInvokeMethod(Util.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 735046395, 358217054, 738323249), ReflectionHelper.callDeclaredMethod(Util.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 134872101, 281541265, 125304687)), ReflectionHelper.decodeString(encodedStrings, 543159905, 111410731, 746449794));

                if (nullValue != netIfaces) {
                    for (String ifaceName : netIfaces) {
                        // Because of the else-if, one listed name can set only one flag, so both
                        // flags need at least one matching name each.
                        if ((Boolean) ReflectionHelper.callMethodWithArgs(ifaceName, ReflectionHelper.decodeString(encodedStrings, 131857444, 837937696, 893381624), ReflectionHelper.findAndInvokeMethod(Util.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 192805758, 324793964, 276037231), mContext))) {
                            firstMatch = true;
                        } else if ((Boolean) ReflectionHelper.callMethodWithArgs(ifaceName, ReflectionHelper.decodeString(encodedStrings, 242745203, 490991994, 446558906), iface)) {
                            secondMatch = true;
                        }
                    }
                }

                // The pair lookup runs only when both names were seen in the listing; otherwise it
                // falls through to the second pair lookup.
                if (firstMatch && secondMatch) {

                    Object stats = Util.callArgs(
                            ReflectionHelper.callDeclaredMethod(
                                    Util.class,
                                    nullValue,
                                    ReflectionHelper.decodeString(encodedStrings, 406975772, 977789780, 409204473)
                            ),
                            ReflectionHelper.decodeString(encodedStrings, 830467589, 281147339, 462813444),
                            new Object[]{new String[]{
                                    (String) ReflectionHelper.findAndInvokeMethod(
                                            Util.class,
                                            nullValue,
                                            ReflectionHelper.decodeString(encodedStrings, 252968777, 176421663, 176423267),
                                            mContext
                                    ),
                                    iface
                            }}
                    );

                    // The stats object and its entry at index ZERO are both null-checked; a null
                    // at either point moves on to the next source instead of failing.
                    if (stats != nullValue) {
                        Object statsEntry = ReflectionHelper.findAndInvokeMethod(
                                Util.class,
                                nullValue,
                                ReflectionHelper.decodeString(encodedStrings, 103153330, 689435215),
                                stats,
                                ReflectionHelper.decodeString(encodedStrings, 626127926, 144309182, 999680279),
                                ZERO,
                                nullValue
                        );

                        if (statsEntry != nullValue) {
                            return sumEntryBytes(statsEntry);
                        }
                    }
                }

                String[] netInterfaces = (String[]) ReflectionHelper.findAndInvokeMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 208534188, 657453009),
                        ReflectionHelper.findAndInvokeMethod(
                                Util.class,
                                nullValue,
                                ReflectionHelper.decodeString(encodedStrings, 374207784, 855894838, 841870810),
                                mContext
                        ),
                        ReflectionHelper.decodeString(encodedStrings, 510521624, 392557689, 227541058)
                );

                // At least one name is needed because element ZERO is paired with the WLAN name
                // for the query.
                if (netInterfaces != nullValue && netInterfaces.length >= ONE) {
                    Object statsSource = ReflectionHelper.callDeclaredMethod(Util.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 670035276, 404354132, 485880536));
                    Object pairStats = Util.callArgs(statsSource, ReflectionHelper.decodeString(encodedStrings, 763228246, 333444635, 666104649), new Object[]{new String[]{netInterfaces[ZERO], iface}});
                    if (pairStats != nullValue) {
                        Object pairEntry = ReflectionHelper.findAndInvokeMethod(Util.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 255457781, 526119450), pairStats, ReflectionHelper.decodeString(encodedStrings, 705948448, 685109955), ZERO, nullValue);
                        if (pairEntry != nullValue) {
                            return sumEntryBytes(pairEntry);
                        }
                    }
                }
            }

            // This table scan runs whether or not a WLAN name was found, after both pair lookups
            // have failed or been skipped.
            Object stats2 = ReflectionHelper.findAndInvokeMethod(
                    Util.class,
                    nullValue,
                    ReflectionHelper.decodeString(encodedStrings, 573829065, 632942732),
                    ReflectionHelper.callDeclaredMethod(
                            Util.class,
                            nullValue,
                            ReflectionHelper.decodeString(encodedStrings, 580644572, 937027038, 502919836)
                    ),
                    ReflectionHelper.decodeString(encodedStrings, 330562917, 420476307, 873196861)
            );

            if (stats2 != nullValue) {
                Integer len = (Integer) ReflectionHelper.findAndInvokeMethod(
                        Util.class,
                        nullValue,
                        ReflectionHelper.decodeString(encodedStrings, 580120473, 854714864),
                        stats2,
                        ReflectionHelper.decodeString(encodedStrings, 988406420, 992469790)
                );

                if (len != nullValue) {
                    int length = (Integer) ReflectionHelper.callMethod(len, ReflectionHelper.decodeString(encodedStrings, 366998846, 219412919, 675541803));

                    // Walks indices 0 to length minus one and returns the first entry whose
                    // interface string passes the check against the context-derived value; entries
                    // that are null are skipped.
                    for (int i = ZERO; i < length; i++) {
                        Object statsEntry = ReflectionHelper.findAndInvokeMethod(
                                Util.class,
                                nullValue,
                                ReflectionHelper.decodeString(encodedStrings, 418772298, 519436128),
                                stats2,
                                ReflectionHelper.decodeString(encodedStrings, 656534681, 227016810),
                                i,
                                nullValue
                        );

                        if (statsEntry != nullValue) {
                            String sIface = (String) ReflectionHelper.findAndInvokeMethod(
                                    Util.class,
                                    nullValue,
                                    ReflectionHelper.decodeString(encodedStrings, 440136497, 592440964),
                                    statsEntry,
                                    ReflectionHelper.decodeString(encodedStrings, 720366262, 572650894)
                            );

                            if ((Boolean) ReflectionHelper.callMethodWithArgs(sIface, ReflectionHelper.decodeString(encodedStrings, 724562199, 112590017, 290060132), ReflectionHelper.findAndInvokeMethod(Util.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 935979897, 617607249, 391246953), mContext))) {
                                return sumEntryBytes(statsEntry);
                            }
                        }
                    }
                }
            }

            // Used only when no earlier source produced an entry; the two static TrafficStats
            // readings are added as they are.
            long l = (Long) ReflectionHelper.callDeclaredMethod(TrafficStats.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 583661060, 854321304, 704639353));
            long r = (Long) ReflectionHelper.callDeclaredMethod(TrafficStats.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 112722975, 478540821, 492566737));

            return l + r;

        } catch (Exception e) {
            // Any failure in any source yields ZERO. That makes countApBytes treat the reading as
            // a drop and move the shared baseline down to ZERO.
            return ZERO;

        } finally {
            // Runs after every return inside the try and after the catch, matching the call at the
            // start of the try.
            ReflectionHelper.callDeclaredMethod(Util.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 722595089, 368966499, 602533915));
        }
    }

    /**
     * Walks the interface names listed by Util and returns the first one that passes every filter,
     * or null when the list is null or nothing passes. A name is rejected if either of two decoded
     * string checks holds, or if it matches either of two context-derived values. It is also
     * rejected if its configuration flag is null or false, or if it has a non-null address passing
     * a further check.
     */
    String findWlanInterface() {
        String[] netIfaces = (String[]) ReflectionHelper.findAndInvokeMethod(Util.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 247200133, 448393902, 364508757), ReflectionHelper.callDeclaredMethod(Util.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 236847224, 505016828, 572911429)), ReflectionHelper.decodeString(encodedStrings, 621016079, 112983246, 951184182));

        if (nullValue != netIfaces) {
            for (String ifaceName : netIfaces) {
                // The negated OR means a name continues only when both decoded checks are false.
                if (!((Boolean) ReflectionHelper.callMethodWithArgs(ifaceName, ReflectionHelper.decodeString(encodedStrings, 398062636, 472904212, 494926045), ReflectionHelper.decodeString(encodedStrings, 103021916, 613021020)) || (Boolean) ReflectionHelper.callMethodWithArgs(ifaceName, ReflectionHelper.decodeString(encodedStrings, 598732346, 747629783), ReflectionHelper.decodeString(encodedStrings, 790751371, 555478995)))) {
                    if (!(Boolean) ReflectionHelper.callMethodWithArgs(ifaceName, ReflectionHelper.decodeString(encodedStrings, 901377226, 765323580, 882764870), ReflectionHelper.findAndInvokeMethod(Util.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 956031916, 476181402, 619836724), mContext))) {
                        if (!(Boolean) ReflectionHelper.callMethodWithArgs(ifaceName, ReflectionHelper.decodeString(encodedStrings, 578418031, 582743354), ReflectionHelper.findAndInvokeMethod(Util.class, nullValue, ReflectionHelper.decodeString(encodedStrings, 633335151, 393344115, 194511340), mContext))) {
                            Object ifaceConfig = ReflectionHelper.findAndInvokeMethod(
                                    Util.class,
                                    nullValue,
                                    ReflectionHelper.decodeString(encodedStrings, 513012296, 259127395, 958915842),
                                    ReflectionHelper.callDeclaredMethod(
                                            Util.class,
                                            nullValue,
                                            ReflectionHelper.decodeString(encodedStrings, 506065601, 423228338, 470282815)
                                    ),
                                    ReflectionHelper.decodeString(encodedStrings, 318633680, 400291617, 430832364),
                                    ifaceName
                            );

                            Boolean configFlag = (Boolean) ReflectionHelper.findAndInvokeMethod(
                                    Util.class,
                                    nullValue,
                                    ReflectionHelper.decodeString(encodedStrings, 914613840, 326497889),
                                    ifaceConfig,
                                    ReflectionHelper.decodeString(encodedStrings, 672396221, 714992349, 539097018)
                            );

                            // Equivalent to requiring configFlag to be non-null and true; a null
                            // flag is treated the same as false.
                            if (!(configFlag == nullValue || !configFlag)) {
                                String address = (String) ReflectionHelper.findAndInvokeMethod(
                                        Util.class,
                                        nullValue,
                                        ReflectionHelper.decodeString(encodedStrings, 702540639, 424670084),
                                        ifaceConfig,
                                        ReflectionHelper.decodeString(encodedStrings, 584708424, 289666926, 522449716)
                                );

                                // A null address is accepted, and a non-null address is accepted
                                // only when the decoded check on it returns false.
                                if (!(address != nullValue && (Boolean) ReflectionHelper.callMethodWithArgs(
                                        address,
                                        ReflectionHelper.decodeString(encodedStrings, 323485229, 275773608, 133825495),
                                        ReflectionHelper.decodeString(encodedStrings, 840036051, 568979222, 513407123)
                                ))) {
                                    return ifaceName;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Null here tells nmActiveEnableNat to skip its call and getTotalTrafficBytes to skip both
        // pair lookups.
        return (String) nullValue;
    }
}
