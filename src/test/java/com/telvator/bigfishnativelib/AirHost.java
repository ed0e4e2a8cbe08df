package com.telvator.bigfishnativelib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.telvator.bfglib.NSNotificationCenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plays the AIR runtime's part, for the tests and the host example: the app's manifest, its
 * activity handed to the wrapper, and the extension loaded and its context created as AIR does.
 * Status events are kept in order, as ActionScript hears them.
 */
class AirHost
{
	final List<String> events = new ArrayList<String>();
	final BigfishNativeLib extension = new BigfishNativeLib();
	final Activity activity;
	final FREContext context;
	final Map<String, FREFunction> functions;

	/**
	 * metaData: what the AIR app's descriptor puts into the manifest's application element.
	 */
	AirHost(String versionName, int versionCode, Bundle metaData)
	{
		PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		info.versionName = versionName;
		info.versionCode = versionCode;
		info.applicationInfo.metaData = metaData;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity(activity);
		extension.initialize();
		context = extension.createContext("");
		context.setStatusEventListener((code, level) -> events.add(code));
		functions = context.getFunctions();
	}

	AirHost(Bundle metaData)
	{
		this("1.0", 1, metaData);
	}

	/**
	 * Calls an ActionScript function with string arguments, then lets the main thread run what it
	 * posted.
	 */
	FREObject call(String name, String... args)
	{
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; ++i)
		{
			objects[i] = FREObject.newObject(args[i]);
		}
		FREObject result = functions.get(name).call(context, objects);
		idle();
		return result;
	}

	void state(AndroidActivityWrapper.ActivityState state)
	{
		AndroidActivityWrapper.GetAndroidActivityWrapper().dispatchActivityStateChanged(state);
		idle();
	}

	/**
	 * How many of the tag's log lines start with the message.
	 */
	static int logged(String tag, String message)
	{
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			if (item.msg.startsWith(message))
			{
				++count;
			}
		}
		return count;
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Unloads as AIR does; the SDK's notification center outlives the test, so the context leaves it.
	 */
	void close()
	{
		context.dispose();
		extension.dispose();
		NSNotificationCenter.defaultCenter().removeObserver(context);
	}
}
