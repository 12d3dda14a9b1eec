/*
 * Stand-in for the licensing library, which no package registry serves: the callback that
 * LicenseChecker answers. Only the members that this app uses.
 */
package com.android.vending.licensing;

public interface LicenseCheckerCallback {
    void allow();

    void dontAllow();

    void applicationError(ApplicationErrorCode errorCode);

    enum ApplicationErrorCode {
    }
}
