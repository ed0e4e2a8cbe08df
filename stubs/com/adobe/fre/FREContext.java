package com.adobe.fre;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.adobe.air.AndroidActivityWrapper;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Stand-in for the Adobe AIR runtime's FREContext, which can't be had here: an extension context.
 * Status events go to the listener that the host's ActionScript side set, on the main thread.
 */
public abstract class FREContext
{
	private BiConsumer<String, String> m_statusEventListener;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity()
	{
		return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
	}

	/**
	 * Set by the host: hears each event's code and level.
	 */
	public void setStatusEventListener(BiConsumer<String, String> listener)
	{
		m_statusEventListener = listener;
	}

	public void dispatchStatusEventAsync(final String code, final String level)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				if (m_statusEventListener != null)
				{
					m_statusEventListener.accept(code, level);
				}
			}
		});
	}
}
