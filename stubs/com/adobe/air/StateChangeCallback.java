package com.adobe.air;

/**
 * Stand-in for the Adobe AIR runtime's StateChangeCallback, which can't be had here.
 */
public interface StateChangeCallback
{
	void onActivityStateChanged(AndroidActivityWrapper.ActivityState state);
}
