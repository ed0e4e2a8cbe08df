/*
 * Connects an Adobe AIR native extension to the Android side of the game. getFunctions maps
 * ActionScript function names to inner FREFunction classes, and those call into bfgManager,
 * bfgPurchase, bfgRating, bfgSplash, bfgGameReporting and a SideloaderView. The "initialize"
 * function has to run first: it reads the product SKU, the expansion size and the sideloader key
 * from manifest metadata and registers notification observers, and most other functions and every
 * lifecycle handler branch on those fields. Activity lifecycle changes and activity results come
 * in through the wrapper listeners that the constructor registers. Results go back to ActionScript
 * only as status events sent with dispatchStatusEventAsync.
 */
package com.telvator.bigfishnativelib;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.telvator.bfglib.NSNotification;
import com.telvator.bfglib.NSNotificationCenter;
import com.telvator.bfglib.bfgManager;
import com.telvator.bfglib.bfgRating;
import com.telvator.bfglib.bfgReachability;
import com.telvator.bfglib.bfgScreenReceiver;
import com.telvator.bfglib.bfgSplash;
import com.telvator.bfglib.bfgpurchase.bfgPurchase;
import com.telvator.bfglib.bfgreporting.bfgGameReporting;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements all three callback interfaces so that this one instance is the listener handed to the
 * activity wrapper and to SideloaderView.setEventListener.
 */
public class BigfishNativeLibContext extends FREContext implements ActivityResultCallback, StateChangeCallback, SideloaderView.EventListener
{
	public static final String TAG = "BigfishNativeLibContext";

	/**
	 * Set by the constructor and cleared by dispose. dispose checks it for null, so a second call
	 * does nothing.
	 */
	private AndroidActivityWrapper m_aaw;
	/**
	 * Registered in initialize and unregistered on DESTROYED. Nulling it after unregistering keeps
	 * a later DESTROYED from unregistering it again.
	 */
	private BroadcastReceiver m_bfgScreenReceiver;
	/**
	 * Last activity seen by initialize, by the STARTED, RESTARTED and RESUMED lifecycle events, or
	 * by showSideloader. The sideloader callbacks post their UI work to it and do nothing while it
	 * is null.
	 */
	private Activity m_gameActivity;
	/**
	 * Read from the "iap" metadata key in initialize. While it is null, every purchase-service
	 * call in the lifecycle and result handlers is skipped, isFreemiumVersion returns false, and
	 * startPurchase or restorePurchases report failure at once.
	 */
	private String m_productSKU;
	/**
	 * Taken from the "expansion" metadata int. It stays 0 when the key is missing or unreadable,
	 * and 0 makes isExpansionFileNeeded return false and skips reading the sideloader key.
	 */
	private int m_nExpansionFileSize;
	/**
	 * Produced in initialize by mirroring the letters of the "expansionkey" metadata string. It is
	 * null when no expansion is needed or the string could not be rebuilt, and it is passed
	 * unchanged to the SideloaderView constructor.
	 */
	private String m_sideloaderKey;
	/**
	 * Static, so every context instance shares it. startPurchase sets it, and both the purchase
	 * succeeded and failed notifications clear it. A failure notification reaches ActionScript
	 * only while it is set.
	 */
	private static boolean m_bUserTriggeredPurchase = false;
	/**
	 * Static and shared. A restore success for the configured SKU sets it, and the get-user-id
	 * notification clears it. notification_restore_completed reads it to choose between the
	 * restore succeeded and restore failed events.
	 */
	private static boolean m_bPurchaseRestored = false;
	/**
	 * Guard that makes repeated startAds or stopAds calls no-ops until the opposite call happens.
	 */
	private boolean m_adsStarted;
	/**
	 * Non-null from the moment showSideloader's UI-thread runnable creates the view until
	 * onCompleted or onQuit removes it. The lifecycle handlers forward events to it only while it
	 * exists.
	 */
	private SideloaderView m_sideloaderView;
	
	/**
	 * Registers with the wrapper singleton as soon as the context exists, so lifecycle and result
	 * callbacks can arrive before initialize. At that point m_productSKU and m_sideloaderView are
	 * still null, so those callbacks skip purchase and sideloader work.
	 */
	public BigfishNativeLibContext()
	{
		m_aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		m_aaw.addActivityResultListener(this);
		m_aaw.addActivityStateChangeListner(this);
	}

	/**
	 * Detaches both wrapper listeners so that no further lifecycle or activity-result callbacks
	 * reach this instance.
	 */
	public void dispose()
	{
		if (null != m_aaw)
		{
			m_aaw.removeActivityResultListener(this);
			m_aaw.removeActivityStateChangeListner(this);
			m_aaw = null;
		}
	}
	
	// StateChangeCallback (from AndroidActivityWrapper)
	
	public void onActivityStateChanged( AndroidActivityWrapper.ActivityState p_newState )
	{
		Log.d(TAG, "onActivityStateChanged: " + p_newState);
		try
		{
			// Fetched once per event. The DESTROYED branch also uses it to unregister the screen
			// receiver.
			Activity activity = getActivity();
			switch( p_newState )
			{
				// STARTED and RESTARTED do the same work: remember the activity, start the
				// purchase service when a SKU exists, and tell the sideloader view the activity
				// started.
				case STARTED:
					m_gameActivity = activity;
					if( m_productSKU != null )
					{
						Log.d(TAG, "start purchasing service");
						bfgPurchase.sharedInstance().startUsingService();
					}
					if (m_sideloaderView != null)
					{
						m_sideloaderView.onActivityStart();
					}
					break;

				case RESTARTED:
					m_gameActivity = activity;
					if( m_productSKU != null )
					{
						Log.d(TAG, "restart purchasing service");
						bfgPurchase.sharedInstance().startUsingService();
					}
					if (m_sideloaderView != null)
					{
						m_sideloaderView.onActivityStart();
					}
					break;

				case RESUMED:
					m_gameActivity = activity;
					// Landscape sensor orientation is reapplied on every resume, matching what
					// initialize sets.
					m_gameActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
					// The manager is resumed before the purchase service and the sideloader view;
					// PAUSED and STOPPED run in the reverse order and tell the manager last.
					bfgManager.resume(activity);
					if( m_productSKU != null )
					{
						Log.d(TAG, "resume purchasing service");
						bfgPurchase.sharedInstance().resumeUsingService();
					}
					if (m_sideloaderView != null)
					{
						m_sideloaderView.onActivityResume();
					}
					break;
					
				case PAUSED:
					// PAUSED and STOPPED both call stopUsingService. The service is started again
					// only by a later STARTED, RESTARTED or RESUMED, or by the application-resumed
					// notification.
					if( m_productSKU != null )
					{
						Log.d(TAG, "pause purchasing service");
						bfgPurchase.sharedInstance().stopUsingService();
					}
					if (m_sideloaderView != null)
					{
						m_sideloaderView.onActivityPause();
					}
					bfgManager.pause(activity);
					break;

				case STOPPED:
					if( m_productSKU != null )
					{
						Log.d(TAG, "stop purchasing service");
						bfgPurchase.sharedInstance().stopUsingService();
					}
					if (m_sideloaderView != null)
					{
						m_sideloaderView.onActivityStop();
					}
					bfgManager.stop(activity);
					break;

				// Teardown order: clean up the purchase service, stop the sideloader view (it has
				// no separate destroy call here), finish and destroy the manager, then unregister
				// the screen receiver.
				case DESTROYED:
					if( m_productSKU != null )
					{
						Log.d(TAG, "clean up purchasing service");
						bfgPurchase.sharedInstance().cleanupService();
					}
					if (m_sideloaderView != null)
					{
						m_sideloaderView.onActivityStop();
					}
					bfgManager.activityFinished(activity);
					bfgManager.destroy();
					if( m_bfgScreenReceiver != null )
					{
						activity.unregisterReceiver(m_bfgScreenReceiver);
						m_bfgScreenReceiver = null;
					}
					break;

				default:
					break;
			}
		}
		catch (Exception ex)
		{
			// Both Exception and Error are caught and only logged, so a failing SDK call never
			// propagates back into the AIR wrapper; any steps after the failing call in that
			// branch are skipped.
			Log.e(TAG, "exception in onActivityStateChanged: " + ex.toString(), ex);
		}
		catch (Error er)
		{
			Log.e(TAG, "error in onActivityStateChanged: " + er.toString(), er);
		}
	}

	/**
	 * Configuration changes are ignored; orientation is forced instead in initialize and on
	 * RESUMED.
	 */
	public void onConfigurationChanged( Configuration newConfig )
	{
	}

	// ActivityResultCallback (from AndroidActivityWrapper)
	
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.d(TAG, "onActivityResult with requestCode: "+requestCode);
		// The request code is not filtered here. Every result goes to the purchase service when a
		// SKU is configured, and that service decides which results are its own.
		if (m_productSKU != null)
		{
	        bfgPurchase.sharedInstance().handleActivityResult(requestCode, resultCode, data);
		}
	}
	
	// FREContext impl
	
	public Map<String, FREFunction> getFunctions()
	{
		// Builds a fresh map on each call. Each entry is a new inner-class instance bound to this
		// context, so all functions read and write this instance's fields. The keys must match the
		// names ActionScript passes to call.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		Log.d(TAG, "getFunctions");
				
		// "initialize" must be called before the others that depend on the SKU, expansion size,
		// activity or manager state it sets up.
		functionMap.put("initialize", new bigfishFREInitialize());
		functionMap.put("logMessage", new bigfishFRELogMessage());
		functionMap.put("getDeviceLanguage", new bigfishFREGetDeviceLanguage());
		functionMap.put("getAppVersion", new bigfishFREGetAppVersion());
		functionMap.put("showSupport", new bigfishFREShowSupport());
		functionMap.put("showTerms", new bigfishFREShowTerms());
		functionMap.put("showPrivacy", new bigfishFREShowPrivacy());
		functionMap.put("showMoreGames", new bigfishFREShowMoreGames());
		functionMap.put("reportGameEvent", new bigfishFREReportGameEvent());
		functionMap.put("startAds", new bigfishFREStartAds());
		functionMap.put("stopAds", new bigfishFREStopAds());
		functionMap.put("isNewsletterSent", new bigfishFREIsNewsletterSent());
		functionMap.put("showNewsletter", new bigfishFREShowNewsletter());
		functionMap.put("canShowMainMenuRateButton", new bigfishFRECanShowMainMenuRateButton());
		functionMap.put("mainMenuRateApp", new bigfishMainMenuRateApp());
		functionMap.put("mainMenuGiveFeedback", new bigfishFREMainMenuGiveFeedback());
		functionMap.put("userDidSignificantEvent", new bigfishFREUserDidSignificantEvent());
		functionMap.put("isFreemiumVersion", new bigfishFREIsFreemiumVersion());
		functionMap.put("canStartPurchase", new bigfishFRECanStartPurchase());
		functionMap.put("startPurchase", new bigfishFREStartPurchase());
		functionMap.put("restorePurchases", new bigfishFRERestorePurchases());
		functionMap.put("launchStrategyGuide", new bigfishFRELaunchStrategyGuide());
		functionMap.put("logMemoryUse", new bigfishFRELogMemoryUse());
		functionMap.put("isExpansionFileNeeded", new bigfishFREIsExpansionFileNeeded());
		functionMap.put("isNetworkReachable", new bigfishFREIsNetworkReachable());
		functionMap.put("getMainObbExpansionFilePath", new bigfishFREGetMainObbExpansionFilePath());
		functionMap.put("getExternalStoragePath", new bigfishFREGetExternalStoragePath());
		functionMap.put("getExternalStorageFreeSpace", new bigfishFREGetExternalStorageFreeSpace());
		functionMap.put("showSideloader", new bigfishFREShowSideloader());
		functionMap.put("saveImageToPhotoRoll", new bigfishFRESaveImageToPhotoRoll());
		
		return functionMap;
	}
	
	/**
	 * Called from initialize only when a SKU exists. Observers are registered by method-name
	 * string, so each notification_ method below must stay public and keep exactly the name used
	 * here.
	 */
	private void initializePurchases()
	{
		Log.d(TAG, "initializePurchases");
		
        // Every observer is registered before setupService runs, so notifications posted while the
        // service sets up already have a receiver.
        NSNotificationCenter.defaultCenter().addObserver(this, "notification_billing_init_succeeded", "NOTIFICATION_BILLING_INITIALIZE_SUCCEEDED", null);
        NSNotificationCenter.defaultCenter().addObserver(this, "notification_productinformation", "NOTIFICATION_PURCHASE_PRODUCTINFORMATION", null);
        
        NSNotificationCenter.defaultCenter().addObserver(this, "notification_askuser", "NOTIFICATION_PURCHASE_ASKUSER", null);

        NSNotificationCenter.defaultCenter().addObserver(this, "notification_purchase_succeeded", "NOTIFICATION_PURCHASE_SUCCEEDED", null);
        NSNotificationCenter.defaultCenter().addObserver(this, "notification_purchase_failed", "NOTIFICATION_PURCHASE_FAILED", null);
        NSNotificationCenter.defaultCenter().addObserver(this, "notification_restore_succeeded", "NOTIFICATION_RESTORE_SUCCEEDED", null);
        NSNotificationCenter.defaultCenter().addObserver(this, "notification_restore_failed", "NOTIFICATION_RESTORE_FAILED", null);
        NSNotificationCenter.defaultCenter().addObserver(this, "notification_restore_completed", "NOTIFICATION_RESTORE_COMPLETED", null);
        
        // These pause and resume notifications come from the screen receiver side of the library;
        // resigned only logs, while resumed restarts the purchase service.
        NSNotificationCenter.defaultCenter().addObserver(this, "notification_application_resigned", "bfg_app_pause", null);
        NSNotificationCenter.defaultCenter().addObserver(this, "notification_application_resumed", "bfg_app_resume", null);

        // A promotion notification is routed into the normal startPurchase path.
        NSNotificationCenter.defaultCenter().addObserver(this, "notification_playhaven_virtual_good_promotion", "BFG_NOTIFICATION_PLACEMENT_CONTENT_START_PURCHASE", null);
        NSNotificationCenter.defaultCenter().addObserver(this, "notification_get_user_id_succeeded", "NOTIFICATION_PURCHASE_GETUSERID_SUCCEEDED", null);
        
		// The parent view controller passed here is the same object whose runOnUiThread the
		// notification handlers use, so the observer methods treat it as an Activity.
		bfgPurchase.sharedInstance().setupService(bfgManager.getParentViewController());
	}
	
	/**
	 * The notification argument is never read, so initialize's catch blocks can pass null to make
	 * sure ActionScript still receives onColdStart when initialization fails.
	 */
	public void _handleColdStart( NSNotification notification )
	{
		Log.d(TAG, "_handleColdStart");
		dispatchStatusEventAsync("onColdStart", "");
	}

	public void notification_billing_init_succeeded( NSNotification notification )
	{
		Log.d(TAG, "notification_billing_init_succeeded");
		// Only the configured SKU is requested, as a one-element list, on the UI thread. The
		// answer comes back as the product-information notification.
		if (m_productSKU != null)
		{
			Log.d(TAG, "request information on " + m_productSKU );
	        bfgManager.getParentViewController().runOnUiThread(
            	new Runnable()
            	{
                	public void run()
                	{
                		List<String> skus = new ArrayList<String>();
                		skus.add(m_productSKU);
		        		bfgPurchase.sharedInstance().acquireProductInformation(skus);
                	}
                }
	        );
		}
	}
	
    public void notification_productinformation( NSNotification notification )
    {
		Log.d(TAG, "notification_productinformation");

		// Only when the store name equals "Google", ignoring case, is a restore started right
		// after product information arrives. Other stores wait for an explicit restorePurchases
		// call, and the result arrives through the restore notifications.
		if( bfgPurchase.sharedInstance().getAppstoreName().equalsIgnoreCase("Google") )
		{
			// always check if user has a product restored (persistent)
			bfgPurchase.sharedInstance().restorePurchase( m_productSKU );
		}
    }
    
    public void notification_application_resigned( NSNotification notification )
    {
		Log.d(TAG, "notification_application_resigned");
    }
    
    public void notification_application_resumed( NSNotification notification )
    {
		Log.d(TAG, "notification_application_resumed");
		// Restarts the purchase service even when it was not stopped; the paired resigned handler
		// above does nothing to the service.
		bfgPurchase.sharedInstance().resumeUsingService();
    }
    
    public void notification_restore_succeeded( NSNotification notification )
    {
		Log.d(TAG, "notification_restore_succeeded");
		// The object is cast to String, so the notification must carry the restored SKU. A null or
		// non-matching SKU is ignored, and the flag stays unchanged.
		String restoredSKU = (String)notification.getObject();
		if (restoredSKU != null && restoredSKU.equalsIgnoreCase(m_productSKU))
		{
			// A matching restore is reported to ActionScript as a purchase success. This also
			// happens for the automatic restore started by notification_productinformation.
			onPurchaseSucceeded();
			m_bPurchaseRestored = true;
		}
    }
    
    public void notification_restore_failed( NSNotification notification )
    {
		Log.d(TAG, "notification_restore_failed");
    }
    
    public void notification_restore_completed( NSNotification notification )
    {
		Log.d(TAG, "notification_restore_completed");
		// Worked case: a matching restore success followed by completion sends onRestoreSucceeded,
		// and a completion with no matching success sends onRestoreFailed. The flag is not reset
		// here, so it stays true until the get-user-id notification clears it.
		if (m_bPurchaseRestored)
		{
			onRestoreSucceeded();
		}
		else
		{
			onRestoreFailed();
		}
    }

    public void notification_purchase_succeeded( NSNotification notification )
    {
		String productId = (String)notification.getObject();
		Log.d(TAG, "notification_purchase_succeeded, product id: " + productId );
		// The user-triggered flag is cleared before the SKU check, so a later stray failure
		// notification is not reported.
		m_bUserTriggeredPurchase = false;
		// A success for any product other than the configured SKU, compared ignoring case, is
		// reported to ActionScript as a failure.
		if (productId.equalsIgnoreCase(m_productSKU))
		{
			onPurchaseSucceeded();
		}
		else
		{
			onPurchaseFailed();
		}
    }
    
    public void notification_purchase_failed( NSNotification notification )
    {
		Log.d(TAG, "notification_purchase_failed, product id: " + notification.getObject() );
		// Failures are forwarded only for purchases started through startPurchase, including the
		// promotion path. The flag is cleared either way.
		if (m_bUserTriggeredPurchase)
		{
			onPurchaseFailed();
		}
		m_bUserTriggeredPurchase = false;
    }

    public void notification_askuser( NSNotification notification )
    {
		Log.d(TAG, "notification_askuser");
        bfgManager.getParentViewController().runOnUiThread(
            	new Runnable()
            	{
                	public void run()
                	{
        				// Runs on the UI thread and completes the purchase for whatever String the
        				// notification carries as its object.
        				bfgPurchase.sharedInstance().completePurchase((String)notification.getObject());
                	}
        		}
        	);
    }
    
    public void notification_playhaven_virtual_good_promotion( NSNotification notification )
    {
		Log.d(TAG, "notification_playhaven_virtual_good_promotion");
		// The promotion starts the same purchase as ActionScript's startPurchase.
		new bigfishFREStartPurchase().call(this, null);
    }

    /**
     * Clearing the restored flag means a following restore-completed notification reports failure
     * unless a new matching restore success arrives first.
     */
    public void notification_get_user_id_succeeded( NSNotification notification )
    {
		Log.d(TAG, "notification_get_user_id_succeeded");
		m_bPurchaseRestored = false;
    }
	
	// Sideloader callbacks
    
    public void onCompleted()
    {
		Log.d(TAG, "onCompleted");
    	// Without a known activity there is no UI thread to post to, so the view is left in place
    	// and no onSideloaderCompleted event is sent.
    	if (m_gameActivity != null)
    	{
    		m_gameActivity.runOnUiThread( new Runnable()
            {
                public void run()
                {
                	try
                	{
                		// The view is detached from its parent, disposed and nulled on the UI
                		// thread. Nulling it lets showSideloader create a new one and stops
                		// lifecycle forwarding to it.
                		if (m_sideloaderView != null)
                		{
                			ViewGroup parentView = (ViewGroup)m_sideloaderView.getParent();
                			parentView.removeView(m_sideloaderView);

                			m_sideloaderView.dispose();
                			m_sideloaderView = null;
                		}
                	}
                	catch (Exception ex)
                	{
                		Log.e(TAG, "exception removing sideloader view: " + ex.toString(), ex);
                	}
            		// Sent even when removing the view threw, because the catch above only logs.
            		dispatchStatusEventAsync("onSideloaderCompleted", "");
                }
    		});
    	}
    }
    
    /**
     * Same removal sequence as onCompleted, but ActionScript receives onSideloaderQuit instead.
     */
    public void onQuit()
    {
		Log.d(TAG, "onQuit");
    	if (m_gameActivity != null)
    	{
    		m_gameActivity.runOnUiThread( new Runnable()
            {
                public void run()
                {
                	try
                	{
                		if (m_sideloaderView != null)
                		{
                			ViewGroup parentView = (ViewGroup)m_sideloaderView.getParent();
                			parentView.removeView(m_sideloaderView);

                			m_sideloaderView.dispose();
                			m_sideloaderView = null;
                		}
                	}
                	catch (Exception ex)
                	{
                		Log.e(TAG, "exception removing sideloader view: " + ex.toString(), ex);
                	}
            		dispatchStatusEventAsync("onSideloaderQuit", "");
                }
    		});
    	}
    }
    
	// callback methods
	
	private void onPurchaseSucceeded()
	{
		// Each helper sends a status event whose code names the outcome and whose level string is
		// empty; ActionScript tells the outcomes apart by code alone.
		dispatchStatusEventAsync("onPurchaseSucceeded","");
	}
	
	private void onPurchaseFailed()
	{
		dispatchStatusEventAsync("onPurchaseFailed","");
	}
	
	private void onRestoreSucceeded()
	{
		dispatchStatusEventAsync("onRestoreSucceeded","");
	}
		
	private void onRestoreFailed()
	{
		dispatchStatusEventAsync("onRestoreFailed","");
	}
	
    /**
     * The guard stops a second startAds call from restarting ads. The argument 2 is passed through
     * to bfgManager.startAds unchanged.
     */
    public class bigfishFREStartAds implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
	    		if (!m_adsStarted)
	    		{
	    			m_adsStarted = true;
	    			Log.d(TAG, "start ads");
	    	        bfgManager.startAds(2);
	    		}
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREStartAds: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREStartAds: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    /**
     * Stops ads only if this context started them, then allows startAds to start them again.
     */
    public class bigfishFREStopAds implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
	    		if (m_adsStarted)
	    		{
	    			m_adsStarted = false;
	    			Log.d(TAG, "stop ads");
	    	        bfgManager.stopAds();
	    		}
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREStopAds: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREStopAds: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    /**
     * Returns the library's newsletter-sent flag as an ActionScript Boolean, or null if the call
     * throws.
     */
    public class bigfishFREIsNewsletterSent implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			return(FREObject.newObject(bfgSplash.getNewsletterSent()));
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREIsNewsletterSent: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREIsNewsletterSent: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    /**
     * The dialog is posted to the UI thread, so this returns null at once, before the newsletter
     * is shown; errors inside the runnable are not caught by this try.
     */
    public class bigfishFREShowNewsletter implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			// Display on the ui thread
    			final Activity activity = context.getActivity();
    			activity.runOnUiThread(
    				new Runnable()
    				{
                    	public void run()
                    	{
                    		Log.d(TAG, "show newsletter");
                    		bfgSplash.displayNewsletter(activity);
                    	}
                	}
                );
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREShowNewsletter: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREShowNewsletter: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    /**
     * Returns the rating component's answer as an ActionScript Boolean, or null when the call
     * throws.
     */
    public class bigfishFRECanShowMainMenuRateButton implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			return(FREObject.newObject(bfgRating.sharedInstance().canShowMainMenuRateButton()));
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFRECanShowMainMenuRateButton: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFRECanShowMainMenuRateButton: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    /**
     * Posted to the UI thread like the other rating calls; the function returns before the rating
     * flow starts.
     */
    public class bigfishMainMenuRateApp implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			// Display on the ui thread
    			final Activity activity = context.getActivity();
    			activity.runOnUiThread(
    				new Runnable()
    				{
                    	public void run()
                    	{
                    		Log.d(TAG, "rate app");
                    		bfgRating.sharedInstance().mainMenuRateApp();
                    	}
                	}
                );
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishMainMenuRateApp: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishMainMenuRateApp: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    /**
     * Passes the captured activity to the feedback flow, which runs on the UI thread after this
     * returns.
     */
    public class bigfishFREMainMenuGiveFeedback implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			// Display on the ui thread
    			final Activity activity = context.getActivity();
    			activity.runOnUiThread(
    				new Runnable()
    				{
                    	public void run()
                    	{
                    		Log.d(TAG, "give feedback");
                    		bfgRating.sharedInstance().mainMenuGiveFeedback(activity);
                    	}
                	}
                );
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREMainMenuGiveFeedback: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREMainMenuGiveFeedback: " + er.toString(), er);
        	}
        	return null;
    	}
    }
    
    /**
     * Records a significant event for the rating component on the UI thread, passing the activity
     * the call came from.
     */
    public class bigfishFREUserDidSignificantEvent implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			// Display on the ui thread
    			final Activity activity = context.getActivity();
    			activity.runOnUiThread(
    				new Runnable()
    				{
                    	public void run()
                    	{
                    		Log.d(TAG, "significant rating event");
                    		bfgRating.sharedInstance().userDidSignificantEvent(activity);
                    	}
                	}
                );
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREUserDidSignificantEvent: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREUserDidSignificantEvent: " + er.toString(), er);
        	}
        	return null;
    	}
    }
    
    /**
     * Maps the locale's three-letter ISO 639-2 code to the game's two-letter code. Both forms are
     * accepted where they differ, for example "fre" and "fra". Worked case: a German locale yields
     * "deu", giving "DE"; Spanish yields "spa", which matches nothing and stays "EN". Japanese
     * gives "JP". If getISO3Language throws, the catch makes the function return null.
     */
    public class bigfishFREGetDeviceLanguage implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		String gameLang = "EN";
    		
    		try
    		{
        		String deviceLang = context.getActivity().getResources().getConfiguration().locale.getISO3Language();
        		if (deviceLang != null)
    			{
            		if (deviceLang.equalsIgnoreCase("fre") || deviceLang.equalsIgnoreCase("fra"))
            		{
    					gameLang = "FR";
            		}
            		else if (deviceLang.equalsIgnoreCase("ger") || deviceLang.equalsIgnoreCase("deu"))
            		{
            			gameLang = "DE";
            		}
            		else if (deviceLang.equalsIgnoreCase("jpn"))
            		{
            			gameLang = "JP";
            		}
    			}
    			
                return(FREObject.newObject(gameLang));
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREGetDeviceLanguage: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREGetDeviceLanguage: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    /**
     * Returns the package's versionName, the display string rather than the integer versionCode,
     * or null if the lookup fails.
     */
    public class bigfishFREGetAppVersion implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			PackageInfo pkg = context.getActivity().getPackageManager().getPackageInfo(context.getActivity().getPackageName(), 0);
    			return(FREObject.newObject(pkg.versionName));
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREGetAppVersion: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREGetAppVersion: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    /**
     * The support, terms, privacy, more-games and strategy-guide functions call the manager
     * singleton on the calling thread, not posted to the UI thread.
     */
    public class bigfishFREShowSupport implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			Log.d(TAG, "show support");
        		bfgManager.sharedInstance().showSupport();
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREShowSupport: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREShowSupport: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    public class bigfishFREShowTerms implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			Log.d(TAG, "show terms of use");
        		bfgManager.sharedInstance().showTerms();
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREShowTerms: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREShowTerms: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    public class bigfishFREShowPrivacy implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			Log.d(TAG, "show privacy policy");
        		bfgManager.sharedInstance().showPrivacy();
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREShowPrivacy: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREShowPrivacy: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    public class bigfishFREShowMoreGames implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			Log.d(TAG, "show more games");
        		bfgManager.sharedInstance().showMoreGames();
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREShowMoreGames: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREShowMoreGames: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    /**
     * Reports the freemium version exactly when a SKU was read from metadata, so it is meaningful
     * only after initialize.
     */
    public class bigfishFREIsFreemiumVersion implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
                return(FREObject.newObject(m_productSKU != null));
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREIsFreemiumVersion: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREIsFreemiumVersion: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    /**
     * Always answers true; purchase availability is not checked here.
     */
    public class bigfishFRECanStartPurchase implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
                return(FREObject.newObject(true));
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFRECanStartPurchase: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFRECanStartPurchase: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    public class bigfishFREStartPurchase implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			// Without a SKU the failure event is sent immediately, and the purchase service is
    			// never touched.
    			if (m_productSKU != null)
    			{
        			// Start the purchase on the ui thread
        			final Activity activity = context.getActivity();
        			Log.d(TAG, "purchase " + m_productSKU);
        			// Set before posting the purchase, so a failure notification produced by
        			// beginPurchase is forwarded to ActionScript.
        			m_bUserTriggeredPurchase = true;
        			activity.runOnUiThread(
                        new Runnable()
                        {
                            public void run()
                            {
                    			// A false return means the purchase could not even start, so
                    			// failure is reported directly; a true return leaves the outcome
                    			// to the purchase notifications.
                    			if (!bfgPurchase.sharedInstance().beginPurchase(m_productSKU))
                    			{
                    				// some error starting purchase
                    				onPurchaseFailed();
                    			}
                            }
                   		});
    			}
    			else
    			{
    				Log.d(TAG, "purchase: no product configured");
    				onPurchaseFailed();
    			}
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREStartPurchase: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREStartPurchase: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    public class bigfishFRERestorePurchases implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			// The restore runs on the UI thread. Its outcome arrives through the restore
    			// notifications, and the completed notification chooses the final event. Without a
    			// SKU, onRestoreFailed is sent at once.
    			if (m_productSKU != null)
    			{
        			// Start the restore on the ui thread, as startPurchase does
        			Log.d(TAG, "restore " + m_productSKU);
        			context.getActivity().runOnUiThread(
                        new Runnable()
                        {
                            public void run()
                            {
                    			bfgPurchase.sharedInstance().restorePurchase(m_productSKU);
                            }
                   		});
    			}
    			else
    			{
    				Log.d(TAG, "restore: no product configured");
    				onRestoreFailed();
    			}
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFRERestorePurchases: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFRERestorePurchases: " + er.toString(), er);
        	}
    		return null;
    	}
    }

    public class bigfishFRELaunchStrategyGuide implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			Log.d(TAG, "launch strategy guide");
        		bfgManager.sharedInstance().launchStrategyGuide();
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFRELaunchStrategyGuide: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFRELaunchStrategyGuide: " + er.toString(), er);
        	}
    		return null;
    	}
    }

    /**
     * True whenever the manifest declared a nonzero expansion size; no file on disk is checked
     * here.
     */
    public class bigfishFREIsExpansionFileNeeded implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
                return(FREObject.newObject(m_nExpansionFileSize != 0));
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREIsExpansionFileNeeded: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREIsExpansionFileNeeded: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    public class bigfishFREIsNetworkReachable implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
                // Only the local Wi-Fi reachability status is consulted; any nonzero status counts
                // as reachable.
                return(FREObject.newObject(bfgReachability.reachabilityForLocalWiFi().currentReachabilityStatus() != 0));
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREIsNetworkReachable: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREIsNetworkReachable: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    /**
     * Builds the standard main OBB location, <external
     * storage>/Android/obb/<package>/main.<versionCode>.<package>.obb. Worked case: package
     * com.example.game at versionCode 12 gives
     * .../Android/obb/com.example.game/main.12.com.example.game.obb. Whether the file exists is
     * not checked.
     */
    public class bigfishFREGetMainObbExpansionFilePath implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
                // The inner catch keeps this empty string, so a failed lookup returns "" to
                // ActionScript rather than null.
                String obbPath = "";
                try
                {
                    String packageName = context.getActivity().getPackageName();
                    PackageInfo pkg = context.getActivity().getPackageManager().getPackageInfo(packageName, 0);
                    String versionCode = Integer.valueOf(pkg.versionCode).toString();
            		obbPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/obb/" + packageName + "/" + "main." + versionCode + "." + packageName + ".obb";
                }
                catch (Exception ex)
                {
                	Log.e(TAG, "exception getting main obb path: " + ex.toString(), ex);
                }
                return(FREObject.newObject(obbPath));
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREGetMainObbExpansionFilePath: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREGetMainObbExpansionFilePath: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    public class bigfishFREGetExternalStoragePath implements FREFunction
    {
    	@TargetApi(Build.VERSION_CODES.FROYO)
		public FREObject call(FREContext context, FREObject[] args)
    	{
    		FREObject object = null;

    		try
    		{
        		// Starts from the internal files directory and switches to the app's external
        		// files directory only on API 8 or later with storage mounted. An exception from
        		// that switch leaves the internal path.
        		String storagePath = context.getActivity().getFilesDir().getAbsolutePath();
        		
            	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
            	{
	            	try
	            	{
	                    String storageState = Environment.getExternalStorageState();
	                    if (Environment.MEDIA_MOUNTED.equals(storageState))
	                    {
	                		storagePath = context.getActivity().getExternalFilesDir(null).getAbsolutePath();
	                    }
	            	}
	            	catch (Exception e)
                	{
                		Log.e(TAG, "No permission to access external storage, missing android.permission.WRITE_EXTERNAL_STORAGE", e);
                	}
            	}
        		
        		// The path always ends in "/", so ActionScript can append a file name directly,
        		// for example ".../files/" plus "save.dat".
        		object = FREObject.newObject(storagePath + "/");
        	}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREGetExternalStoragePath: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREGetExternalStoragePath: " + er.toString(), er);
        	}
        	return object;
    	}
    }

    public class bigfishFREGetExternalStorageFreeSpace implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			// Measures the volume that holds the shared external storage root, not the
    			// app-specific directory returned by getExternalStoragePath.
    			StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        		// The cast to long before multiplying keeps blocks times block size from
        		// overflowing int. Worked case: 500000 free blocks of 4096 bytes is 2048000000
        		// bytes, and dividing by 1048576 gives 1953 whole megabytes, because integer
        		// division drops the fraction.
        		long nMegs = (long)stat.getAvailableBlocks() * stat.getBlockSize() / (1024 * 1024);
                return(FREObject.newObject((int)nMegs));
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREGetExternalStorageFreeSpace: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREGetExternalStorageFreeSpace: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    public class bigfishFRELogMessage implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			// A call with no arguments throws on args[0]; the exception is caught and logged,
    			// and null is returned.
    			Log.v(TAG, args[0].getAsString());
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFRELogMessage: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFRELogMessage: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    /**
     * The order here matters: activity and orientation, screen receiver, manager creation,
     * metadata, manager initialization, cold-start observer, purchase observers and setup, then
     * the same resume and service start the lifecycle handlers perform.
     */
    public class bigfishFREInitialize implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			Log.d(TAG, "initialize");

    			final Activity activity = context.getActivity();
    			m_gameActivity = activity;
    			m_gameActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

				// dynamically register for screen on and off broadcasts for our NSNotification event
		        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		        filter.addAction(Intent.ACTION_SCREEN_OFF);
		        // Screen on and off broadcasts feed the library's notification events. The
		        // receiver is kept in a field so that DESTROYED can unregister it.
		        m_bfgScreenReceiver = new bfgScreenReceiver();
		        activity.registerReceiver(m_bfgScreenReceiver, filter);

		        // create bfgManager
		        bfgManager.activityCreated(activity);

		        // read the product SKU
		        try
		        {
		        	// Each metadata value is read in its own try block, so failing to read one
		        	// leaves only that field at its default.
		        	ApplicationInfo app = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA | PackageManager.GET_ACTIVITIES);
		        	if (app.metaData != null)
		        	{
		        		m_productSKU = app.metaData.getString("iap");
		        	}
		        }
		        catch (Exception ex) { }

		        // read the expected expansion size
		        m_nExpansionFileSize = 0;
		        try
		        {
		        	ApplicationInfo app = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA | PackageManager.GET_ACTIVITIES);
		        	if (app.metaData != null)
		        	{
		        		// getInt with a default of 0 also yields 0 when the key is absent, which
		        		// means no expansion file.
		        		m_nExpansionFileSize = app.metaData.getInt("expansion", 0);
		        	}
		        }
		        catch (Exception ex) { }
		        
		        // read the sideloader key
		        m_sideloaderKey = null;
		        // The key is read and rebuilt only when an expansion size was declared; otherwise
		        // it stays null.
		        if (m_nExpansionFileSize != 0)
		        {
		        	String encryptedKey = null;
			        try
			        {
			        	ApplicationInfo app = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA | PackageManager.GET_ACTIVITIES);
			        	if (app.metaData != null)
			        	{
			        		encryptedKey = app.metaData.getString("expansionkey");
			        	}
			        }
			        catch (Exception ex) { }
			        if (encryptedKey != null)
			        {
			        	// mirror letters: upper case maps to reversed lower case and vice versa
			        	byte[] text = encryptedKey.getBytes();
			        	byte cUpperA = (byte)'A';
			        	byte cUpperZ = (byte)'Z';
			        	byte cLowerA = (byte)'a';
			        	byte cLowerZ = (byte)'z';
			        	for (int i = 0; i < text.length; ++i)
				        {
			        		if (text[i] >= cUpperA && text[i] <= cUpperZ)
			        		{
			        			text[i] = (byte)(cLowerZ - (text[i] - cUpperA));
			        		}
			        		else if (text[i] >= cLowerA && text[i] <= cLowerZ)
			        		{
			        			text[i] = (byte)(cUpperZ - (text[i] - cLowerA));
			        		}
				        }
			        	try
			        	{
			        		// The bytes are turned back into a String as ISO-8859-1; if that
			        		// conversion throws, the key becomes null instead of a partly rebuilt
			        		// value.
			        		m_sideloaderKey = new String(text, "ISO_8859_1");
			        	}
				        catch (Exception ex)
				        {
				        	m_sideloaderKey = null;
				        }
			        }
	
		        }
	
		        // initialize
	            bfgManager.initializeWithActivity(activity, null);
		            
		        // register a message for application cold-start
		        NSNotificationCenter.defaultCenter().addObserver(BigfishNativeLibContext.this, "_handleColdStart", "BFGPROMODASHBOARD_NOTIFICATION_CONTINUE", null);    			

				// initializePurchases registers the observers and runs setupService before the
				// service is started and resumed below.
				if (m_productSKU != null)
	            {
	    			Log.d(TAG, "initialize purchases");
	    			initializePurchases();
	            }
				
				// Runs the same resume steps as the RESUMED lifecycle branch, so the manager and
				// purchase service are active without waiting for the next resume.
				bfgManager.resume(activity);

				if( m_productSKU != null )
				{
					Log.d(TAG, "start purchasing service");
					bfgPurchase.sharedInstance().startUsingService();
					Log.d(TAG, "resume purchasing service");
					bfgPurchase.sharedInstance().resumeUsingService();
				}
    		}
        	catch (Exception ex)
        	{
        		// Any failure still sends onColdStart, so ActionScript does not wait forever for
        		// the cold-start event.
        		Log.e(TAG, "exception in bigfishFREInitialize: " + ex.toString(), ex);
        		_handleColdStart(null);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREInitialize: " + er.toString(), er);
        		_handleColdStart(null);
        	}
        	return null;
    	}
    }

    public class bigfishFREShowSideloader implements FREFunction
    {
    	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
        		// The outer check avoids posting when a view already exists. The inner check on
        		// the UI thread is still needed because the field is assigned only inside the
        		// runnable, so two calls made before it runs would both pass this check.
        		if (m_sideloaderView == null)
        		{
        			Log.d(TAG, "show sideloader");
    				m_gameActivity = context.getActivity();
    				m_gameActivity.runOnUiThread( new Runnable()
    	            {
    	                public void run()
    	                {
    	                	if (m_sideloaderView == null)
    	        			{
    	        				// The view receives the expansion size and key read in initialize,
    	        				// and this context becomes its listener so that onCompleted and
    	        				// onQuit can remove it.
    	        				m_sideloaderView = new SideloaderView(m_gameActivity, m_nExpansionFileSize, m_sideloaderKey);
    	        				m_sideloaderView.setEventListener(BigfishNativeLibContext.this);
    	                        
    	                        // MATCH_PARENT in both directions makes the view cover the full
    	                        // content area, added above the existing content with
    	                        // addContentView.
    	                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    	                        m_gameActivity.addContentView(m_sideloaderView, params);
    	        			}
    	                }
    				});
        		}
        		else
        		{
        			Log.d(TAG, "sideloader already showing");
        		}
        	}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREShowSideloader: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREShowSideloader: " + er.toString(), er);
        	}
        	return null;
    	}
    }

    public class bigfishFRELogMemoryUse implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			// Logs the bytes currently allocated on the native heap; Java heap use is not
    			// included.
    			long usedMem = Debug.getNativeHeapAllocatedSize();
    			Log.d(TAG, "Mem: used " + usedMem);
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFRELogMemoryUse: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFRELogMemoryUse: " + er.toString(), er);
        	}
    		return null;
    	}
    }
    
    public class bigfishFREReportGameEvent implements FREFunction
    {
    	public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			// args[0] selects the event. The branches that take a detail read args[1], so a
    			// call without it throws and is caught and logged, and nothing is reported.
    			String eventId = args[0].getAsString();
    			Log.d(TAG, "report game event: '" + eventId + "'");
    			if (eventId.equals("logMainMenuShown"))
                {
    				bfgGameReporting.sharedInstance().logMainMenuShown();
                }
                else if (eventId.equals("logRateMainMenuCanceled"))
                {
                	bfgGameReporting.sharedInstance().logRateMainMenuCanceled();
                }
                else if (eventId.equals("logOptionsShown"))
                {
                	bfgGameReporting.sharedInstance().logOptionsShown();
                }
                else if (eventId.equals("logLevelStart"))
                {
                	bfgGameReporting.sharedInstance().logLevelStart(args[1].getAsString());
                }
                else if (eventId.equals("logLevelFinished"))
                {
                	bfgGameReporting.sharedInstance().logLevelFinished(args[1].getAsString());
                }
                else if (eventId.equals("logMiniGameStart"))
                {
                	bfgGameReporting.sharedInstance().logMiniGameStart(args[1].getAsString());
                }
                else if (eventId.equals("logMiniGameSkipped"))
                {
                	bfgGameReporting.sharedInstance().logMiniGameSkipped(args[1].getAsString());
                }
                else if (eventId.equals("logMiniGameFinished"))
                {
                	bfgGameReporting.sharedInstance().logMiniGameFinished(args[1].getAsString());
                }
                else if (eventId.equals("logPurchaseMainMenuShown"))
                {
                	bfgGameReporting.sharedInstance().logPurchaseMainMenuShown();
                }
                else if (eventId.equals("logPurchaseMainMenuClosed"))
                {
                	bfgGameReporting.sharedInstance().logPurchaseMainMenuClosed();
                }
                else if (eventId.equals("logPurchasePayWallShown"))
                {
                	// The paywall event always passes the fixed placement name "paywall";
                	// ActionScript cannot supply another.
                	bfgGameReporting.sharedInstance().logPurchasePayWallShown("paywall");
                }
                else if (eventId.equals("logPurchasePayWallClosed"))
                {
                	bfgGameReporting.sharedInstance().logPurchasePayWallClosed();
                }
                else if (eventId.equals("logGameHintRequested"))
                {
                	bfgGameReporting.sharedInstance().logGameHintRequested();
                }
                else if (eventId.equals("logGameCompleted"))
                {
                	Log.d(TAG, "call game completion placement");
                	bfgGameReporting.sharedInstance().logGameCompleted();
                }
                else if (eventId.equals("logAchievementEarned"))
                {
                	bfgGameReporting.sharedInstance().logAchievementEarned(args[1].getAsString());
                }
                else
                {
                	// Unrecognized event names are only logged and reported nowhere.
                	Log.d(TAG, "unknown game event: " + eventId);
                }
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFREReportGameEvent: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFREReportGameEvent: " + er.toString(), er);
        	}
    		return null;
    	}
    }
    
    /**
     * Creates the destination if it is missing, then copies the whole source through
     * FileChannel.transferFrom starting at position 0. Opening a FileOutputStream truncates an
     * existing destination, so its old content is replaced.
     */
    private static void copyFile(File sourceFile, File destFile) throws IOException
    {
        if (!destFile.exists())
        {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try
        {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
        }
        finally
        {
            // Both channels are closed in finally, so they are released whether the copy succeeded
            // or threw.
            if (source != null)
            {
                source.close();
            }
            if (destination != null)
            {
                destination.close();
            }
        }
    }
    
    public class bigfishFRESaveImageToPhotoRoll implements FREFunction
    {
		/**
		 * SuppressLint covers the locale-free toLowerCase calls used for the bucket values below.
		 */
		@SuppressLint("DefaultLocale")
		public FREObject call(FREContext context, FREObject[] args)
    	{
    		try
    		{
    			String srcPath = args[0].getAsString();
    			
    		    String imageFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();

    		    File srcFile, dstFile;
    		    
    		    String srcImageName;
    		    // The file name is taken after the last '/', or else after the last '\\', or else
    		    // the whole string. Worked case: "/sdcard/shots/a.jpg" and "C:\\img\\a.jpg" both
    		    // give "a.jpg".
    		    int idx = srcPath.lastIndexOf("/");
    		    if (idx < 0)
    		    {
    		    	int idx2 = srcPath.lastIndexOf("\\");
    		    	if (idx2 >= 0)
    		    	{
        		    	srcImageName = srcPath.substring(idx2 + 1);
    		    	}
    		    	else
    		    	{
        		    	srcImageName = srcPath;
    		    	}
    		    }
    		    else
    		    {
    		    	srcImageName = srcPath.substring(idx + 1);
    		    }
    		    // Saved into the public Pictures directory under the same name, so an image with
    		    // the same name there is overwritten.
    		    String dstPath = imageFolder + "/" + srcImageName;
    		    
    		    Log.v(TAG, "saveImageToPhotoRoll: " + srcPath);
    		    Log.v(TAG, " image name: " + srcImageName);
    		    Log.v(TAG, " destination path: " + dstPath);
    		    
    		    srcFile = new File(srcPath);
    		    dstFile = new File(dstPath);
    		    copyFile(srcFile, dstFile);
    		    
    		    ContentValues values = new ContentValues();
    		    values.put(MediaStore.Images.Media.TITLE, "Sample Studio");
    		    values.put(MediaStore.Images.Media.DISPLAY_NAME, "Sample Studio");
    		    // The MIME type is always image/jpeg and the title is a fixed string, whatever the
    		    // source file's extension.
    		    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
    	        values.put(MediaStore.Images.Media.ORIENTATION, 0);
    	        File parent = dstFile.getParentFile();
    	        String path = parent.toString().toLowerCase();
    	        String name = parent.getName().toLowerCase();
    	        // The bucket id is the hashCode of the lowercased parent path and the bucket name
    	        // is the lowercased folder name, so the image is grouped with the rest of the
    	        // Pictures folder.
    	        values.put(MediaStore.Images.ImageColumns.BUCKET_ID, path.hashCode());
    	        values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, name);
    	        values.put(MediaStore.Images.Media.SIZE, dstFile.length());
    	        // The "_data" column points the media store row at the copied file. Without it the
    	        // inserted entry would not refer to the image on disk.
    	        values.put("_data", dstPath);
    	        ContentResolver resolver = context.getActivity().getContentResolver();
    	        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    	        
    	        Log.v(TAG, " done");
    		}
        	catch (Exception ex)
        	{
        		Log.e(TAG, "exception in bigfishFRESaveImageToPhotoRoll: " + ex.toString(), ex);
        	}
        	catch (Error er)
        	{
        		Log.e(TAG, "error in bigfishFRESaveImageToPhotoRoll: " + er.toString(), er);
        	}
    		return null;
    	}
    }
}
