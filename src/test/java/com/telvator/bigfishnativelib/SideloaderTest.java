/*
 * Runs showSideloader against a main expansion file made at the path the extension reports, with
 * the expected size set to 1000 bytes in the manifest. Whether the file matches, and whether a
 * licence key is set, decide between an onSideloaderCompleted event, a refusal with a Quit button,
 * or an immediate failure message.
 */
package com.telvator.bigfishnativelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Collections;

/**
 * showSideloader as the host calls it: the main expansion file is checked where
 * getMainObbExpansionFilePath says it lies.
 */
@RunWith(RobolectricTestRunner.class)
public class SideloaderTest
{
	private AirHost host;

	/**
	 * Initializes for an expected expansion file of 1000 bytes, and puts one of the given size
	 * (none for a negative size) where the game looks for it.
	 */
	private void initialize(String expansionKey, long fileSize) throws Exception
	{
		Bundle metaData = new Bundle();
		metaData.putInt("expansion", 1000);
		// putString with null stores a null key, which is how missingFileWithoutKeyFailsAtOnce
		// gets a manifest without a usable key.
		metaData.putString("expansionkey", expansionKey);
		host = new AirHost(metaData);
		host.call("initialize");
		// Drops initialize's events so only the sideloader's events are asserted.
		host.events.clear();
		// With "expansion" set, the extension is expected to report the file as needed.
		assertEquals("true", host.call("isExpansionFileNeeded").toString());
		if (fileSize >= 0)
		{
			// The path comes from the extension itself, so the file lands where SideloaderView
			// looks.
			File obb = new File(host.call("getMainObbExpansionFilePath").toString());
			obb.getParentFile().mkdirs();
			try (RandomAccessFile file = new RandomAccessFile(obb, "rw"))
			{
				// setLength gives a file of exactly fileSize bytes; 999 falls one short of the
				// expected 1000.
				file.setLength(fileSize);
			}
		}
	}

	/**
	 * Searches only the direct children of the content view; null means the sideloader is not
	 * shown or has been removed.
	 */
	private SideloaderView shownView()
	{
		ViewGroup content = host.activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); ++i)
		{
			if (content.getChildAt(i) instanceof SideloaderView)
			{
				return (SideloaderView)content.getChildAt(i);
			}
		}
		return null;
	}

	@After
	public void close()
	{
		host.close();
	}

	@Test
	public void fileOfTheExpectedSizeCompletes() throws Exception
	{
		initialize("Key", 1000);
		host.call("showSideloader");
		// A 1000-byte file matches, so the check completes at once and the view must already be
		// gone.
		assertEquals(Collections.singletonList("onSideloaderCompleted"), host.events);
		assertNull(shownView());
	}

	@Test
	public void fileOfAnotherSizeIsRefusedUntilThePlayerQuits() throws Exception
	{
		initialize("Key", 999);
		host.call("showSideloader");
		SideloaderView view = shownView();
		// Child 0 is the status text and child 1 the Quit button, the order in which the view's
		// constructor adds them; the text expected is the refusal written by dontAllow.
		assertTrue(((TextView)view.getChildAt(0)).getText().toString().contains("Google Play refused"));
		View quit = view.getChildAt(1);
		assertEquals(View.VISIBLE, quit.getVisibility());
		// The refusal itself reports nothing; only Quit does.
		assertTrue(host.events.isEmpty());

		quit.performClick();
		// Runs the posted status event, after which the view is expected to be removed.
		AirHost.idle();
		assertEquals(Collections.singletonList("onSideloaderQuit"), host.events);
		assertNull(shownView());
	}

	@Test
	public void missingFileWithoutKeyFailsAtOnce() throws Exception
	{
		initialize(null, -1);
		host.call("showSideloader");
		// With no key the view fails without starting a licence check.
		assertTrue(((TextView)shownView().getChildAt(0)).getText().toString().contains("no licence key"));
	}
}
