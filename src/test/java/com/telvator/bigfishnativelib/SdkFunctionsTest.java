/*
 * Each test gets a freshly initialized host, calls functions that go on to the bfg SDK, and counts
 * the log lines the SDK classes write under their own tags; the expected counts show how many
 * times each call reached the SDK.
 */
package com.telvator.bigfishnativelib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The functions that reach the bfg SDK's pages, reporting, ads, newsletter and rating.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkFunctionsTest
{
	private AirHost host;

	@Before
	public void initialize()
	{
		// An empty Bundle: no "iap" or expansion settings in the manifest.
		host = new AirHost(new Bundle());
		host.call("initialize");
	}

	@After
	public void close()
	{
		// Takes the context out of the notification center, which outlives the test.
		host.close();
	}

	@Test
	public void publisherPagesReachTheSdk()
	{
		host.call("showSupport");
		host.call("showTerms");
		host.call("showPrivacy");
		host.call("showMoreGames");
		host.call("launchStrategyGuide");
		// One line per page proves each call reached the SDK exactly once.
		assertEquals(1, AirHost.logged("bfgManager", "would show the support page"));
		assertEquals(1, AirHost.logged("bfgManager", "would show the terms of use"));
		assertEquals(1, AirHost.logged("bfgManager", "would show the privacy policy"));
		assertEquals(1, AirHost.logged("bfgManager", "would show more games"));
		assertEquals(1, AirHost.logged("bfgManager", "would show the strategy guide"));
	}

	@Test
	public void gameEventsAreReportedByName()
	{
		// Parameters after the event name are passed as extra string arguments.
		host.call("reportGameEvent", "logLevelStart", "3");
		host.call("reportGameEvent", "logPurchasePayWallShown", "shop");
		host.call("reportGameEvent", "logGameCompleted");
		// logLevelFinished is given no parameter, which produces the caught exception checked
		// below.
		host.call("reportGameEvent", "logLevelFinished");
		host.call("reportGameEvent", "loglevelstart", "4");
		assertEquals(1, AirHost.logged("bfgGameReporting", "logLevelStart: 3"));
		// The paywall's placement is always "paywall".
		assertEquals(1, AirHost.logged("bfgGameReporting", "logPurchasePayWallShown: paywall"));
		assertEquals(1, AirHost.logged("bfgGameReporting", "logGameCompleted"));
		// A missing parameter is caught; names are case-sensitive.
		assertEquals(1, AirHost.logged(BigfishNativeLibContext.TAG, "exception in bigfishFREReportGameEvent"));
		assertEquals(1, AirHost.logged(BigfishNativeLibContext.TAG, "unknown game event: loglevelstart"));
		// The empty prefix matches every bfgGameReporting line: 3, one each for logLevelStart,
		// logPurchasePayWallShown and logGameCompleted, so the failing and unknown calls reported
		// nothing.
		assertEquals(3, AirHost.logged("bfgGameReporting", ""));
	}

	@Test
	public void adsStartAndStopOnce()
	{
		// A stop before any start, a second start and a second stop must all be ignored, leaving
		// one start line and one stop line.
		host.call("stopAds");
		host.call("startAds");
		host.call("startAds");
		host.call("stopAds");
		host.call("stopAds");
		assertEquals(1, AirHost.logged("bfgManager", "start ads, placement 2"));
		assertEquals(1, AirHost.logged("bfgManager", "stop ads"));
	}

	@Test
	public void newsletterIsSentOnceShown()
	{
		// The flag is false until showNewsletter has been called on this host.
		assertEquals("false", host.call("isNewsletterSent").toString());
		host.call("showNewsletter");
		assertEquals("true", host.call("isNewsletterSent").toString());
	}

	@Test
	public void ratingOpensTheStorePageAndHidesTheButton()
	{
		assertEquals("true", host.call("canShowMainMenuRateButton").toString());
		host.call("mainMenuRateApp");
		// The rate call must have started an ACTION_VIEW on the market details URI for this
		// package.
		Intent storePage = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, storePage.getAction());
		assertEquals("market://details?id=" + host.activity.getPackageName(), storePage.getDataString());
		// After rating, the main-menu button is expected to be hidden.
		assertEquals("false", host.call("canShowMainMenuRateButton").toString());

		host.call("mainMenuGiveFeedback");
		host.call("userDidSignificantEvent");
		// A single feedback call and a single significant event each leave one line numbered 1.
		assertEquals(1, AirHost.logged("bfgRating", "would ask for feedback, request 1"));
		assertEquals(1, AirHost.logged("bfgRating", "significant event 1"));
	}
}
