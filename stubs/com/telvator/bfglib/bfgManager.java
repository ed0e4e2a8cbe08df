package com.telvator.bfglib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the bfg SDK's bfgManager, which can't be had here. It keeps the game's activity and
 * logs the lifecycle; its ads and the publisher's pages (support, terms, privacy, more games,
 * strategy guide) are stand-ins that log what they would show.
 */
public class bfgManager
{
	private static final String TAG = "bfgManager";
	private static final bfgManager s_sharedInstance = new bfgManager();
	private static Activity s_parentViewController;

	public static bfgManager sharedInstance()
	{
		return s_sharedInstance;
	}

	public static Activity getParentViewController()
	{
		return s_parentViewController;
	}

	public static void activityCreated(Activity activity)
	{
		Log.d(TAG, "activity created");
		s_parentViewController = activity;
	}

	/**
	 * Start-up ends, once the caller has returned, by posting
	 * BFGPROMODASHBOARD_NOTIFICATION_CONTINUE.
	 */
	public static void initializeWithActivity(Activity activity, Bundle savedInstanceState)
	{
		Log.d(TAG, "initialize");
		s_parentViewController = activity;
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				NSNotificationCenter.defaultCenter().postNotification("BFGPROMODASHBOARD_NOTIFICATION_CONTINUE", null);
			}
		});
	}

	public static void resume(Activity activity)
	{
		Log.d(TAG, "resume");
	}

	public static void pause(Activity activity)
	{
		Log.d(TAG, "pause");
	}

	public static void stop(Activity activity)
	{
		Log.d(TAG, "stop");
	}

	public static void activityFinished(Activity activity)
	{
		Log.d(TAG, "activity finished");
	}

	public static void destroy()
	{
		Log.d(TAG, "destroy");
		s_parentViewController = null;
	}

	public static void startAds(int placement)
	{
		Log.d(TAG, "start ads, placement " + placement);
	}

	public static void stopAds()
	{
		Log.d(TAG, "stop ads");
	}

	public void showSupport()
	{
		Log.d(TAG, "would show the support page");
	}

	public void showTerms()
	{
		Log.d(TAG, "would show the terms of use");
	}

	public void showPrivacy()
	{
		Log.d(TAG, "would show the privacy policy");
	}

	public void showMoreGames()
	{
		Log.d(TAG, "would show more games");
	}

	public void launchStrategyGuide()
	{
		Log.d(TAG, "would show the strategy guide");
	}
}
