package com.telvator.bfglib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the bfg SDK's bfgReachability, which can't be had here. The status is nonzero only
 * when the device's active network is a connected WiFi network.
 */
public class bfgReachability
{
	private static final int NOT_REACHABLE = 0;
	private static final int REACHABLE_VIA_WIFI = 1;

	public static bfgReachability reachabilityForLocalWiFi()
	{
		return new bfgReachability();
	}

	public int currentReachabilityStatus()
	{
		ConnectivityManager manager = (ConnectivityManager)bfgManager.getParentViewController().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		if (network != null && network.getType() == ConnectivityManager.TYPE_WIFI && network.isConnected())
		{
			return REACHABLE_VIA_WIFI;
		}
		return NOT_REACHABLE;
	}
}
