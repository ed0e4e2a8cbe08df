package com.telvator.bfglib;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the bfg SDK's NSNotificationCenter, which can't be had here. Posting a notification
 * calls, on each observer registered for its name, the public method named by the observer's
 * selector, with the notification as its one argument.
 */
public class NSNotificationCenter
{
	private static final String TAG = "NSNotificationCenter";
	private static final NSNotificationCenter s_defaultCenter = new NSNotificationCenter();

	private static class Observer
	{
		final Object target;
		final String selector;
		final String name;

		Observer(Object target, String selector, String name)
		{
			this.target = target;
			this.selector = selector;
			this.name = name;
		}
	}

	private final List<Observer> m_observers = new CopyOnWriteArrayList<Observer>();

	public static NSNotificationCenter defaultCenter()
	{
		return s_defaultCenter;
	}

	/**
	 * The sender is not used: every notification of the name reaches the observer.
	 */
	public void addObserver(Object observer, String selector, String name, Object sender)
	{
		m_observers.add(new Observer(observer, selector, name));
	}

	public void removeObserver(Object observer)
	{
		m_observers.removeIf(entry -> entry.target == observer);
	}

	public void postNotification(String name, Object object)
	{
		NSNotification notification = new NSNotification(object);
		for (Observer entry : m_observers)
		{
			if (entry.name.equals(name))
			{
				try
				{
					entry.target.getClass().getMethod(entry.selector, NSNotification.class).invoke(entry.target, notification);
				}
				catch (Exception ex)
				{
					Log.e(TAG, "cannot deliver " + name + " to " + entry.selector + ": " + ex.toString(), ex);
				}
			}
		}
	}
}
