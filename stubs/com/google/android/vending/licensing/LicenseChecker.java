package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Play's licensing service, which can't be had here. Like a licence server
 * that can't grant the right, it always refuses: the answer comes later, on the main thread, and
 * onDestroy drops an answer still pending.
 */
public class LicenseChecker
{
	private final Handler m_handler = new Handler(Looper.getMainLooper());

	public LicenseChecker(Context context, String encodedPublicKey)
	{
	}

	public void checkAccess(final LicenseCheckerCallback callback)
	{
		m_handler.post(new Runnable()
		{
			public void run()
			{
				callback.dontAllow();
			}
		});
	}

	public void onDestroy()
	{
		m_handler.removeCallbacksAndMessages(null);
	}
}
