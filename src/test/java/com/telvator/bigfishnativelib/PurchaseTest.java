package com.telvator.bigfishnativelib;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.adobe.air.AndroidActivityWrapper.ActivityState;
import com.telvator.bfglib.NSNotificationCenter;
import com.telvator.bfglib.bfgpurchase.bfgPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

/**
 * initialize, purchases, restores, the promotion's purchase and the screen notifications, with
 * the status events as ActionScript hears them.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest
{
	private AirHost host;

	/**
	 * Loads the extension for a manifest with the given "iap" SKU (none for null) and initializes
	 * it; the events of initialize are checked, then cleared.
	 */
	private void initialize(String sku, String... initializeEvents)
	{
		Bundle metaData = new Bundle();
		if (sku != null)
		{
			metaData.putString("iap", sku);
		}
		host = new AirHost(metaData);
		host.call("initialize");
		assertEquals(Arrays.asList(initializeEvents), host.events);
		host.events.clear();
	}

	private static void post(String name, Object object)
	{
		NSNotificationCenter.defaultCenter().postNotification(name, object);
		AirHost.idle();
	}

	/**
	 * The test's own payment: the SKU goes into the store stand-in's private set of paid products.
	 */
	@SuppressWarnings("unchecked")
	private static void pay(String sku) throws Exception
	{
		Field paid = bfgPurchase.class.getDeclaredField("m_paidSkus");
		paid.setAccessible(true);
		((Set<String>)paid.get(bfgPurchase.sharedInstance())).add(sku);
	}

	@After
	public void close()
	{
		host.close();
	}

	@Test
	public void initializeWithoutProductColdStartsInLandscape()
	{
		initialize(null, "onColdStart");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, host.activity.getRequestedOrientation());
		assertEquals("false", host.call("isFreemiumVersion").toString());
		assertEquals("true", host.call("canStartPurchase").toString());
		host.call("startPurchase");
		host.call("restorePurchases");
		assertEquals(Arrays.asList("onPurchaseFailed", "onRestoreFailed"), host.events);
	}

	@Test
	public void unpaidProductIsNotRestoredAndItsPurchaseFails()
	{
		initialize("unpaid_game", "onRestoreFailed", "onColdStart");
		assertEquals("true", host.call("isFreemiumVersion").toString());
		host.call("startPurchase");
		host.call("restorePurchases");
		assertEquals(Arrays.asList("onPurchaseFailed", "onRestoreFailed"), host.events);
	}

	@Test
	public void paidProductIsRestoredAndPurchased() throws Exception
	{
		pay("paid_game");
		initialize("paid_game", "onPurchaseSucceeded", "onRestoreSucceeded", "onColdStart");
		host.call("restorePurchases");
		host.call("startPurchase");
		assertEquals(Arrays.asList("onPurchaseSucceeded", "onRestoreSucceeded", "onPurchaseSucceeded"), host.events);
	}

	@Test
	public void promotionStartsThePurchase()
	{
		initialize("promoted_game", "onRestoreFailed", "onColdStart");
		post("BFG_NOTIFICATION_PLACEMENT_CONTENT_START_PURCHASE", null);
		assertEquals(Collections.singletonList("onPurchaseFailed"), host.events);
	}

	@Test
	public void storeAnswersAreMatchedToTheProductAndThePlayer()
	{
		initialize("full_game", "onRestoreFailed", "onColdStart");
		// A failure the player did not start is not reported.
		post("NOTIFICATION_PURCHASE_FAILED", "full_game");
		// A success for another product is reported as a failure.
		post("NOTIFICATION_PURCHASE_SUCCEEDED", "other_game");
		// A restore of another product is not the game's.
		post("NOTIFICATION_RESTORE_SUCCEEDED", "other_game");
		post("NOTIFICATION_RESTORE_COMPLETED", null);
		assertEquals(Arrays.asList("onPurchaseFailed", "onRestoreFailed"), host.events);
	}

	@Test
	public void screenOffAndOnReachTheGameUntilTheActivityIsDestroyed()
	{
		initialize("full_game", "onRestoreFailed", "onColdStart");
		host.activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		AirHost.idle();
		assertEquals(1, AirHost.logged(BigfishNativeLibContext.TAG, "notification_application_resigned"));
		host.activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		AirHost.idle();
		assertEquals(1, AirHost.logged(BigfishNativeLibContext.TAG, "notification_application_resumed"));
		// initialize resumed the purchasing service once; screen on resumes it again.
		assertEquals(2, AirHost.logged("bfgPurchase", "resume using service"));

		host.state(ActivityState.DESTROYED);
		host.state(ActivityState.DESTROYED);
		// The receiver is unregistered once: a second DESTROYED throws nothing.
		assertEquals(0, AirHost.logged(BigfishNativeLibContext.TAG, "exception in onActivityStateChanged"));
		host.activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		AirHost.idle();
		assertEquals(1, AirHost.logged(BigfishNativeLibContext.TAG, "notification_application_resumed"));
	}
}
