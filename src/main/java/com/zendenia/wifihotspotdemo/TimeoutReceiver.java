/*
 * Handles an incoming broadcast and acts only when the intent's action matches one expected value.
 * It then runs two guarded steps through ReflectionHelper, one on the WifiManager and then one on
 * the ConnectivityManager, and shows a toast when a step reports success. Each step is bracketed
 * by Util calls, and the closing call sits in a finally block, so it runs even when the step
 * throws. Exceptions inside those blocks are dropped. A Util call taking the context runs between
 * the two steps, and a last call passes a value read from the context, together with the
 * connectivity manager, to Util.
 */
package com.zendenia.wifihotspotdemo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.widget.Toast;

public class TimeoutReceiver extends BroadcastReceiver {
    private Comparable<Object> __unused = new Comparable<Object>() {
        @Override
        public int compareTo(Object other) {
            return 0;
        }
    };
    static final int oneValue = 1;
    static final boolean trueValue = true;
    static final int zeroValue = 0;
    static final Object nullValue = null;
    static final boolean falseValue = false;

    /**
     * Table read by every decodeString call in onReceive, with the numeric arguments selecting the
     * text.
     */
    private static final int[] stringTable = ReflectionHelper.decodeInstructions("");

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is compared with equals directly, so a null result here throws
        // NullPointerException before any other work.
        Object action = ReflectionHelper.callMethod(
            intent,
            ReflectionHelper.decodeString(stringTable, 433976103, 582479558)
        );
        boolean isTimeoutAction = action.equals(
            ReflectionHelper.decodeString(stringTable, 265549963, 502788360, 868083410)
        );

        // Any other action leaves onReceive with no effect.
        if (isTimeoutAction) {
            // The literal "wifi" is the argument, and the result is cast to WifiManager; this sits
            // outside any try, so a failure or wrong type ends onReceive.
            WifiManager wifiManager =
                (WifiManager)ReflectionHelper.callMethodWithArgs(
                    context,
                    ReflectionHelper.decodeString(stringTable, 251263308, 225704299, 365950447),
                    "wifi"
                );
            // Failures in the Util step or the toast are caught and ignored, so the connectivity
            // part below still runs.
            try {
                ReflectionHelper.callDeclaredMethod(
                    Util.class,
                    nullValue,
                    ReflectionHelper.decodeString(stringTable, 962847784, 923133055, 715385743)
                );
                // Gets a result from a static Util method given the Wi-Fi manager and a decoded
                // text; only that result decides whether the toast appears.
                Object wifiResult = ReflectionHelper.findAndInvokeMethod(
                    Util.class,
                    nullValue,
                    ReflectionHelper.decodeString(stringTable, 402519052, 606334511, 124517690),
                    wifiManager,
                    ReflectionHelper.decodeString(stringTable, 109051327, 725347053, 247855532)
                );
                // Only a non-null Boolean true result triggers the notice
                boolean wifiResultTrue = wifiResult != nullValue && wifiResult instanceof Boolean
                    && ((Boolean)wifiResult).booleanValue();
                if (wifiResultTrue) {
                    ((Toast)ReflectionHelper.findAndInvokeMethod(
                        Toast.class,
                        nullValue,
                        ReflectionHelper.decodeString(stringTable, 726395519, 339736097, 800057671),
                        context,
                        ReflectionHelper.decodeString(stringTable, 314701764, 310245163, 693759171),
                        oneValue
                    )).show();
                }
            }
            catch (Exception x) {
            }
            finally {
                // Runs whether or not the block above threw, closing the bracket opened by the
                // call before the Wi-Fi step.
                ReflectionHelper.callDeclaredMethod(
                    Util.class,
                    nullValue,
                    ReflectionHelper.decodeString(stringTable, 238287457, 174193429, 771484089)
                );
            }

            // Called with the context, null, false and true. It sits outside any try, so an
            // exception here skips all the connectivity steps.
            ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(stringTable, 262535367, 187431944),
                context,
                nullValue,
                falseValue,
                trueValue
            );

            // Same pattern as the Wi-Fi lookup, with "connectivity" as the argument and a cast to
            // ConnectivityManager.
            ConnectivityManager connectivityManager =
                (ConnectivityManager)ReflectionHelper.callMethodWithArgs(
                    context,
                    ReflectionHelper.decodeString(stringTable, 736095167, 691137432, 554037324),
                    "connectivity"
                );
            try {
                ReflectionHelper.callDeclaredMethod(
                    Util.class,
                    nullValue,
                    ReflectionHelper.decodeString(stringTable, 932439535, 222558628, 986702671)
                );
                // The result is expected to be a String array. Any other non-null type fails the
                // cast below, is caught, and shows no toast.
                Object connectivityResult = ReflectionHelper.findAndInvokeMethod(
                    Util.class,
                    nullValue,
                    ReflectionHelper.decodeString(stringTable, 446821486, 428602176, 950265201),
                    connectivityManager,
                    ReflectionHelper.decodeString(stringTable, 408155094, 632680198)
                );
                boolean hasResult = connectivityResult != nullValue;
                if (hasResult) {
                    String[] values = (String[])connectivityResult;
                    // A null result and an empty array both show nothing; an array with at least
                    // one entry shows the toast.
                    if (values.length > zeroValue) {
                        ((Toast)ReflectionHelper.findAndInvokeMethod(
                            Toast.class,
                            nullValue,
                            ReflectionHelper.decodeString(stringTable, 325056564, 203160180, 246938048),
                            context,
                            ReflectionHelper.decodeString(stringTable, 487060324, 723774120, 341440488),
                            oneValue
                        )).show();
                    }
                }
            }
            catch (Exception x) {
            }
            finally {
                // Closes the bracket for the connectivity step, running even after a caught
                // failure.
                ReflectionHelper.callDeclaredMethod(
                    Util.class,
                    nullValue,
                    ReflectionHelper.decodeString(stringTable, 806218261, 596766393, 326760225)
                );
            }

            // The cast lets null through unchanged to the call below; a failure here is not caught
            // and ends onReceive.
            String savedValue = (String)ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(stringTable, 904259373, 180878045, 976479516),
                context
            );
            // Final step, passing the connectivity manager, a decoded text and the value read just
            // above.
            ReflectionHelper.findAndInvokeMethod(
                Util.class,
                nullValue,
                ReflectionHelper.decodeString(stringTable, 920774348, 311949209, 896001932),
                connectivityManager,
                ReflectionHelper.decodeString(stringTable, 596242566, 659680345, 622063036),
                savedValue
            );
        }
    }
}
