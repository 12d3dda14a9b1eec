/*
 * Stand-in for the licensing library, which no package registry serves: the obfuscator type that
 * the licence check hands on. The app reaches its members by hidden names only, so it has none.
 */
package com.android.vending.licensing;

public class Obfuscator {
}
