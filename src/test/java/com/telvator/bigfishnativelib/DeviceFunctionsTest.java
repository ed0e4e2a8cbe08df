/*
 * Each test loads the extension through AirHost with an empty manifest Bundle, calls functions by
 * their ActionScript names and checks either the FREObject result as a string or the lines left in
 * ShadowLog. Robolectric shadows change the device between calls (locale qualifiers, active
 * network, storage state, StatFs figures), so one host can be asked about several device states in
 * turn.
 */
package com.telvator.bigfishnativelib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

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

/**
 * The functions that read the device: logging, language, version, network and storage, and the
 * photo roll.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFunctionsTest
{
	@Test
	public void messagesAndMemoryUseAreLogged()
	{
		AirHost host = new AirHost(new Bundle());
		host.call("logMessage", "level 3 loaded");
		host.call("logMemoryUse");
		host.close();
		// Takes the first line of the context's tag whose text equals the message and expects
		// VERBOSE; get() throws when none matched, which fails the test.
		assertEquals(Log.VERBOSE, ShadowLog.getLogsForTag(BigfishNativeLibContext.TAG).stream().filter(item -> item.msg.equals("level 3 loaded")).findFirst().get().type);
		// Exactly one line starting "Mem: used " shows that logMemoryUse logged once.
		assertEquals(1, AirHost.logged(BigfishNativeLibContext.TAG, "Mem: used "));
	}

	@Test
	public void languageAndVersionComeFromTheDevice()
	{
		// Each pair is a locale qualifier and the code the test expects back; "es" expects "EN",
		// so a language outside the other three must come back as "EN".
		String[][] languages = { { "fr", "FR" }, { "de", "DE" }, { "ja", "JP" }, { "es", "EN" } };
		for (String[] language : languages)
		{
			// Set before the host is built, so the activity it sets up starts in that locale.
			RuntimeEnvironment.setQualifiers(language[0]);
			// The version name "2.3" must come back from getAppVersion whatever the locale.
			AirHost host = new AirHost("2.3", 23, new Bundle());
			assertEquals(language[1], host.call("getDeviceLanguage").toString());
			assertEquals("2.3", host.call("getAppVersion").toString());
			// Closed inside the loop, so each host's context leaves the notification center before
			// the next one loads.
			host.close();
		}
	}

	@Test
	public void networkIsReachableOnlyOverWiFi()
	{
		AirHost host = new AirHost(new Bundle());
		host.call("initialize");
		// The shadow has no active network yet, so the answer is expected to be false.
		assertEquals("false", host.call("isNetworkReachable").toString());
		ConnectivityManager connectivity = (ConnectivityManager)host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Makes a connected Wi-Fi NetworkInfo the active one, after which the same call must give
		// true.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals("true", host.call("isNetworkReachable").toString());
		host.close();
	}

	@Test
	public void storageIsExternalOnlyWhenMounted()
	{
		AirHost host = new AirHost(new Bundle());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		// Unmounted storage falls back to the app's internal files directory, with a trailing
		// slash.
		assertEquals(host.activity.getFilesDir().getAbsolutePath() + "/", host.call("getExternalStoragePath").toString());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Mounted storage gives the app's own external files directory, again with a trailing
		// slash.
		assertEquals(host.activity.getExternalFilesDir(null).getAbsolutePath() + "/", host.call("getExternalStoragePath").toString());

		// 1,000,000 blocks of 4096 bytes overflow an int: 4,096,000,000 bytes are 3906 MB.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000000, 1000000, 1000000);
		// 4,096,000,000 / 1,048,576 = 3906.25, and the expected answer is the whole number 3906.
		assertEquals("3906", host.call("getExternalStorageFreeSpace").toString());
		host.close();
	}

	@Test
	public void imageIsCopiedToPicturesAndAddedToTheMediaStore() throws Exception
	{
		AirHost host = new AirHost(new Bundle());
		// The source lies in a subfolder of private storage; only its name, shot.jpg, is expected
		// to carry over to Pictures.
		File shot = new File(host.activity.getFilesDir(), "shots/shot.jpg");
		shot.getParentFile().mkdirs();
		byte[] image = { 1, 2, 3, 4 };
		Files.write(shot.toPath(), image);

		host.call("saveImageToPhotoRoll", shot.getAbsolutePath());
		host.close();
		// The insert is recorded even when the media store refuses it: only " done" shows it was taken.
		assertEquals(1, AirHost.logged(BigfishNativeLibContext.TAG, " done"));
		// The copy is expected in the public Pictures directory under the source's file name.
		File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shot.jpg");
		assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
		// The first insert the shadow resolver recorded holds the copy's path in "_data", a JPEG
		// MIME type and a size equal to the 4 bytes written.
		ContentValues values = shadowOf(host.activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
		assertEquals(saved.getAbsolutePath(), values.getAsString("_data"));
		assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
		assertEquals(4L, (long)values.getAsLong(MediaStore.Images.Media.SIZE));
	}
}
