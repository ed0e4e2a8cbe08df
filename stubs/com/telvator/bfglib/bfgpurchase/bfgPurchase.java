package com.telvator.bfglib.bfgpurchase;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.telvator.bfglib.NSNotificationCenter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the bfg SDK's billing, which can't be had here. It answers unpaid: a purchase fails
 * and a restore finds nothing, unless a test has paid for the product with its own code.
 */
public class bfgPurchase
{
	private static final String TAG = "bfgPurchase";
	private static final bfgPurchase s_sharedInstance = new bfgPurchase();

	private final Set<String> m_paidSkus = new HashSet<String>();

	public static bfgPurchase sharedInstance()
	{
		return s_sharedInstance;
	}

	private static void post(String name, Object object)
	{
		NSNotificationCenter.defaultCenter().postNotification(name, object);
	}

	public void setupService(Activity activity)
	{
		Log.d(TAG, "setup service");
		post("NOTIFICATION_PURCHASE_GETUSERID_SUCCEEDED", null);
		post("NOTIFICATION_BILLING_INITIALIZE_SUCCEEDED", null);
	}

	public void acquireProductInformation(List<String> skus)
	{
		Log.d(TAG, "product information for " + skus);
		post("NOTIFICATION_PURCHASE_PRODUCTINFORMATION", skus);
	}

	public String getAppstoreName()
	{
		return "Google";
	}

	public void restorePurchase(String sku)
	{
		Log.d(TAG, "restore " + sku);
		if (m_paidSkus.contains(sku))
		{
			post("NOTIFICATION_RESTORE_SUCCEEDED", sku);
		}
		post("NOTIFICATION_RESTORE_COMPLETED", null);
	}

	public boolean beginPurchase(String sku)
	{
		Log.d(TAG, "begin purchase of " + sku);
		if (m_paidSkus.contains(sku))
		{
			post("NOTIFICATION_PURCHASE_ASKUSER", sku);
		}
		else
		{
			post("NOTIFICATION_PURCHASE_FAILED", sku);
		}
		return true;
	}

	public void completePurchase(String sku)
	{
		Log.d(TAG, "complete purchase of " + sku);
		post(m_paidSkus.contains(sku) ? "NOTIFICATION_PURCHASE_SUCCEEDED" : "NOTIFICATION_PURCHASE_FAILED", sku);
	}

	public void startUsingService() { Log.d(TAG, "start using service"); }
	public void resumeUsingService() { Log.d(TAG, "resume using service"); }
	public void stopUsingService() { Log.d(TAG, "stop using service"); }
	public void cleanupService() { Log.d(TAG, "clean up service"); }

	public void handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.d(TAG, "activity result " + requestCode + ", " + resultCode);
	}
}
