/*
 * Stand-in for the licensing library, which no package registry serves. It plays a licence
 * server that always refuses: every check answers dontAllow, and there is no key that passes.
 */
package com.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
    public LicenseChecker(Context context) {
    }

    public void checkAccess(LicenseCheckerCallback callback) {
        callback.dontAllow();
    }
}
