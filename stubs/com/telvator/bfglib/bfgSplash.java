package com.telvator.bfglib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Stand-in for the bfg SDK's newsletter sign-up, which can't be had here: displaying it records
 * the newsletter as sent in the app's SharedPreferences.
 */
public class bfgSplash
{
	private static final String TAG = "bfgSplash";
	private static final String KEY_NEWSLETTER_SENT = "newsletter_sent";

	private static SharedPreferences preferences(Context context)
	{
		return context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
	}

	public static boolean getNewsletterSent()
	{
		return preferences(bfgManager.getParentViewController()).getBoolean(KEY_NEWSLETTER_SENT, false);
	}

	public static void displayNewsletter(Activity activity)
	{
		Log.d(TAG, "would show the newsletter sign-up");
		preferences(activity).edit().putBoolean(KEY_NEWSLETTER_SENT, true).apply();
	}
}
