package com.google.android.vending.licensing;

/**
 * Stand-in for Google Play licensing's callback, which can't be had here: told when the check is
 * refused.
 */
public interface LicenseCheckerCallback
{
	void dontAllow();
}
