package com.telvator.bfglib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

/**
 * Stand-in for the bfg SDK's bfgRating, which can't be had here. Rating opens the app's store page
 * and is recorded in the app's SharedPreferences; the feedback and significant-event prompts are
 * counted and logged.
 */
public class bfgRating
{
	private static final String TAG = "bfgRating";
	private static final String KEY_RATED = "rated";
	private static final bfgRating s_sharedInstance = new bfgRating();

	private int m_nFeedbackRequests;
	private int m_nSignificantEvents;

	public static bfgRating sharedInstance()
	{
		return s_sharedInstance;
	}

	private static SharedPreferences preferences()
	{
		return bfgManager.getParentViewController().getSharedPreferences(TAG, Context.MODE_PRIVATE);
	}

	public boolean canShowMainMenuRateButton()
	{
		return !preferences().getBoolean(KEY_RATED, false);
	}

	public void mainMenuRateApp()
	{
		Activity activity = bfgManager.getParentViewController();
		Uri storePage = Uri.parse("market://details?id=" + activity.getPackageName());
		Log.d(TAG, "open " + storePage);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, storePage));
		preferences().edit().putBoolean(KEY_RATED, true).apply();
	}

	public void mainMenuGiveFeedback(Activity activity)
	{
		Log.d(TAG, "would ask for feedback, request " + (++m_nFeedbackRequests));
	}

	public void userDidSignificantEvent(Activity activity)
	{
		Log.d(TAG, "significant event " + (++m_nSignificantEvents));
	}
}
