package com.telvator.bfglib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the bfg SDK's bfgScreenReceiver, which can't be had here: turns screen off and on
 * into the bfg_app_pause and bfg_app_resume notifications.
 */
public class bfgScreenReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()))
		{
			NSNotificationCenter.defaultCenter().postNotification("bfg_app_pause", null);
		}
		else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()))
		{
			NSNotificationCenter.defaultCenter().postNotification("bfg_app_resume", null);
		}
	}
}
