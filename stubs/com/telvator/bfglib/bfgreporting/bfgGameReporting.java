package com.telvator.bfglib.bfgreporting;

import android.util.Log;

/**
 * Stand-in for the bfg SDK's analytics, which can't be had here: each event is logged with its
 * parameter.
 */
public class bfgGameReporting
{
	private static final String TAG = "bfgGameReporting";
	private static final bfgGameReporting s_sharedInstance = new bfgGameReporting();

	public static bfgGameReporting sharedInstance()
	{
		return s_sharedInstance;
	}

	private void log(String event, String parameter)
	{
		Log.d(TAG, parameter == null ? event : event + ": " + parameter);
	}

	public void logMainMenuShown() { log("logMainMenuShown", null); }
	public void logRateMainMenuCanceled() { log("logRateMainMenuCanceled", null); }
	public void logOptionsShown() { log("logOptionsShown", null); }
	public void logLevelStart(String level) { log("logLevelStart", level); }
	public void logLevelFinished(String level) { log("logLevelFinished", level); }
	public void logMiniGameStart(String miniGame) { log("logMiniGameStart", miniGame); }
	public void logMiniGameSkipped(String miniGame) { log("logMiniGameSkipped", miniGame); }
	public void logMiniGameFinished(String miniGame) { log("logMiniGameFinished", miniGame); }
	public void logPurchaseMainMenuShown() { log("logPurchaseMainMenuShown", null); }
	public void logPurchaseMainMenuClosed() { log("logPurchaseMainMenuClosed", null); }
	public void logPurchasePayWallShown(String placement) { log("logPurchasePayWallShown", placement); }
	public void logPurchasePayWallClosed() { log("logPurchasePayWallClosed", null); }
	public void logGameHintRequested() { log("logGameHintRequested", null); }
	public void logGameCompleted() { log("logGameCompleted", null); }
	public void logAchievementEarned(String achievement) { log("logAchievementEarned", achievement); }
}
