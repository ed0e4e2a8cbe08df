package com.telvator.bigfishnativelib;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

/**
 * The start: plays the AIR app that loads this extension, on a device that Robolectric plays.
 * Run by name, with the app's and the device's settings and the calls to make:
 *   mvn -q test -Dtest=HostExample -Dversion=1.2 -DversionCode=12 -Diap=full_game -Dexpansion=1024
 *       -Dexpansionkey=KEY -Dlocale=fr -Dwifi=true -Dobb=FILE -Dcalls="initialize; getAppVersion"
 * Each call prints "name -> result"; an activity state's name (STARTED, RESUMED, PAUSED, ...) is
 * forwarded through the wrapper instead. Each status event prints as "event: code".
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample
{
	@Test
	public void run() throws Exception
	{
		ShadowLog.stream = System.out;
		Bundle metaData = new Bundle();
		if (System.getProperty("iap") != null)
		{
			metaData.putString("iap", System.getProperty("iap"));
		}
		if (System.getProperty("expansion") != null)
		{
			metaData.putInt("expansion", Integer.parseInt(System.getProperty("expansion")));
		}
		if (System.getProperty("expansionkey") != null)
		{
			metaData.putString("expansionkey", System.getProperty("expansionkey"));
		}
		if (System.getProperty("locale") != null)
		{
			RuntimeEnvironment.setQualifiers(System.getProperty("locale"));
		}
		if (Boolean.getBoolean("wifi"))
		{
			ConnectivityManager connectivity = (ConnectivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
			shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		}
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File storage = Environment.getExternalStorageDirectory();
		ShadowStatFs.registerStats(storage, (int)(storage.getTotalSpace() / ShadowStatFs.BLOCK_SIZE), (int)(storage.getFreeSpace() / ShadowStatFs.BLOCK_SIZE), (int)(storage.getUsableSpace() / ShadowStatFs.BLOCK_SIZE));

		AirHost host = new AirHost(System.getProperty("version", "1.0"), Integer.getInteger("versionCode", 1), metaData);
		if (System.getProperty("obb") != null)
		{
			// Where the game itself looks for the file.
			File obb = new File(host.call("getMainObbExpansionFilePath").toString());
			obb.getParentFile().mkdirs();
			Files.copy(new File(System.getProperty("obb")).toPath(), obb.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		host.context.setStatusEventListener((code, level) -> System.out.println("event: " + code));

		for (String item : System.getProperty("calls", "").split(";"))
		{
			String[] words = item.trim().split("\\s+");
			if (words[0].isEmpty())
			{
				continue;
			}
			AndroidActivityWrapper.ActivityState state = null;
			try
			{
				state = AndroidActivityWrapper.ActivityState.valueOf(words[0]);
			}
			catch (IllegalArgumentException notAState)
			{
			}
			if (state != null)
			{
				host.state(state);
			}
			else if (!host.functions.containsKey(words[0]))
			{
				System.out.println(words[0] + ": no such function");
			}
			else
			{
				FREObject result = host.call(words[0], Arrays.copyOfRange(words, 1, words.length));
				System.out.println(words[0] + " -> " + result);
			}
		}
		host.close();
	}
}
