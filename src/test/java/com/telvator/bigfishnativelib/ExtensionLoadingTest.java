/*
 * Checks that a loaded context reacts to the activity's state changes and results through the
 * wrapper, and that after close it reacts to neither.
 */
package com.telvator.bigfishnativelib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.AndroidActivityWrapper.ActivityState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtensionLoadingTest
{
	@Test
	public void contextFollowsTheActivityUntilDisposed()
	{
		Bundle metaData = new Bundle();
		metaData.putString("iap", "full_game");
		AirHost host = new AirHost(metaData);
		// The function map handed to AIR must hold 30 entries; adding or removing a function
		// changes this count.
		assertEquals(30, host.functions.size());
		host.call("initialize");

		host.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Portrait was requested, yet after RESUMED the context is expected to have switched to
		// sensor landscape.
		host.state(ActivityState.RESUMED);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, host.activity.getRequestedOrientation());
		AndroidActivityWrapper.GetAndroidActivityWrapper().dispatchActivityResult(7, Activity.RESULT_OK, null);
		// Activity.RESULT_OK is -1, hence "7, -1" in the expected log line.
		assertEquals(1, AirHost.logged("bfgPurchase", "activity result 7, -1"));

		host.close();
		host.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		host.state(ActivityState.RESUMED);
		AndroidActivityWrapper.GetAndroidActivityWrapper().dispatchActivityResult(8, Activity.RESULT_OK, null);
		// Orientation stays portrait and result 8 is not logged, so close must have taken the
		// context off both listener lists.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.activity.getRequestedOrientation());
		assertEquals(0, AirHost.logged("bfgPurchase", "activity result 8, -1"));
	}
}
